/*
 * Each page is one question row fetched by index and rendered as two Spanned texts, blank and
 * full, with pictures resolved from the book's pic directory. onCreate must run before the first
 * onCreateView. It builds the DAO and the counter from the config and sets pageCount to the number
 * of rows. onCreateView inflates the layout once, calls showPage and attaches the paging, lock and
 * favourite listeners, which read and change this fragment's package-private fields. Page turns
 * also feed a static counter that adds a banner on the second turn.
 */
package com.cn.bravetro.chuzhongwuli;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cn.bravetro.helper.ad.AdManager;
import com.cn.bravetro.helper.dao.CacheDao;
import com.cn.bravetro.helper.model.CacheRecord;
import com.cn.bravetro.helper.model.ChapterItem;
import com.cn.bravetro.helper.render.HtmlUtils;

/**
 * Reader page: shows one chapter at a time, with paging, a lock that shows the answer and a favourite
 * button. The last page read is restored in onCreate and saved in onDestroy.
 */
public final class ReadFragment extends Fragment
{

    public ReadFragment()
    {
        lockImageRes = R.drawable.open;
        pageIndex = 0;
        // Used only until onCreate replaces it with the real count from the database.
        pageCount = 1000;
    }

    static ReadFragment newInstance()
    {
        return new ReadFragment();
    }

    // Counts a page turn, either way; the second turn adds the banner.
    static void updatePageState(ReadFragment fragment)
    {
        // The counter is static in SysData and pre-incremented, so the banner call happens only
        // when it goes from 1 to 2.
        if (++SysData.readTurnCount == 2)
        {
            AdManager.showBanner(fragment.activity,
                    (RelativeLayout) (fragment.rootView.findViewById(R.id.adcontainer2)));
        }
    }

    final void showPage()
    {
        // The label is 1-based: pageIndex 0 with pageCount 57 shows "1/57".
        pageLabel.setText((pageIndex + 1) + "/" + pageCount);
        // Scrolls to the top first, so a new page doesn't open at the previous page's scroll
        // offset.
        scrollView.scrollTo(0, 0);
        currentPage = repository.getQuestionAt(app.getDatabase(), pageIndex);
        // If no row exists at this index, currentPage is null and the text view keeps whatever it
        // showed before.
        if (currentPage != null)
        {
            blankText = HtmlUtils.toSpanned(BookQuestionDao.contentHtml(currentPage), config.getPicDir(), activity);
            fullText = HtmlUtils.toSpanned(BookQuestionDao.toHtml(currentPage), config.getPicDir(), activity);
            // Quiz mode always opens on the blank text and resets the lock to open, whatever the
            // lock showed on the last page.
            if (BookPaths.isQuizMode(activity))
            {
                contentText.setText(blankText);
                lockImageRes = R.drawable.open;
                lockIcon.setImageResource(lockImageRes);
            } else
            {
                contentText.setText(fullText);
            }
            // LinkMovementMethod lets links inside the rendered HTML respond to taps.
            contentText.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        Log.d("ReadFragment", "ReadFragment-----onCreateView");
        // A kept rootView is detached from its old parent so it can be returned again; its
        // widgets, page and listeners are reused.
        if (rootView != null)
        {
            ViewGroup parent = (ViewGroup)rootView.getParent();
            if (parent != null)
            {
                parent.removeView(rootView);
            }
        } else
        {
            rootView = inflater.inflate(R.layout.read, container, false);
            scrollView = (ScrollView)rootView.findViewById(R.id.scroll);
            leftArrow = (ImageView)rootView.findViewById(R.id.left);
            rightArrow = (ImageView)rootView.findViewById(R.id.right);
            lockIcon = (ImageView)rootView.findViewById(R.id.open_lock);
            favoriteIcon = (ImageView)rootView.findViewById(R.id.favorit);
            contentText = (TextView)rootView.findViewById(R.id.context);
            pageLabel = (TextView)rootView.findViewById(R.id.pages);
            // The lock icon is shown only in quiz mode; outside quiz mode the full text is shown
            // and there is nothing to toggle.
            if (!BookPaths.isQuizMode(activity))
            {
                lockIcon.setVisibility(View.GONE);
            } else
            {
                lockIcon.setVisibility(View.VISIBLE);
            }
            // Runs before the listeners are set and relies on the repository, config and app set
            // in onCreate.
            showPage();
            if (BookPaths.isQuizMode(activity))
            {
                lockIcon.setOnClickListener(new ReadLockToggleListener(this));
            }
            leftArrow.setOnClickListener(new ReadPrevPageListener(this));
            rightArrow.setOnClickListener(new ReadNextPageListener(this));
            favoriteIcon.setOnClickListener(new ReadFavoriteAddListener(this));
        }
        return rootView;
    }

    @Override
    public final void onAttach(Activity activity)
    {
        super.onAttach(activity);
        Log.d("ReadFragment", "ReadFragment-----onAttach");
    }

    @Override
    public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        Log.d("ReadFragment", "ReadFragment-----onCreate");
        activity = getActivity();
        app = (SysData)activity.getApplication();
        config = app.getConfig();
        // The book name from the config doubles as the table name for both the DAO and the
        // counter.
        repository = new BookQuestionDao(config.getBookName());
        pageStore = new ContentCounter(config.getBookName());
        SQLiteDatabase database = app.getDatabase();
        CacheRecord record = CacheDao.queryRecord(database, "CURRENT_READ_PAGE_NUM");
        // On first run there is no stored page, so 0 is written to the cache and used.
        if (record == null)
        {
            CacheDao.saveCurrentReadPage(database, 0);
            pageIndex = 0;
        } else
        {
            // The stored value is text; it is trimmed and then parsed as an int.
            pageIndex = Integer.parseInt(record.value.trim());
        }
        // One page per row, so the row count is the page count and replaces the constructor's
        // placeholder.
        pageCount = pageStore.countAll(app.getDatabase());
    }

    @Override
    public final void onActivityCreated(Bundle bundle)
    {
        super.onActivityCreated(bundle);
        Log.d("ReadFragment", "ReadFragment-----onActivityCreated");
    }

    @Override
    public final void onStart()
    {
        super.onStart();
        Log.d("ReadFragment", "ReadFragment-----onStart");
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        Log.d("ReadFragment", "ReadFragment-----onResume");
    }

    @Override
    public final void onPause()
    {
        super.onPause();
        Log.d("ReadFragment", "ReadFragment-----onPause");
    }

    @Override
    public final void onStop()
    {
        super.onStop();
        Log.d("ReadFragment", "ReadFragment-----onStop");
    }

    @Override
    public final void onDestroyView()
    {
        super.onDestroyView();
        Log.d("ReadFragment", "ReadFragment-----onDestroyView");
    }

    @Override
    public final void onDestroy()
    {
        super.onDestroy();
        Log.d("ReadFragment", "ReadFragment-----onDestroy");
        // Only pageIndex is stored; pageCount is recomputed in each onCreate.
        ContentCounter.saveCurrentReadPage(app.getDatabase(), pageIndex);
    }

    @Override
    public final void onDetach()
    {
        super.onDetach();
        Log.d("ReadFragment", "ReadFragment-----onDetach");
    }

    View rootView;
    private TextView pageLabel;
    private ImageView leftArrow;
    private ImageView rightArrow;
    TextView contentText;
    ImageView lockIcon;
    private ImageView favoriteIcon;
    /**
     * Blank and full renderings of currentPage, rebuilt by each showPage call.
     */
    Spanned blankText;
    Spanned fullText;
    private ScrollView scrollView;
    ChapterItem currentPage;
    private BookPaths config;
    SysData app;
    FragmentActivity activity;
    BookQuestionDao repository;
    private ContentCounter pageStore;
    /**
     * Drawable id of the lock icon, which also serves as its state; showPage resets it to open in
     * quiz mode.
     */
    int lockImageRes;
    /**
     * Zero-based index of the row shown.
     */
    int pageIndex;
    int pageCount;
}
