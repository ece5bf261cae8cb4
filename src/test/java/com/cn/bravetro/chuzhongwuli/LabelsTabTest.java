/*
 * Checks the labels tab and the per-label reading screen. Tapping a label starts an activity whose
 * intent is replayed by building Label1ReadActivity from it, and that screen then pages through
 * only that label's questions. The second test shows that each label remembers its own page
 * between screens.
 */
package com.cn.bravetro.chuzhongwuli;

import static com.cn.bravetro.chuzhongwuli.ReadTabTest.click;
import static com.cn.bravetro.chuzhongwuli.ReadTabTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The labels tab and the questions of one label.
 */
@RunWith(RobolectricTestRunner.class)
public class LabelsTabTest {

    /**
     * Opens the labels tab at pager position 3 through its tab header and taps the list row at the
     * given position. It returns the intent the app started, or null if none was started.
     */
    static Intent tapLabel(MainActivity activity, int position) {
        View labels = TitlesTabTest.openTab(activity, 3, R.id.tv_tab_label1);
        ((ListView) labels.findViewById(R.id.listAll)).performItemClick(null, position, position);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void aLabelShowsItsQuestionsOnly() throws Exception {
        MainActivity activity = AppHost.startInstalled();
        ListView list = (ListView) TitlesTabTest.openTab(activity, 3, R.id.tv_tab_label1).findViewById(R.id.listAll);
        // Two labels are listed; row 1 is the second label and shows a count of 2.
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("光学", text(row, R.id.item_name));
        assertEquals("2", text(row, R.id.item_num));

        Intent intent = tapLabel(activity, 1);
        assertEquals("光学", intent.getStringExtra("label"));
        View screen = Robolectric.buildActivity(Label1ReadActivity.class, intent).setup().get()
                .getWindow().getDecorView();
        assertEquals("1/2", text(screen, R.id.pages));
        assertTrue(text(screen, R.id.context).contains("凸透镜"));
        assertEquals(1, ((ViewGroup) screen.findViewById(R.id.adcontainer2)).getChildCount());
        // A left tap on the first page stays on "1/2".
        click(screen, R.id.left, 1);
        assertEquals("1/2", text(screen, R.id.pages));
        click(screen, R.id.right, 2);
        assertEquals("2/2", text(screen, R.id.pages));
        assertTrue(text(screen, R.id.context).contains("光的反射"));
        click(screen, R.id.open_lock, 1);
        assertTrue(text(screen, R.id.context).contains("反射角等于入射角"));
        click(screen, R.id.favorit, 1);
        assertEquals(activity.getString(R.string.add_favorite_success), ShadowToast.getTextOfLatestToast());
        // Marking from this screen writes the favourite to the database; question 4 is then the
        // only favourite.
        assertEquals("4", AppHost.favouriteIds(activity));
    }

    @Test
    public void eachLabelKeepsItsOwnPage() throws Exception {
        MainActivity activity = AppHost.startInstalled();
        Intent optics = tapLabel(activity, 1);
        ActivityController<Label1ReadActivity> first = Robolectric.buildActivity(Label1ReadActivity.class, optics).setup();
        click(first.get().getWindow().getDecorView(), R.id.right, 1);
        // Destroyed first, so this label's page is saved before another label is opened.
        first.pause().stop().destroy();
        ActivityController<Label1ReadActivity> mechanics = Robolectric.buildActivity(Label1ReadActivity.class, tapLabel(activity, 0)).setup();
        // The other label still opens on its first page, unaffected by the turn made on the first
        // label.
        assertEquals("1/2", text(mechanics.get().getWindow().getDecorView(), R.id.pages));
        mechanics.pause().stop().destroy();

        // Replaying the first label's intent reopens on its saved second page.
        View again = Robolectric.buildActivity(Label1ReadActivity.class, optics).setup().get().getWindow().getDecorView();
        assertEquals("2/2", text(again, R.id.pages));
        assertTrue(text(again, R.id.context).contains("光的反射"));
    }
}
