/*
 * Checks, through the state MainActivity exposes, that tab titles switch pages and that the first
 * back key only warns. The tab test clicks each title once in a scattered order and remembers the
 * tab it left, so every switch checks both the title that turns white and the one that turns light
 * white. The back-key test sends one KEYCODE_BACK, checks the toast, the static exitPending flag
 * and that the activity stays open, then waits for the flag to clear by itself.
 */
package com.cn.bravetro.chuzhongwuli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Switching tabs, and the first back key.
 */
@RunWith(RobolectricTestRunner.class)
public class TabsTest {

    /**
     * Index i holds the title of tab i, since the tests compare pager and selectedTab positions
     * with the same index used to pick the title.
     */
    static final int[] TITLES = {
        R.id.tv_tab_read, R.id.tv_tab_favorit, R.id.tv_tab_title, R.id.tv_tab_label1, R.id.tv_tab_search
    };

    static int colour(MainActivity activity, int title) {
        return ((TextView) activity.findViewById(title)).getCurrentTextColor();
    }

    @Test
    public void tappingATabTitleShowsItsPageAndColoursItsTitle() throws Exception {
        MainActivity activity = AppHost.startInstalled();
        int white = activity.getResources().getColor(R.color.white);
        int lightWhite = activity.getResources().getColor(R.color.lightwhite);
        // The order 2, 4, 1, 3, 0 visits all five tabs and moves both left and right across gaps,
        // not only to neighbours.
        for (int tab : new int[] {2, 4, 1, 3, 0}) {
            // Read before the click, which changes selectedTab, so this is the tab being left.
            int left = activity.selectedTab;
            activity.findViewById(TITLES[tab]).performClick();
            AppHost.idle();
            assertEquals(tab, activity.pager.getCurrentItem());
            assertEquals(tab, activity.selectedTab);
            assertNotNull(((Fragment) activity.fragments.get(tab)).getView());
            assertEquals(white, colour(activity, TITLES[tab]));
            assertEquals(lightWhite, colour(activity, TITLES[left]));
            assertNotNull(activity.bottomLine.getAnimation());
        }
    }

    @Test
    public void theFirstBackKeyOnlyWarnsForTwoSeconds() throws Exception {
        MainActivity activity = AppHost.startInstalled();
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(activity.getString(R.string.exit_tips), ShadowToast.getTextOfLatestToast());
        assertTrue(MainActivity.exitPending);
        assertFalse(activity.isFinishing());
        // exitPending clears on real time, so the loop polls every 50 ms and stops after 4000 ms,
        // twice the two seconds the test name gives; if it is still set then, the assertion below
        // fails.
        long end = System.currentTimeMillis() + 4000;
        while (MainActivity.exitPending && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        assertFalse(MainActivity.exitPending);
    }
}
