/*
 * Shows the user's favourite questions one per page, reading the favourite at pageIndex from the
 * app's database each time a page is drawn. onCreate restores the saved page index from a cache
 * record, writing 0 when there is none, and counts the favourites. onCreateView inflates the
 * reading layout once and hands back the same view on later calls. onResume recounts and redraws,
 * so favourites marked on other tabs show up here. onDestroy stores the page index for the next
 * start, and the page, lock and remove buttons get listener objects that are each given this
 * fragment.
 */
package com.cn.bravetro.chuzhongwuli;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cn.bravetro.helper.dao.CacheDao;
import com.cn.bravetro.helper.model.CacheRecord;
import com.cn.bravetro.helper.model.ChapterItem;
import com.cn.bravetro.helper.render.HtmlUtils;

public final class FavoriteFragment extends Fragment {
    private ScrollView scrollView;
    private ImageView leftButton;
    private ImageView rightButton;

    TextView contentText;
    private TextView pageLabel;
    private ImageView favoriteButton;
    ImageView lockButton;

    /**
     * Null when no favourite exists at pageIndex, which is always the case with zero favourites;
     * the help text is then shown instead of a question.
     */
    ChapterItem currentItem;
    View view;
    SysData app;
    BookQuestionDao store;
    private ContentCounter pageStateStore;

    /**
     * fullContent is rendered from toHtml and blankContent from contentHtml. FavouritesTabTest
     * shows that only the full one holds the answer, and in quiz mode a page starts on the blank
     * one.
     */
    Spanned fullContent;
    Spanned blankContent;

    /**
     * Drawable id currently on the lock button; showPage sets it back to open for every page drawn
     * in quiz mode.
     */
    int lockState = R.drawable.open;

    /**
     * Zero-based, while the label shows pageIndex + 1: with index 1 and two favourites it reads
     * "2/2".
     */
    int pageIndex = 0;
    /**
     * Overwritten with the favourite count in onCreate and refreshContent, so this starting value
     * is never shown in the label.
     */
    int pageCount = 1000;

    static FavoriteFragment newInstance() {
        return new FavoriteFragment();
    }

    void showPage() {
        // Back to the top, so a new page does not open at the old page's scroll offset.
        scrollView.scrollTo(0, 0);
        currentItem = store.getFavoriteAt(app.getDatabase(), pageIndex);
        if (currentItem == null) {
            pageLabel.setText("");
            // Without a favourite the page label is left empty and the help string explains how to
            // add one.
            contentText.setText(getString(R.string.add_favorite_help));

        } else {
            pageLabel.setText((pageIndex + 1) + "/" + pageCount);
            blankContent = HtmlUtils.toSpanned(BookQuestionDao.contentHtml(currentItem), app.getConfig().getPicDir(), getActivity());
            fullContent = HtmlUtils.toSpanned(BookQuestionDao.toHtml(currentItem), app.getConfig().getPicDir(), getActivity());
            // Resetting the lock here means a turned page never opens with the previous page's
            // answer showing.
            if (BookPaths.isQuizMode(getActivity())) {
                lockState = R.drawable.open;
                lockButton.setImageResource(lockState);
                contentText.setText(blankContent);

            } else {
                contentText.setText(fullContent);
            }
        }

        // Set in both branches so clickable spans in the rendered HTML respond to taps.
        contentText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Recounting before drawing keeps the label's total right after favourites change elsewhere;
     * one favourite marked on the read tab gives "1/1".
     */
    public void refreshContent() {
        Log.d("FavoriteFragment", "FavoriteFragment-----refreshContent");
        pageCount = store.countFavorites(app.getDatabase());
        showPage();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d("FavoriteFragment", "FavoriteFragment-----onCreateView");
        // The view is kept across calls. A view can have only one parent, so it is detached from
        // the old container before being returned again; otherwise adding it would throw.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }

        } else {
            view = inflater.inflate(R.layout.read, container, false);
            scrollView = (ScrollView) view.findViewById(R.id.scroll);

            leftButton = (ImageView) view.findViewById(R.id.left);
            rightButton = (ImageView) view.findViewById(R.id.right);
            lockButton = (ImageView) view.findViewById(R.id.open_lock);
            favoriteButton = (ImageView) view.findViewById(R.id.favorit);

            contentText = (TextView) view.findViewById(R.id.context);
            pageLabel = (TextView) view.findViewById(R.id.pages);

            // The lock only matters in quiz mode, so it is hidden in every other mode.
            if (!BookPaths.isQuizMode(getActivity())) {
                lockButton.setVisibility(View.GONE);

            } else {
                lockButton.setVisibility(View.VISIBLE);
            }

            // Drawn before the lock icon is set below, so that icon reflects the lockState
            // showPage leaves.
            showPage();

            if (BookPaths.isQuizMode(getActivity())) {
                lockButton.setOnClickListener(new FavoriteLockToggleListener(this));
            }

            leftButton.setOnClickListener(new FavoritePrevPageListener(this));
            rightButton.setOnClickListener(new FavoriteNextPageListener(this));
            favoriteButton.setOnClickListener(new FavoriteRemoveClickListener(this));
            lockButton.setImageResource(lockState);

        }

        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Log.d("FavoriteFragment", "FavoriteFragment-----onAttach");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("FavoriteFragment", "FavoriteFragment-----onCreate");

        // The shared database and the config both come from the application object, so the
        // activity must be attached before this runs.
        app = (SysData) getActivity().getApplication();
        store = new BookQuestionDao(app.getConfig().getBookName());
        pageStateStore = new ContentCounter(app.getConfig().getBookName());

        SQLiteDatabase database = app.getDatabase();
        // The page index is stored as text; it is trimmed before parsing, and a value that is not
        // a number makes parseInt throw.
        CacheRecord record = CacheDao.queryRecord(database, "CURRENT_FAVORITE_PAGE_NUM");
        if (record == null) {
            // On the first run a 0 is written, so later starts always find a record.
            CacheDao.saveFavoritePage(database, 0);
            pageIndex = 0;
        } else {
            pageIndex = Integer.parseInt(record.value.trim());
        }

        pageCount = store.countFavorites(app.getDatabase());

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d("FavoriteFragment", "FavoriteFragment-----onActivityCreated");
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d("FavoriteFragment", "FavoriteFragment-----onStart");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("FavoriteFragment", "FavoriteFragment-----onResume");

        refreshContent();
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d("FavoriteFragment", "FavoriteFragment-----onPause");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d("FavoriteFragment", "FavoriteFragment-----onStop");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.d("FavoriteFragment", "FavoriteFragment-----onDestroyView");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("FavoriteFragment", "FavoriteFragment-----onDestroy");
        // Saved on destroy, so the next start reopens on the same favourite.
        pageStateStore.saveFavoritePage(app.getDatabase(), pageIndex);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.d("FavoriteFragment", "FavoriteFragment-----onDetach");
    }
}
