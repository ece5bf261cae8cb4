/*
 * The typed term is counted through ContentCounter and split into pages of 20. The current page of
 * matches is loaded through BookQuestionDao into a TitleAdapter. pageIndex and pageCount are
 * package-visible so the search, previous and next listeners can change the page and call
 * refreshResults. The root view is built once and reused when the pager asks for the view again.
 */
package com.cn.bravetro.chuzhongwuli;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

/**
 * 搜索Fragment
 *
 */
public final class SearchFragment extends Fragment {
	/*
	 * 根视图
	 */
	View rootView;

	/**
	 * 搜索内容列表
	 */
	private ListView resultList;

	private SysData app;

	private BookPaths config;

	private BookQuestionDao dao;

	private ContentCounter counter;

	private ImageView leftButton;
	private ImageView rightButton;
	private TextView pageLabel;

	int pageIndex = 0;
	int pageCount = 0;

	Button searchButton;

	EditText searchInput;

	/**
	 * The current page of matches, or null when the term is empty; SearchItemClickListener indexes
	 * it by list position.
	 */
	List results;

	static SearchFragment newInstance() {
		return new SearchFragment();
	}

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);

		Log.d("SearchFragment", "SearchFragment-----onAttach");
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Log.d("SearchFragment", "SearchFragment-----onCreate");

		// Fragment.onCreate runs before onCreateView, so dao and counter exist before the first
		// refreshResults call.
		app = ((SysData) getActivity().getApplication());
		
		config = app.getConfig();

		dao = new BookQuestionDao(config.getBookName());

		counter = new ContentCounter(config.getBookName());
	}

	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		Log.d("SearchFragment", "SearchFragment-----onActivityCreated");
	}

	@Override
	public final void onStart() {
		super.onStart();

		Log.d("SearchFragment", "SearchFragment-----onStart");
	}

	@Override
	public final View onCreateView(
			LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Log.d("SearchFragment", "SearchFragment-----onCreateView");

		// A reused view can still be attached to its previous parent; removing it first avoids the
		// IllegalStateException raised when a view that has a parent is added again.
		if (rootView != null) {
			ViewGroup parent = (ViewGroup) rootView.getParent();

			if (parent != null) {
				parent.removeView(rootView);
			}
		} else {
			// 1、找到要加载的布局文件
			rootView = inflater.inflate(R.layout.search, container, false);

			searchButton = (Button) rootView
					.findViewById(R.id.listSearchButton);
			leftButton = (ImageView) rootView
					.findViewById(R.id.listSearchLeft);
			rightButton = (ImageView) rootView
					.findViewById(R.id.listSearchRight);
			pageLabel = (TextView) rootView
					.findViewById(R.id.listSearchPages);
			searchInput = (EditText) rootView
					.findViewById(R.id.listSearchInput);
			resultList = (ListView) rootView
					.findViewById(R.id.listSearchView);

			// The input is empty at this point, so this first call sets an adapter over null
			// results.
			refreshResults();
			
			// 结果列表单击响应
			resultList
					.setOnItemClickListener(new SearchItemClickListener(this));

			// 点击搜索
			searchButton
					.setOnClickListener(new SearchButtonClickListener(this));

			leftButton
					.setOnClickListener(new SearchPrevPageListener(this));

			rightButton
					.setOnClickListener(new SearchNextPageListener(this));

		}

		return rootView;
	}

	@Override
	public final void onResume() {
		super.onResume();

		Log.d("SearchFragment", "SearchFragment-----onResume");
	}

	@Override
	public final void onPause() {
		super.onPause();

		Log.d("SearchFragment", "SearchFragment-----onPause");
	}

	@Override
	public final void onStop() {
		super.onStop();

		Log.d("SearchFragment", "SearchFragment-----onStop");
	}

	@Override
	public final void onDestroyView() {
		super.onDestroyView();

		Log.d("SearchFragment", "SearchFragment-----onDestroyView");
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();

		Log.d("SearchFragment", "SearchFragment-----onDestroy");
	}

	@Override
	public final void onDetach() {
		super.onDetach();

		Log.d("SearchFragment", "SearchFragment-----onDetach");
	}

	/**
	 * 刷新搜索结果
	 */
	final void refreshResults() {
		String key = String.valueOf(searchInput
				.getText());

		// An empty term clears the results but leaves pageCount and the page label unchanged.
		if (key.length() == 0) {
			results = null;
		} else {

			// The page count is a ceiling division with a floor of one: 45 matches give (45+19)/20
			// = 3 pages, and 0 matches still give 1.
			int count = counter.countMatching(app.getDatabase(), key);

			// 每页20条
			pageCount = Math.max(1, (count + 19) / 20);

			pageLabel
					.setText(pageIndex + 1 + "/" + pageCount);
			
			// pageIndex chooses which block of 20 matches the DAO returns.
			results = dao.searchQuestions(
					app.getDatabase(), key, pageIndex);
		}

		TitleAdapter stra = new TitleAdapter(rootView
				.getContext(), results);

		resultList.setAdapter(stra);

		// Scrolls back to the top so every new page starts at its first row.
		resultList.scrollTo(0, 0);

		
		
	}

}
