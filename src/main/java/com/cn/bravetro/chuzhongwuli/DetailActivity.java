/*
 * onCreate loads the item through BookQuestionDao from the shared database and renders it twice
 * with HtmlUtils. One rendering is the question alone and the other includes the answer, and quiz
 * mode picks which one is shown. The fields are package-visible and the activity is passed to its
 * lock, favorite and close listeners in the same package.
 */
package com.cn.bravetro.chuzhongwuli;

import android.app.Activity;
import android.os.Bundle;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cn.bravetro.helper.ad.AdManager;
import com.cn.bravetro.helper.model.ChapterItem;
import com.cn.bravetro.helper.render.HtmlUtils;

/**
 * Shows one question, chosen by the "id" extra, either alone or with its answer, depending on quiz
 * mode.
 */
public class DetailActivity extends Activity {
    ScrollView scrollView;
    TextView contentView;
    private ImageView backButton;
    private ImageView favoriteButton;
    ImageView lockButton;

    SysData app;

    BookQuestionDao dao;

    /**
     * Built from BookQuestionDao.toHtml, with images resolved from the configured picture
     * directory.
     */
    Spanned fullContent;

    /**
     * Built from contentHtml only; quiz mode shows this one first.
     */
    Spanned blankContent;

    ChapterItem currentItem;

    /**
     * Records which lock icon is currently displayed, starting with the open icon.
     */
    int lockIcon = R.drawable.open;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.detail);

        app = (SysData) getApplication();

        dao = new BookQuestionDao(app.getConfig().getBookName());
        
        AdManager.showBanner(this, (RelativeLayout)findViewById(R.id.adcontainer2));

        scrollView = (ScrollView) findViewById(R.id.scroll);
        contentView = (TextView) findViewById(R.id.context);
        backButton = (ImageView) findViewById(R.id.back);
        lockButton = (ImageView) findViewById(R.id.open_lock);
        favoriteButton = (ImageView) findViewById(R.id.favorit);

        // The lock button is visible only in quiz mode, and only then gets a listener further
        // down.
        if (BookPaths.isQuizMode(DetailActivity.this)) {
            lockButton.setVisibility(View.VISIBLE);
        } else {
            lockButton.setVisibility(View.GONE);
        }

        scrollView.scrollTo(0, 0);

        // A missing "id" extra falls back to question 1.
        int id = getIntent().getIntExtra("id", 1);

        scrollView.scrollTo(0, 0);

        currentItem = dao.getQuestionById(app.getDatabase(), id);

        // If no question has that id, the text view stays empty, but the buttons are still wired.
        if (currentItem != null) {
            blankContent = HtmlUtils.toSpanned(
                    BookQuestionDao.contentHtml(currentItem),
                    app.getConfig().getPicDir(), this);

            fullContent = HtmlUtils.toSpanned(
                    BookQuestionDao.toHtml(currentItem), app.getConfig()
                            .getPicDir(), this);

            // Quiz mode shows the blank content and the open icon; otherwise the full content is
            // shown.
            if (BookPaths.isQuizMode(DetailActivity.this)) {
                lockIcon = R.drawable.open;
                lockButton.setImageResource(lockIcon);

                contentView.setText(blankContent);
            } else {
                contentView.setText(fullContent);
            }

            // LinkMovementMethod makes links inside the rendered HTML respond to taps.
            contentView.setMovementMethod(LinkMovementMethod.getInstance());
        }

        if (BookPaths.isQuizMode(DetailActivity.this)) {
            lockButton
                    .setOnClickListener(new DetailLockToggleListener(this));
        }
        backButton
        .setOnClickListener(new CloseClickListener(this));
        
        favoriteButton
                .setOnClickListener(new DetailFavoriteAddListener(this));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back finishes the activity, and every key, back or not, returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            DetailActivity.this.finish();

            return false;
        }

        return false;
    }
}
