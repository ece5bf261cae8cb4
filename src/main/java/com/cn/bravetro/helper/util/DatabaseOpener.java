package com.cn.bravetro.helper.util;

import android.database.sqlite.SQLiteDatabase;

/**
 * Opens the installed database file.
 */
public final class DatabaseOpener {

    /**
     * Opens for reading and writing, since favourites and caches are written to it.
     */
    public static SQLiteDatabase open(String path) {
        // No create flag is passed, so the file must already exist or opening throws.
        return SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE);
    }
}
