/*
 * Counts the questions in the book's table, both in total and for a search term, and caches each
 * count through the queryRecord and saveValue methods it inherits from CacheDao. Each method first
 * looks up its cache key. Only on a miss does it run a count query and store the result as a
 * string. Every later call parses that stored string instead of querying again.
 */
package com.cn.bravetro.chuzhongwuli;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.cn.bravetro.helper.dao.CacheDao;
import com.cn.bravetro.helper.model.CacheRecord;

/*
 * 缓存类，缓存内容数量的统计结果
 */
public final class ContentCounter extends CacheDao {

	/**
	 * The book name, which is also the name of its table; passed on to BookQuestionDao.
	 */
	private String tableName;

	public ContentCounter(String tableName) {
		this.tableName = tableName;
	}

	/**
	 * 得到所有章节数
	 */
	public final int countAll(SQLiteDatabase db) {
		int cnt = 0;
		// Once "TOTAL_CONTENT_NUM" holds a value it is returned as stored, so the table is never
		// counted again.
		CacheRecord recordCount = queryRecord(db
				, "TOTAL_CONTENT_NUM");

		if (recordCount == null) {

			BookQuestionDao dao = new BookQuestionDao(tableName);
			
			/*
			 * 获取所有章节数
			 */
			if (db != null) {

				String sql = "select count(*) num from "
						+ dao.getTableName();
				System.out.println(sql);

				Cursor cur = db
						.rawQuery(sql, null);

				if (cur.moveToNext()) {
					cnt = cur.getInt(cur.getColumnIndex("num"));
				}

				cur.close();
			}

			// This save runs even when db was null, and then the stored count is 0.
			saveValue(db, "TOTAL_CONTENT_NUM"
					, String.valueOf(cnt));
		} else {
			cnt = Integer.parseInt(recordCount.value.trim());
		}

		return cnt;
	}

	/**
	 * 根据字符串,获到相似匹配搜索结果总数
	 */
	public final int countMatching(SQLiteDatabase db, String key) {
		int cnt = 0;

		CacheRecord recordCount = queryRecord(db
				, CacheDao.CURRENT_READ_PAGE_COUNT_FOR(key));

		if (recordCount == null) {

			BookQuestionDao dao = new BookQuestionDao(tableName);

			if (db != null) {

				String sql = "select count(*) num from "
						+ dao.getTableName()
						+ " where title like ? or content like ?";
				
				System.out.println(sql);

				// The term is bound as a parameter wrapped in percent signs, so any title or
				// content containing it matches; a % or _ typed in the term still acts as a LIKE
				// wildcard.
				String pattern = "%" + key + "%";
				Cursor cur = db
						.rawQuery(sql, new String[] { pattern, pattern });
				// A count(*) query yields a single row, so this loop reads one value.
				while (cur.moveToNext()) {
					cnt = cur.getInt(cur.getColumnIndex("num"));
				}

				cur.close();
			}

			saveValue(db, CacheDao.CURRENT_READ_PAGE_COUNT_FOR(key)
					, String.valueOf(cnt));
		} else {
			// parseInt throws NumberFormatException if the stored value is not a plain integer.
			cnt = Integer.parseInt(recordCount.value.trim());
		}

		return cnt;
	}

}
