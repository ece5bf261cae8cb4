/*
 * Drives the favourites tab through the running app. Each test starts from a freshly installed
 * data folder, marks questions on the read tab, which is fragment 0, and then checks fragment 1's
 * page label, text, removal toast and lock.
 */
package com.cn.bravetro.chuzhongwuli;

import static com.cn.bravetro.chuzhongwuli.ReadTabTest.click;
import static com.cn.bravetro.chuzhongwuli.ReadTabTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The favourites tab: the questions marked, one a page.
 */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTabTest {

    @Test
    public void readsTwoFavouritesThenRemovesOne() throws Exception {
        MainActivity activity = AppHost.startInstalled();
        View read = ((ReadFragment) activity.fragments.get(0)).rootView;
        // Marks question 1, turns to question 2 and marks that too, giving two favourites in
        // question order.
        click(read, R.id.favorit, 1);
        click(read, R.id.right, 1);
        click(read, R.id.favorit, 1);

        View favourites = ((FavoriteFragment) activity.fragments.get(1)).view;
        assertEquals("1/2", text(favourites, R.id.pages));
        assertTrue(text(favourites, R.id.context).contains("惯性"));
        // Two taps from page 1 of 2 still end on "2/2", so turning stops at the last favourite.
        click(favourites, R.id.right, 2);
        assertEquals("2/2", text(favourites, R.id.pages));
        assertTrue(text(favourites, R.id.context).contains("木块"));
        // The banner container on this page holds exactly one child.
        assertEquals(1, ((ViewGroup) favourites.findViewById(R.id.adcontainer2)).getChildCount());

        click(favourites, R.id.left, 1);
        // Removing page 1's favourite leaves one, so the other question becomes "1/1".
        click(favourites, R.id.favorit, 1);
        assertEquals(activity.getString(R.string.delete_favorite_success), ShadowToast.getTextOfLatestToast());
        assertEquals("1/1", text(favourites, R.id.pages));
        assertTrue(text(favourites, R.id.context).contains("木块"));
    }

    @Test
    public void withNoFavouriteItShowsTheHelpAndRemovesNothing() throws Exception {
        MainActivity activity = AppHost.startInstalled();
        View favourites = ((FavoriteFragment) activity.fragments.get(1)).view;
        assertEquals("", text(favourites, R.id.pages));
        assertEquals(activity.getString(R.string.add_favorite_help), text(favourites, R.id.context));
        // With nothing to remove, no toast is shown at all.
        click(favourites, R.id.favorit, 1);
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theLockShowsTheFavouritesAnswer() throws Exception {
        MainActivity activity = AppHost.startInstalled();
        click(((ReadFragment) activity.fragments.get(0)).rootView, R.id.favorit, 1);
        View favourites = ((FavoriteFragment) activity.fragments.get(1)).view;
        assertFalse(text(favourites, R.id.context).contains("答案"));
        click(favourites, R.id.open_lock, 1);
        assertTrue(text(favourites, R.id.context).contains("答案"));
        // With the answer showing, the icon is the lock drawable.
        assertEquals(R.drawable.lock, ReadTabTest.lockIcon(favourites));
        click(favourites, R.id.open_lock, 1);
        assertFalse(text(favourites, R.id.context).contains("答案"));
    }
}
