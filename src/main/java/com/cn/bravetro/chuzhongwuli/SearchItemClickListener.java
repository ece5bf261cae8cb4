/*
 * Opens DetailActivity for the tapped search result and passes that result's question id.
 */
package com.cn.bravetro.chuzhongwuli;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cn.bravetro.helper.model.ChapterItem;

/**
 * 搜索列表Item点击
 */
final class SearchItemClickListener implements AdapterView.OnItemClickListener
{
	final SearchFragment fragment;
	
	SearchItemClickListener(SearchFragment fragment)
	{
		super();
		
		this.fragment = fragment;
	}
	
	@Override
	public final void onItemClick(AdapterView adapterView, View view, int position, long id){
		
		// Each opened result counts in searchOpenCount for the interstitial check in
		// MainActivity.onPause.
		Intent newIntent = new Intent(fragment.rootView.getContext(), DetailActivity.class);

		// position indexes fragment.results, the same list handed to the adapter in
		// refreshResults, so row and item line up.
		newIntent.putExtra("id", ((ChapterItem) fragment.results.get(position)).id);
		
		fragment.startActivity(newIntent);
		
		SysData.searchOpenCount++;
		
	}
}
