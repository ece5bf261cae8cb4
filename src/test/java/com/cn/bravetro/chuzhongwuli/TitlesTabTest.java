/*
 * Tests the titles tab at pager position 2, its paging, and the question screen it opens. openTab
 * clicks a title and returns that tab's fragment view. row builds one adapter row to read its
 * text. tapRow clicks a row, checks the recorded intent targets DetailActivity with the expected
 * "id" extra, and then builds that activity from the intent itself. The click and text helpers
 * come from ReadTabTest.
 */
package com.cn.bravetro.chuzhongwuli;

import static com.cn.bravetro.chuzhongwuli.ReadTabTest.click;
import static com.cn.bravetro.chuzhongwuli.ReadTabTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The titles tab, 20 questions a page, and the screen of one question.
 */
@RunWith(RobolectricTestRunner.class)
public class TitlesTabTest {

    /**
     * Reads the fragment view only after AppHost.idle(), and returns null if the fragment has no
     * view.
     */
    static View openTab(MainActivity activity, int tab, int tabTitle) {
        activity.findViewById(tabTitle).performClick();
        AppHost.idle();
        return ((Fragment) activity.fragments.get(tab)).getView();
    }

    static String row(View tab, int listId, int position) {
        ListView list = (ListView) tab.findViewById(listId);
        // A null convertView makes the adapter build a new row, and the cast expects the row to be
        // a TextView.
        return ((TextView) list.getAdapter().getView(position, null, list)).getText().toString();
    }

    static DetailActivity tapRow(MainActivity activity, View tab, int listId, int position, int id) {
        ListView list = (ListView) tab.findViewById(listId);
        // No row view is passed, and position doubles as the item id.
        list.performItemClick(null, position, position);
        // Robolectric records the intent instead of starting the screen, so tapRow builds
        // DetailActivity from it below; with no recorded start this is null and getComponent
        // throws.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), intent.getComponent().getClassName());
        // The default of 0 makes a missing extra fail unless the expected id is 0.
        assertEquals(id, intent.getIntExtra("id", 0));
        return Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
    }

    @Test
    public void tappingATitleOpensThatQuestion() throws Exception {
        MainActivity activity = AppHost.startInstalled();
        View titles = openTab(activity, 2, R.id.tv_tab_title);
        // The label reads current page/total pages.
        assertEquals("1/1", text(titles, R.id.listTitlePages));
        assertEquals("凸透镜成像", row(titles, R.id.listTitleView, 2));

        DetailActivity detail = tapRow(activity, titles, R.id.listTitleView, 2, 3);
        assertTrue(text(detail.getWindow().getDecorView(), R.id.context).contains("蜡烛"));
        // Until unlocked, the question text must not include the answer.
        assertFalse(text(detail.getWindow().getDecorView(), R.id.context).contains("答案"));
        assertEquals(1, ((ViewGroup) detail.findViewById(R.id.adcontainer2)).getChildCount());
        detail.findViewById(R.id.back).performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void aRowWithoutTitleShowsItsContentCut() throws Exception {
        MainActivity activity = AppHost.startInstalled();
        View titles = openTab(activity, 2, R.id.tv_tab_title);
        assertEquals("一个重为 20 N 的木块静止在水平桌面上，桌面对木块的支...", row(titles, R.id.listTitleView, 1));
    }

    @Test
    public void pagesStayWithinTheTitles() throws Exception {
        // The app is installed by hand rather than through startInstalled, so rows can be inserted
        // between install and the start click.
        AppHost.newProcess(false);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.waitForInstall(ShadowDialog.getLatestDialog());
        // Adds 21 rows with empty titles; with 20 rows a page, the expected 2 pages and 5 rows on
        // page 2 mean 25 rows in all, so 4 were there before.
        for (int i = 5; i <= 25; i++) {
            ((SysData) activity.getApplication()).getDatabase().execSQL(
                    "insert into chuzhongwuli (title, content) values ('', ?)", new Object[] {"题" + i});
        }
        activity.findViewById(R.id.start).performClick();
        AppHost.idle();
        View titles = openTab(activity, 2, R.id.tv_tab_title);
        assertEquals("1/2", text(titles, R.id.listTitlePages));
        // Left on page 1 must not go below 1.
        click(titles, R.id.listTitleLeft, 1);
        assertEquals("1/2", text(titles, R.id.listTitlePages));
        click(titles, R.id.listTitleRight, 2);
        assertEquals("2/2", text(titles, R.id.listTitlePages));
        assertEquals(5, ((ListView) titles.findViewById(R.id.listTitleView)).getAdapter().getCount());
        // Row 4 is the last of page 2, and with an empty title the row shows the content "题25".
        assertEquals("题25", row(titles, R.id.listTitleView, 4));
        click(titles, R.id.listTitleLeft, 1);
        assertEquals("1/2", text(titles, R.id.listTitlePages));
    }

    @Test
    public void theQuestionScreenShowsTheAnswerMarksAFavouriteAndCloses() throws Exception {
        AppHost.startInstalled();
        // Opened directly with id 4, without a list tap.
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class,
                new Intent().putExtra("id", 4)).setup().get();
        View screen = detail.getWindow().getDecorView();
        // open_lock shows the answer; a second press below hides it again.
        click(screen, R.id.open_lock, 1);
        assertTrue(text(screen, R.id.context).contains("反射角等于入射角"));
        assertEquals(R.drawable.lock, ReadTabTest.lockIcon(screen));
        click(screen, R.id.open_lock, 1);
        assertFalse(text(screen, R.id.context).contains("答案"));

        click(screen, R.id.favorit, 1);
        assertEquals(detail.getString(R.string.add_favorite_success), ShadowToast.getTextOfLatestToast());
        assertEquals("4", AppHost.favouriteIds(detail));
        // Unlike MainActivity, one back key closes this screen.
        detail.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(detail.isFinishing());
    }
}
