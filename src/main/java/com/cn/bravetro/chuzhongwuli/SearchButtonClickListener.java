/*
 * Starts a new search: the button is disabled while refreshResults runs synchronously, then the
 * soft keyboard is hidden and the button re-enabled.
 */
package com.cn.bravetro.chuzhongwuli;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 搜索按钮点击
 *
 */
final class SearchButtonClickListener implements View.OnClickListener 
{
	final SearchFragment fragment;
	
	SearchButtonClickListener(SearchFragment fragment)
	{
		super();
		
		this.fragment = fragment;
	}
	
	@Override
	public final void onClick(View view)
	{
		fragment.searchButton.setEnabled(false);
		
		// Resetting to 0 makes a new term open on its first page, not on a page left from the
		// previous search.
		fragment.pageIndex = 0;
		fragment.refreshResults();
		
		//隐藏虚拟键盘
		((InputMethodManager)fragment.getActivity().getSystemService(
            Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
            		fragment.searchInput.getWindowToken(), 0);	
		
		fragment.searchButton.setEnabled(true);
	}
}
