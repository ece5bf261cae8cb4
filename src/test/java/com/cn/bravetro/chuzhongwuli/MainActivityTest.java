/*
 * Starts the app as a phone would. A first start on an empty data folder shows the start button
 * and an install dialog, unpacks the database and pictures, and then shows five tabs once start is
 * tapped. A second process that keeps the data goes straight to the pager.
 */
package com.cn.bravetro.chuzhongwuli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.PosixFilePermission;
import java.nio.file.attribute.PosixFilePermissions;

/**
 * Starts the app as a phone would: a first start installs the question data, a second goes
 * straight to the tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void firstStartInstallsTheDataThenTheTabsShowTheFirstQuestion() throws Exception {
        AppHost.newProcess(false);
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = first.get();
        assertNotNull(activity.findViewById(R.id.start));
        // The install progress dialog is the latest dialog, titled with the init string.
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.init_title),
                shadowOf(dialog).getTitle());

        // Install runs on another thread that posts to the main looper, so the looper is idled
        // until the dialog closes.
        AppHost.waitForInstall(dialog);
        assertFalse(dialog.isShowing());
        assertTrue(new File(AppHost.DATA_DIR, "chuzhongwuli.s3db").exists());
        assertTrue(PicturesTest.PICTURE.exists());
        // The pictures are opened in a viewer app: readable by all, writable by the app alone.
        Path picture = PicturesTest.PICTURE.toPath();
        // Permissions are set after the files appear, so the loop polls up to 250 times at 20 ms,
        // about 5 seconds, for the owner execute bit before checking the whole set.
        for (int i = 0; i < 250 && !Files.getPosixFilePermissions(picture)
                .contains(PosixFilePermission.OWNER_EXECUTE); i++) {
            Thread.sleep(20);
        }
        assertEquals(PosixFilePermissions.fromString("rwxr-xr-x"), Files.getPosixFilePermissions(picture));
        assertEquals(PosixFilePermissions.fromString("rwxr-xr-x"),
                Files.getPosixFilePermissions(picture.getParent()));

        activity.findViewById(R.id.start).performClick();
        AppHost.idle();
        // One fragment per tab.
        assertEquals(5, activity.fragments.size());
        TextView content = (TextView) activity.findViewById(R.id.context);
        assertTrue(content.getText().toString().contains("惯性"));
        // The installed book has four questions, and reading opens on the first.
        assertEquals("1/4", ((TextView) activity.findViewById(R.id.pages)).getText().toString());
        first.pause().stop().destroy();

        // The data folder is kept this time, so no install runs and the tabs show without tapping
        // start.
        AppHost.newProcess(true);
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(again.findViewById(R.id.vPager));
        assertTrue(((TextView) again.findViewById(R.id.context)).getText().toString().contains("惯性"));
    }
}
