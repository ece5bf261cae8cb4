/*
 * Stores key/value strings in the caches table, here used for page positions written as decimal
 * text. Each save method builds a key and passes it to saveValue, which looks the key up through
 * queryRecord and then either updates the existing row or inserts a new one. A null database makes
 * writes do nothing and makes lookups return null.
 */
package com.cn.bravetro.helper.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.cn.bravetro.helper.model.CacheRecord;

public class CacheDao {

    /**
     * Builds a per-label key by adding a suffix to the name, e.g. "Intro" gives
     * "Intro_current_read_page_count".
     */
    public static String CURRENT_READ_PAGE_COUNT_FOR(String enterChapterName) {
        return enterChapterName + "_current_read_page_count";
    }

    public static void saveCurrentReadPage(SQLiteDatabase db, int currentPage) {
        saveValue(db, "CURRENT_READ_PAGE_NUM", String.valueOf(currentPage));
    }
    
    public static void saveLabelPage(SQLiteDatabase db, String label, int currentPage) {
        String key = CURRENT_READ_PAGE_COUNT_FOR(label);
        saveValue(db, key, String.valueOf(currentPage));
    }
    
    /**
     * The UPDATE path runs only when queryRecord finds a row for the key, so a key with no row is
     * inserted rather than sent to an UPDATE that would match nothing.
     */
    public static void saveValue(SQLiteDatabase db, String key, String value) {
        if (db != null) {
            CacheRecord value_record = queryRecord(db, key);
            if (value_record == null) {
                String sql = "INSERT INTO caches (cache_key, cache_value)" + "VALUES (?, ?)";
                System.out.println(sql);
                db.execSQL(sql, new Object[] { String.valueOf(key), String.valueOf(value) });
            } else {
                String sql = "UPDATE caches SET cache_value = ? WHERE cache_key=?";
                System.out.println(sql);
                db.execSQL(sql, new Object[] { String.valueOf(value), String.valueOf(key) });
            }
        }
    }

    /**
     * Returns the first matching row as a CacheRecord, or null when the database is null or no row
     * has the key. The stored bytes are decoded as GB2312; if that charset is unavailable, the
     * value stays empty instead of failing.
     */
    public static CacheRecord queryRecord(SQLiteDatabase db, String key) {
        CacheRecord result = null;
        if (db != null) {
            String sql_query_current_page = "SELECT cache_value FROM caches WHERE cache_key=?";
            System.out.println(sql_query_current_page);
            Cursor valueCursor = db.rawQuery(sql_query_current_page, new String[] { String.valueOf(key) });
            while (valueCursor.moveToNext()) {
                byte[] value_data = valueCursor.getBlob(valueCursor.getColumnIndex("cache_value"));
                String value = "";
                try {
                    value = new String(value_data, "GB2312");
                } catch (Exception e) {
                }
                result = new CacheRecord();
                result.key = key;
                result.value = value;
                break;
            }
            valueCursor.close();
        }
        return result;
    }

    /**
     * Produces the same string as CURRENT_READ_PAGE_COUNT_FOR for the same name.
     */
    public static String LAST_CHAPTER_PAGE_NUM_FOR(String enterChapterName) {
        return enterChapterName + "_current_read_page_count";
    }
    
    public static void saveFavoritePage(SQLiteDatabase db, int currentPage) {
        saveValue(db, "CURRENT_FAVORITE_PAGE_NUM", String.valueOf(currentPage));
    }

    public static void saveTitlePage(SQLiteDatabase db, int currentPage) {
        saveValue(db, "CURRENT_TITLE_PAGE_NUM", String.valueOf(currentPage));
    }
}
