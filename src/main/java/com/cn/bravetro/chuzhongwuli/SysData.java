/*
 * Holds state shared by every screen. It lazily opens one SQLite database and builds the BookPaths
 * configuration on first request. It also keeps the static usage counters that
 * MainActivity.onPause checks before showing an ad. Both getters are synchronized, so concurrent
 * first calls still create a single database and configuration.
 */
package com.cn.bravetro.chuzhongwuli;

import android.app.Application;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.cn.bravetro.helper.util.DatabaseOpener;

public class SysData extends Application{
	
	private BookPaths config;
	/**
	 * Static, so the handle belongs to the process rather than to one Application object.
	 */
	private static SQLiteDatabase database;
	
	public static int readTurnCount = 0;
	public static int favoriteTurnCount = 0;
	public static int titleOpenCount = 0;
	public static int labelOpenCount = 0;
	public static int searchOpenCount = 0;
	
	@Override
	public void onCreate() {
		
		super.onCreate();
	}
	
	public final synchronized SQLiteDatabase getDatabase() {
		if (database == null) {
			// Opened on first use by DatabaseOpener.open, with the path taken from the
			// configuration.
			database = DatabaseOpener.open(getConfig().getDbPath());
		}

		return database;
	}

	public final synchronized BookPaths getConfig() {
		Resources resources = this.getResources();
		
		Log.d("SysData", "SysData-----this.getPackageName----" + this.getPackageName());

		// The package name comes from a resource id's package; it is read on every call, but only
		// the first call's value is kept.
		String packageName = resources
				.getResourcePackageName(R.id.used_for_package_name_retrieval);
		
		Log.d("SysData", "SysData-----getConfig----" + packageName);
		
		if (config == null) {			
			config = new BookPaths(packageName);
		}

		return config;
	}
	
}
