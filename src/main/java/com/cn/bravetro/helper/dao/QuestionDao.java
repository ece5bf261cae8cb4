/*
 * Reads question rows and turns them into ChapterItem objects or HTML. Each query method builds
 * its SQL from getTableName, runs it on the given database, maps each cursor row through
 * toQuestion, and closes the cursor before returning. Lists are paged twenty rows at a time, and
 * single lookups use a one-row limit at a zero-based offset. Column bytes are decoded as UTF-8 and
 * passed through TextFormatter before they reach callers. contentHtml and toHtml then join a
 * ChapterItem's non-empty fields into lines ended by <br /> tags.
 */
package com.cn.bravetro.helper.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.cn.bravetro.helper.model.ChapterItem;
import com.cn.bravetro.helper.model.LabelCount;
import com.cn.bravetro.helper.util.TextFormatter;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * Data access for question records.
 */
public class QuestionDao {

    /**
     * The one place the table name is set; every query reads it through getTableName.
     */
    private String tableName = "data";

    /**
     * Returns a raw list of ChapterItem for page pageIndex, twenty per page: page 2 becomes limit
     * 40,20, which is rows 41 to 60. A page past the end yields an empty list, and a null database
     * yields null.
     */
    public final List listPage(SQLiteDatabase db, int pageIndex) {
        final List records;
        if (db != null) {
            records = new ArrayList();
            String pageQuery = "select * from " + getTableName() + " limit " + (pageIndex * 20) + ",20";
            System.out.println(pageQuery);
            Cursor viewResult = db.rawQuery(pageQuery, null);
            while (viewResult.moveToNext()) {
                ChapterItem record = toQuestion(viewResult);
                records.add(record);
            }
            viewResult.close();
        } else {
            records = null;
        }
        return records;
    }
    
    
    
    /**
     * Counts rows per non-empty label1 value, giving one LabelCount per distinct label, with the
     * count read from the num alias. A null database gives null.
     */
    public final List listLabels(SQLiteDatabase db) {
        final List records;
        if (db != null) {
            records = new ArrayList();
            String pageQuery = "select label1, count(*) num from " + getTableName() + " where length(label1)>0 group by label1 order by id";
            System.out.println(pageQuery);
            Cursor viewResult = db.rawQuery(pageQuery, null);
            while (viewResult.moveToNext()) {
                byte[] label_data = getBlobColumn(viewResult, "label1");
                String label = "";
                try {
                    label = toUtf8String(label_data);
                } catch (Exception e) {
                }
                
                LabelCount labelCount = new LabelCount();
                labelCount.label = TextFormatter.formatText(label);
                labelCount.count = viewResult.getInt(viewResult.getColumnIndex("num"));
                records.add(labelCount);
            }
            viewResult.close();
        } else {
            records = null;
        }
        return records;
    }

    /**
     * Fetches the row at zero-based position index in table order, so index 0 is the first row.
     * Returns null when the offset is past the last row or the database is null.
     */
    public final ChapterItem getQuestionAt(SQLiteDatabase db, int index) {
        ChapterItem result = null;
        if (db != null) {
            String queryCurrent = "select * from " + getTableName() + " limit " + index + ",1";
            System.out.println(queryCurrent);

            Cursor viewResult = db.rawQuery(queryCurrent, null);
            if (viewResult.moveToNext()) {
                result = toQuestion(viewResult);
            }
            viewResult.close();
        }
        return result;
    }
    
    /**
     * Same positional lookup, limited to rows whose label1 equals the bound label, so index counts
     * only within that label. String.valueOf turns a null label into the text "null".
     */
    public final ChapterItem getQuestionByLabel(SQLiteDatabase db, int index, String label1) {
        ChapterItem result = null;
        if (db != null) {
            String queryCurrent = "select * from " + getTableName() + " where label1 = ? " + " limit " + index + ",1";
            System.out.println(queryCurrent);

            Cursor viewResult = db.rawQuery(queryCurrent, new String[] { String.valueOf(label1) });
            if (viewResult.moveToNext()) {
                result = toQuestion(viewResult);
            }
            viewResult.close();
        }
        return result;
    }
    
    /**
     * Positional lookup among rows with favorite = 1; index 0 is the first favorite.
     */
    public final ChapterItem getFavoriteAt(SQLiteDatabase db, int index) {
        ChapterItem result = null;
        if (db != null) {
            String queryCurrent = "select * from " + getTableName() + " where favorite = 1 limit " + index + ",1";
            System.out.println(queryCurrent);

            Cursor viewResult = db.rawQuery(queryCurrent, null);
            if (viewResult.moveToNext()) {
                result = toQuestion(viewResult);
            }
            viewResult.close();
        }
        return result;
    }

    /**
     * Returns the row with this id, or null if none exists.
     */
    public final ChapterItem getQuestionById(SQLiteDatabase db, int id) {
        ChapterItem result = null;
        if (db != null) {
            String queryCurrent = "select * from " + getTableName() + " where id = " + id;
            System.out.println(queryCurrent);

            Cursor viewResult = db.rawQuery(queryCurrent, null);
            if (viewResult.moveToNext()) {
                result = toQuestion(viewResult);
            }
            viewResult.close();
        }
        return result;
    }
    
    /**
     * Number of rows marked as favorite; 0 when the database is null.
     */
    public final int countFavorites(SQLiteDatabase db) {
        int result = 0;
        if (db != null) {
            String queryCurrent = "select count(*) num from " + getTableName() + " where favorite=1";
            System.out.println(queryCurrent);

            Cursor viewResult = db.rawQuery(queryCurrent, null);
            if (viewResult.moveToNext()) {
                result = viewResult.getInt(viewResult.getColumnIndex("num"));
            }
            viewResult.close();
        }
        return result;
    }
    
    /**
     * Substring search over title and content, twenty results per page as in listPage. The keyword
     * is wrapped as %keyword% and bound to both placeholders, so LIKE wildcards typed in the
     * keyword still act as wildcards.
     */
    public final List searchQuestions(SQLiteDatabase db, String keyword, int index) {
        List result = null;
        if (db != null) {
            result = new ArrayList();
            String queryCurrent = "select * from " + getTableName() + " where title like "
                    + " ? or content like "
                    + " ? limit " + (index * 20) + ",20";
            System.out.println(queryCurrent);

            String pattern = "%" + keyword + "%";
            Cursor viewResult = db.rawQuery(queryCurrent, new String[] { pattern, pattern });
            while (viewResult.moveToNext()) {
                result.add(toQuestion(viewResult));
            }
            viewResult.close();
        }
        return result;
    }

    /**
     * Stores the flag as 1 or 0, matching the favorite = 1 filters used by getFavoriteAt and
     * countFavorites.
     */
    public final void setFavorite(SQLiteDatabase db, int id, boolean isFav) {
        if (db != null) {
            StringBuilder updateFavoriteBuilder = new StringBuilder();
            updateFavoriteBuilder.append("UPDATE ").append(getTableName());
            updateFavoriteBuilder.append(" SET favorite = ").append(isFav ? 1 : 0);
            updateFavoriteBuilder.append(" WHERE id=").append(id);
            
            String sql = updateFavoriteBuilder.toString();
            System.out.println(sql);

            db.execSQL(sql);
        }
    }
    
    public String getTableName() {
        return tableName;
    }

    /**
     * Maps the cursor's current row to a ChapterItem without moving the cursor. A missing column
     * gives a null blob and then an empty string. If reading fails part-way, the fields not yet
     * read keep their defaults of 0 or "" instead of failing the whole row. Labels go through
     * formatLabel, and all other text goes through formatText.
     */
    private static ChapterItem toQuestion(Cursor c) {
        byte[] title_data = getBlobColumn(c, "title");
        byte[] content_data = getBlobColumn(c, "content");
        byte[] label1_data = getBlobColumn(c, "label1");
        byte[] label2_data = getBlobColumn(c, "label2");
        byte[] label3_data = getBlobColumn(c, "label3");
        byte[] label4_data = getBlobColumn(c, "label4");
        byte[] label5_data = getBlobColumn(c, "label5");
        byte[] answer_data = getBlobColumn(c, "answer");
        byte[] expl_data = getBlobColumn(c, "explanation");

        int id = 0;
        String title = "";
        String content = "";
        String label1 = "";
        String label2 = "";
        String label3 = "";
        String label4 = "";
        String label5 = "";
        String answer = "";
        String expl = "";

        try {
            id = c.getInt(c.getColumnIndex("id"));

            title = toUtf8String(title_data);

            content = toUtf8String(content_data);

            label1 = toUtf8String(label1_data);

            label2 = toUtf8String(label2_data);

            label3 = toUtf8String(label3_data);

            label4 = toUtf8String(label4_data);

            label5 = toUtf8String(label5_data);

            answer = toUtf8String(answer_data);

            expl = toUtf8String(expl_data);

        } catch (Exception e) {
            System.out.println(e.toString());
        }
        ChapterItem item = new ChapterItem();
        item.id = id;
        item.title = TextFormatter.formatText(title);
        item.content = TextFormatter.formatText(content);
        item.label1 = TextFormatter.formatLabel(label1);
        item.label2 = TextFormatter.formatLabel(label2);
        item.label3 = TextFormatter.formatLabel(label3);
        item.label4 = TextFormatter.formatLabel(label4);
        item.label5 = TextFormatter.formatLabel(label5);
        item.answer = TextFormatter.formatText(answer);
        item.explanation = TextFormatter.formatText(expl);

        return item;
    }

    /**
     * Decodes the bytes as UTF-8; null input yields an empty string.
     */
    private static String toUtf8String(byte[] data) {
        String text = "";
        try {
            if (data != null) {
                text = new String(data, "UTF-8");
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return text;
    }

    /**
     * getColumnIndex returns -1 for a column the query did not select, and that is turned into
     * null instead of being passed to getBlob.
     */
    private static byte[] getBlobColumn(Cursor c, String columnName) {
        int index = c.getColumnIndex(columnName);
        if (index < 0) {
            return null;
        }
        return c.getBlob(index);
    }

    /**
     * Turns a non-empty field into one HTML line; null or empty fields add nothing, so blank
     * fields leave no empty lines.
     */
    private static String wrapLine(String line) {
        if (line != null && !line.equals("") && line.length() > 0) {
            return line + "<br />";
        } else {
            return "";
        }
    }

    /**
     * Like wrapLine, but puts the heading before the text, and drops the heading as well when the
     * text is empty.
     */
    private static String wrapLabeled(String line, String label) {
        if (line != null && !line.equals("") && line.length() > 0) {
            return label + line + "<br />";
        } else {
            return "";
        }
    }

    /**
     * Joins labels 1 to 5, then title, then content, in that order. With label1 "A", title "Q" and
     * everything else empty, the result is "A<br />Q<br />". A null item gives an empty string.
     */
    public static String contentHtml(ChapterItem q) {
        final String html;
        if (q == null) {
            html = "";
        } else {
            html = wrapLine(q.label1) + 
                    wrapLine(q.label2) + 
                    wrapLine(q.label3) + 
                    wrapLine(q.label4) + 
                    wrapLine(q.label5) + 
                    wrapLine(q.title) + 
                    wrapLine(q.content);
        }
        return html;
    }

    /**
     * Appends answer and explanation to contentHtml, each under its own heading line; an empty
     * answer or explanation adds neither its heading nor any text.
     */
    public static String toHtml(ChapterItem q) {
        final String html;
        if (q == null) {
            html = "";
        } else {
            html = contentHtml(q) + 
                    wrapLabeled(q.answer, "答案：<br />") + 
                    wrapLabeled(q.explanation, "解析：<br />");
        }
        return html;
    }
}
