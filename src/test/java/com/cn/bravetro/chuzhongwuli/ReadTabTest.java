/*
 * Checks the read tab, which pages through every question. The static helpers (text, click,
 * lockIcon) are shared by the other tab tests. The tests cover turning pages, where the banner
 * appears, marking a favourite, the lock that reveals the answer, and resuming on the saved page
 * in a new process.
 */
package com.cn.bravetro.chuzhongwuli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The read tab: every question, one a page.
 */
@RunWith(RobolectricTestRunner.class)
public class ReadTabTest {

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Looks the view up again on each tap and clicks it the given number of times.
     */
    static void click(View root, int id, int times) {
        for (int i = 0; i < times; i++) {
            root.findViewById(id).performClick();
        }
    }

    static int lockIcon(View root) {
        // The resource id the lock's current drawable was created from, read through its
        // Robolectric shadow.
        return shadowOf(((ImageView) root.findViewById(R.id.open_lock)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void readsTurnsMarksAFavouriteAndShowsTheBanner() throws Exception {
        MainActivity activity = AppHost.startInstalled();
        View read = ((ReadFragment) activity.fragments.get(0)).rootView;
        assertEquals("1/4", text(read, R.id.pages));
        assertTrue(text(read, R.id.context).contains("惯性"));
        assertFalse(text(read, R.id.context).contains("答案"));
        assertEquals(View.VISIBLE, read.findViewById(R.id.open_lock).getVisibility());
        ViewGroup banner = (ViewGroup) read.findViewById(R.id.adcontainer2);

        click(read, R.id.right, 1);
        assertEquals("2/4", text(read, R.id.pages));
        // On page 2 the banner container holds no child; on page 3 it holds one.
        assertEquals(0, banner.getChildCount());
        click(read, R.id.right, 1);
        assertEquals("3/4", text(read, R.id.pages));
        assertTrue(text(read, R.id.context).contains("凸透镜"));
        assertEquals(1, banner.getChildCount());

        click(read, R.id.favorit, 1);
        // The third page is the question with id 3.
        assertEquals("3", AppHost.favouriteIds(activity));
        assertEquals(activity.getString(R.string.add_favorite_success), ShadowToast.getTextOfLatestToast());
        View favourites = ((FavoriteFragment) activity.fragments.get(1)).view;
        // The favourites tab has already refreshed and shows the new favourite as "1/1".
        assertEquals("1/1", text(favourites, R.id.pages));
        assertTrue(text(favourites, R.id.context).contains("凸透镜"));
    }

    @Test
    public void pagesStopAtTheFirstAndTheLastQuestion() throws Exception {
        MainActivity activity = AppHost.startInstalled();
        View read = ((ReadFragment) activity.fragments.get(0)).rootView;
        click(read, R.id.left, 1);
        assertEquals("1/4", text(read, R.id.pages));
        assertTrue(text(read, R.id.context).contains("惯性"));
        // Five taps from page 1 stop at "4/4", the last question.
        click(read, R.id.right, 5);
        assertEquals("4/4", text(read, R.id.pages));
        assertTrue(text(read, R.id.context).contains("光的反射"));
        click(read, R.id.left, 1);
        assertEquals("3/4", text(read, R.id.pages));
    }

    @Test
    public void theLockShowsTheAnswerAndHidesItAgain() throws Exception {
        MainActivity activity = AppHost.startInstalled();
        View read = ((ReadFragment) activity.fragments.get(0)).rootView;
        // The lock starts on the open icon with the answer hidden.
        assertEquals(R.drawable.open, lockIcon(read));
        click(read, R.id.open_lock, 1);
        assertTrue(text(read, R.id.context).contains("答案"));
        assertTrue(text(read, R.id.context).contains("质量越大惯性越大"));
        assertEquals(R.drawable.lock, lockIcon(read));
        click(read, R.id.open_lock, 1);
        assertFalse(text(read, R.id.context).contains("答案"));
        assertEquals(R.drawable.open, lockIcon(read));
    }

    @Test
    public void theNextStartOpensOnThePageLeft() throws Exception {
        AppHost.newProcess(false);
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        AppHost.finishInstall(first.get());
        click(((ReadFragment) first.get().fragments.get(0)).rootView, R.id.right, 2);
        // Two turns leave the page at index 2; destroying the activity saves it.
        first.pause().stop().destroy();

        // The data is kept, so the new process resumes on "3/4".
        AppHost.newProcess(true);
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        View read = ((ReadFragment) again.fragments.get(0)).rootView;
        assertEquals("3/4", text(read, R.id.pages));
        assertTrue(text(read, R.id.context).contains("凸透镜"));
    }
}
