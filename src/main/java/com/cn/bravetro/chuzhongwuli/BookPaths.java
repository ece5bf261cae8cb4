/*
 * Builds the file locations of one book's data from a package name, all under the app data area.
 * It also reads the boolean "QUIZ" meta-data flag from the running app's manifest.
 */
package com.cn.bravetro.chuzhongwuli;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Environment;

public final class BookPaths {
    private String bookPackage;

    public BookPaths(String pkg) {
        this.bookPackage = pkg;
    }

    /**
     * Any exception makes this return false, including a null result from getAppInfo or a missing
     * meta-data bundle.
     */
    public static boolean isQuizMode(Activity activity) {
        boolean isQuiz;
        try {
            ApplicationInfo appInfo = getAppInfo(activity);
            isQuiz =  appInfo.metaData
                    .getBoolean("QUIZ");
        } catch (Exception e) {
            isQuiz = false;
        }
        return isQuiz;
    }

    private static ApplicationInfo getAppInfo(Activity activity) {
        ApplicationInfo appInfo;
        try {
            PackageManager packageManager = activity
                    .getPackageManager();

            appInfo = packageManager.getApplicationInfo(
                    activity.getPackageName(),
                    PackageManager.GET_META_DATA);
        } catch (Exception e1) {
            appInfo = null;
        }
        return appInfo;
    }

    public String getDbPath() {
        return getBaseDir() + "/" + getBookName() + ".s3db";
    }

    /**
     * Takes the text after the last dot: "com.cn.bravetro.chuzhongwuli" gives "chuzhongwuli",
     * which getDbPath turns into chuzhongwuli.s3db.
     */
    public String getBookName() {
        String[] parts = bookPackage.split("\\.");
        return parts[parts.length - 1];
    }

    /**
     * Puts a "/data" prefix before the system data directory path and adds the package name;
     * getDbPath, getZipPath and getPicDir all build on this.
     */
    public String getBaseDir() {
        return "/data" + Environment.getDataDirectory().getAbsolutePath() + "/" + bookPackage;
    }

    public String getZipPath() {
        return getBaseDir() + "/data.zip";
    }

    public String getPicDir() {
        return getBaseDir() + "/pic/";
    }
}
