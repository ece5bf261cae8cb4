/*
 * Shows the title list one page at a time with previous and next buttons, and opens a detail
 * screen for a tapped row. onCreate builds the DAO and the counter from the config's book name,
 * restores pageIndex from the "CURRENT_TITLE_PAGE_NUM" cache record and works out pageCount. The
 * first onCreateView inflates the layout, calls refreshPage and wires the listeners, which change
 * pageIndex and call refreshPage again. onDestroy writes pageIndex back.
 */
package com.cn.bravetro.chuzhongwuli;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cn.bravetro.helper.dao.CacheDao;
import com.cn.bravetro.helper.model.CacheRecord;

import java.util.List;

public final class TitleFragment extends Fragment {
    private ListView listView;
    private ImageView leftButton;
    private ImageView rightButton;
    private TextView pageLabel;

    /**
     * Rows of the current page only; this is the same list handed to the adapter, so
     * TitleItemClickListener can index it by tapped position.
     */
    List currentItems;

    /**
     * Kept across onCreateView calls so the layout and listeners are built once per fragment.
     */
    View view;
    private SysData app;

    private BookQuestionDao dao;
    private ContentCounter pageStateStore;

    private BookPaths paths;

    /**
     * Zero-based page index; after each step, the page listeners clamp it to the range 0 to
     * pageCount - 1.
     */
    int pageIndex = 0;
    /**
     * Placeholder upper bound until onCreate computes the real count from the database.
     */
    int pageCount = 1000;

    static TitleFragment newInstance() {
        return new TitleFragment();
    }

    /**
     * Reloads the page at pageIndex from the DAO, swaps in a new adapter each time and returns the
     * list to its top. It needs dao and app from onCreate and the widgets from onCreateView.
     */
    void refreshPage() {
        // The label is 1-based: pageIndex 2 of 5 shows "3/5".
        pageLabel.setText((pageIndex + 1)  + "/" + pageCount);

        currentItems = dao.listPage(app.getDatabase(), pageIndex);

        TitleAdapter adapter = new TitleAdapter(view.getContext(), currentItems);
        listView.setAdapter(adapter);
        listView.scrollTo(0, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d("TitleFragment", "TitleFragment-----onCreateView");
        // A kept view is detached from its previous parent so it can be returned again without
        // reloading the page.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }

        } else {
            view = inflater.inflate(R.layout.title, container, false);
            leftButton = (ImageView) view.findViewById(R.id.listTitleLeft);
            rightButton = (ImageView) view.findViewById(R.id.listTitleRight);
            pageLabel = (TextView) view.findViewById(R.id.listTitlePages);

            listView = (ListView)view.findViewById(R.id.listTitleView);
            // Loads the restored page before the listeners are set, so the first page shown is the
            // one saved in the cache.
            refreshPage();

            listView.setOnItemClickListener(new TitleItemClickListener(this));
            leftButton.setOnClickListener(new TitlePrevPageListener(this));
            rightButton.setOnClickListener(new TitleNextPageListener(this));
        }

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("TitleFragment", "TitleFragment-----onCreate");

        app = (SysData) getActivity().getApplication();
        paths = app.getConfig();
        dao = new BookQuestionDao(paths.getBookName());
        pageStateStore = new ContentCounter(paths.getBookName());

        SQLiteDatabase database = app.getDatabase();
        CacheRecord record = CacheDao.queryRecord(database, "CURRENT_TITLE_PAGE_NUM");
        // On first run there is no record, so 0 is stored and used.
        if (record == null) {
            CacheDao.saveTitlePage(database, 0);
            pageIndex = 0;
        } else {
            pageIndex = Integer.parseInt(record.value.trim());
        }

        int itemCount = pageStateStore.countAll(app.getDatabase());
        // 20 items per page
        pageCount = Math.max(1, (itemCount + 19) / 20);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d("TitleFragment", "TitleFragment-----onActivityCreated");
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d("TitleFragment", "TitleFragment-----onStart");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("TitleFragment", "TitleFragment-----onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d("TitleFragment", "TitleFragment-----onPause");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d("TitleFragment", "TitleFragment-----onStop");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.d("TitleFragment", "TitleFragment-----onDestroyView");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("TitleFragment", "TitleFragment-----onDestroy");
        // Saves only pageIndex; pageCount is recomputed from the row count in the next onCreate.
        pageStateStore.saveTitlePage(app.getDatabase(), pageIndex);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.d("TitleFragment", "TitleFragment-----onDetach");
    }
}
