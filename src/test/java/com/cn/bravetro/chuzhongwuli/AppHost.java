package com.cn.bravetro.chuzhongwuli;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;

/**
 * Does the host's part for the tests: the app's data folder, a new process, a user's wait.
 */
final class AppHost {

    static final File DATA_DIR = new File("/data/data/com.cn.bravetro.chuzhongwuli");

    /** Forgets what a process keeps (the shared database, the counters) and empties the data folder. */
    static void newProcess(boolean keepData) throws Exception {
        // The shared database is a static field of SysData and is reached by reflection so it can
        // be closed and cleared as a restart would.
        Field field = SysData.class.getDeclaredField("database");
        field.setAccessible(true);
        SQLiteDatabase database = (SQLiteDatabase) field.get(null);
        if (database != null && database.isOpen()) {
            database.close();
        }
        // Left null, as it is in a fresh process.
        field.set(null, null);
        // These statics gate the banners. favoriteTurnCount must start at 0 for the banner to
        // appear on exactly the second turn.
        SysData.readTurnCount = SysData.favoriteTurnCount = SysData.titleOpenCount = 0;
        SysData.labelOpenCount = SysData.searchOpenCount = 0;
        MainActivity.exitPending = false;
        if (!keepData) {
            delete(DATA_DIR);
            DATA_DIR.mkdirs();
        }
    }

    /**
     * Deletes depth first, because a folder has to be empty before File.delete removes it.
     */
    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    /** Runs the main looper until the install dialog is gone (the install thread posts to it). */
    static void waitForInstall(Dialog dialog) throws InterruptedException {
        // Gives up after 20 seconds, so a stuck install fails the test rather than hanging it.
        long end = System.currentTimeMillis() + 20000;
        while (dialog.isShowing() && System.currentTimeMillis() < end) {
            // Sleeping lets the install thread run and post, and idle then runs what it posted.
            Thread.sleep(20);
            idle();
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Launches the app on an empty data folder and taps start once the data is installed. */
    static MainActivity startInstalled() throws Exception {
        newProcess(false);
        return finishInstall(Robolectric.buildActivity(MainActivity.class).setup().get());
    }

    /** Waits for the first start's install, then taps start. */
    static MainActivity finishInstall(MainActivity activity) throws InterruptedException {
        waitForInstall(ShadowDialog.getLatestDialog());
        activity.findViewById(R.id.start).performClick();
        idle();
        return activity;
    }

    /** The ids of the questions marked as favourites, read straight from the database. */
    static String favouriteIds(Activity activity) {
        // Reads the column directly rather than through the DAO, so the stored flag itself is
        // checked.
        Cursor cursor = ((SysData) activity.getApplication()).getDatabase()
                .rawQuery("select id from chuzhongwuli where favorite = 1", null);
        StringBuilder ids = new StringBuilder();
        while (cursor.moveToNext()) {
            // Ids are joined with commas in query order; ids 1 and 4 give "1,4".
            ids.append(ids.length() == 0 ? "" : ",").append(cursor.getInt(0));
        }
        cursor.close();
        return ids.toString();
    }
}
