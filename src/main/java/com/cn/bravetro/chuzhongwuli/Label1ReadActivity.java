/*
 * Pages through the questions under one label, one question per page. onCreate restores the saved
 * page index for the label from the cache store, saving 0 on the first visit. It takes the page
 * total from the "num" extra and calls showPage. The previous, next, lock and favorite listeners
 * receive this activity and work on its package-visible index, content and lock fields. onDestroy
 * writes the index back under the same key, so the next visit resumes on that page.
 */
package com.cn.bravetro.chuzhongwuli;

import android.app.Activity;
import android.os.Bundle;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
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
 * 按标签逐页阅读题目的Activity
 */
public class Label1ReadActivity extends Activity {

    private ScrollView scrollView;
    TextView contentView;
    private ImageView leftButton;
    private ImageView rightButton;
    private ImageView favoriteButton;
    ImageView lockButton;

    private TextView pageIndicator;

    SysData app;

    BookQuestionDao dao;

    private ContentCounter counter;

    Spanned fullContent;

    Spanned blankContent;

    ChapterItem currentItem;

    /**
     * Comes from the "label" extra; it selects the questions and forms the cache key for the saved
     * page.
     */
    private String label;

    int lockIcon = R.drawable.open;

    /**
     * Zero-based page index, also used as the position passed to getQuestionByLabel.
     */
    int index = 0;

    /**
     * Replaced in onCreate by the "num" extra, which defaults to 0 when absent.
     */
    int total = 1000;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.read);

        Log.d("ReadActivity", "ReadActivity-----onCreate");

        app = (SysData) getApplication();

        dao = new BookQuestionDao(app.getConfig().getBookName());

        counter = new ContentCounter(app.getConfig().getBookName());

        label = getIntent().getStringExtra("label");

        // The key is CURRENT_READ_PAGE_COUNT_FOR(label), the same key that onDestroy saves to.
        CacheRecord recordIndex = CacheDao.queryRecord(app.getDatabase(),
                CacheDao.CURRENT_READ_PAGE_COUNT_FOR(label));

        if (recordIndex == null) {
            CacheDao.saveLabelPage(app.getDatabase(), label, 0);
            // default page index
            index = 0;
        } else {
            // parseInt throws if the stored value is not an integer.
            index = Integer.parseInt(recordIndex.value.trim());
        }

        total = getIntent().getIntExtra("num", 0);

        scrollView = (ScrollView) findViewById(R.id.scroll);
        leftButton = (ImageView) findViewById(R.id.left);
        rightButton = (ImageView) findViewById(R.id.right);
        lockButton = (ImageView) findViewById(R.id.open_lock);
        favoriteButton = (ImageView) findViewById(R.id.favorit);
        contentView = (TextView) findViewById(R.id.context);

        pageIndicator = (TextView) findViewById(R.id.pages);

        // The lock button is shown, and wired below, only in quiz mode.
        if (BookPaths.isQuizMode(Label1ReadActivity.this)) {
            lockButton.setVisibility(View.VISIBLE);
        } else {
            lockButton.setVisibility(View.GONE);
        }

        showPage();

        if (BookPaths.isQuizMode(Label1ReadActivity.this)) {
            lockButton
                    .setOnClickListener(new LabelLockToggleListener(this));
        }

        leftButton.setOnClickListener(new LabelPrevPageListener(this));
        
        rightButton.setOnClickListener(new LabelNextPageListener(this));

        favoriteButton
                .setOnClickListener(new LabelFavoriteAddListener(this));
        
        AdManager.showBanner(this, (RelativeLayout)findViewById(R.id.adcontainer2));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        Log.d("ReadActivity", "ReadActivity-----onDestroy");

        // saveLabelPage is a static method inherited from CacheDao and is reached here through
        // ContentCounter.
        ContentCounter.saveLabelPage(app.getDatabase(), label,
                index);
    }

    /**
     * Renders the page at index. It updates the indicator, resets scrolling, loads the question
     * for index and label, and builds both renderings. Quiz mode shows the question alone and
     * resets the lock to the open icon. The page listeners call this after changing index.
     */
    final void showPage() {
        // The position is shown one-based, so index 0 with total 12 reads "1/12".
        pageIndicator.setText(index + 1 + "/" + total);

        scrollView.scrollTo(0, 0);

        currentItem = dao.getQuestionByLabel(app.getDatabase(), index,
                label);

        // When no question exists at this index, the indicator still changes but the previous text
        // stays on screen.
        if (currentItem != null) {
            blankContent = HtmlUtils.toSpanned(
                    BookQuestionDao.contentHtml(currentItem),
                    app.getConfig().getPicDir(), this);

            fullContent = HtmlUtils.toSpanned(
                    BookQuestionDao.toHtml(currentItem), app.getConfig()
                            .getPicDir(), this);

            if (BookPaths.isQuizMode(Label1ReadActivity.this)) {
                lockIcon = R.drawable.open;
                lockButton.setImageResource(lockIcon);

                contentView.setText(blankContent);
            } else {
                contentView.setText(fullContent);
            }

            contentView
                    .setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
