/*
 * Checks the search tab. A word is typed and the search button is tapped, and the result list
 * shows one page of matching questions at a time with its own page label. A new search goes back
 * to its first page, and an empty word or one found nowhere lists nothing.
 */
package com.cn.bravetro.chuzhongwuli;

import static com.cn.bravetro.chuzhongwuli.ReadTabTest.click;
import static com.cn.bravetro.chuzhongwuli.ReadTabTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The search tab.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTabTest {

    /**
     * Types the word, taps search and returns the row count of the result page now shown.
     */
    static int search(View tab, String word) {
        ((EditText) tab.findViewById(R.id.listSearchInput)).setText(word);
        click(tab, R.id.listSearchButton, 1);
        return ((ListView) tab.findViewById(R.id.listSearchView)).getAdapter().getCount();
    }

    @Test
    public void aWordListsTheQuestionsHoldingItAndOneOpens() throws Exception {
        MainActivity activity = AppHost.startInstalled();
        View tab = TitlesTabTest.openTab(activity, 4, R.id.tv_tab_search);
        InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is shown first so the test can check that searching hides it.
        keyboard.showSoftInput(tab.findViewById(R.id.listSearchInput), 0);
        assertEquals(2, search(tab, "静止"));
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
        assertEquals("1/1", text(tab, R.id.listSearchPages));
        assertEquals("惯性", TitlesTabTest.row(tab, R.id.listSearchView, 0));

        // Taps a row of the results and returns the detail screen it opens, which must show the
        // expected question's text.
        DetailActivity detail = TitlesTabTest.tapRow(activity, tab, R.id.listSearchView, 1, 2);
        assertTrue(text(detail.getWindow().getDecorView(), R.id.context).contains("木块"));
    }

    @Test
    public void anEmptyWordOrOneThatNothingHoldsListsNothing() throws Exception {
        View tab = TitlesTabTest.openTab(AppHost.startInstalled(), 4, R.id.tv_tab_search);
        assertEquals(0, search(tab, ""));
        assertEquals(0, search(tab, "电磁"));
        assertEquals("1/1", text(tab, R.id.listSearchPages));
    }

    @Test
    public void aNewSearchStartsOnItsFirstPage() throws Exception {
        MainActivity activity = AppHost.startInstalled();
        // Adds 21 rows titled 题1 to 题21 with empty content, one more than a full results page.
        for (int i = 1; i <= 21; i++) {
            ((SysData) activity.getApplication()).getDatabase().execSQL(
                    "insert into chuzhongwuli (title, content) values (?, '')", new Object[] {"题" + i});
        }
        View tab = TitlesTabTest.openTab(activity, 4, R.id.tv_tab_search);
        // The first page lists 20 rows, and two pages are counted.
        assertEquals(20, search(tab, "题"));
        assertEquals("1/2", text(tab, R.id.listSearchPages));
        click(tab, R.id.listSearchLeft, 1);
        assertEquals("1/2", text(tab, R.id.listSearchPages));
        // Two right taps stop at "2/2", whose only row is 题21.
        click(tab, R.id.listSearchRight, 2);
        assertEquals("2/2", text(tab, R.id.listSearchPages));
        assertEquals("题21", TitlesTabTest.row(tab, R.id.listSearchView, 0));

        // A new search starts on its own first page even though the previous search was on page 2.
        assertEquals(2, search(tab, "静止"));
        assertEquals("1/1", text(tab, R.id.listSearchPages));
    }
}
