/*
 * Moves the search fragment forward one page and reloads its results.
 */
package com.cn.bravetro.chuzhongwuli;

import android.view.View;

final class SearchNextPageListener implements View.OnClickListener 
{
	final SearchFragment fragment;
	
	SearchNextPageListener(SearchFragment fragment)
	{
		super();
		
		this.fragment = fragment;
	}
	
	@Override
	public final void onClick(View view){
		
		fragment.pageIndex = fragment.pageIndex + 1;
		
		// Past the last page the index is pulled back and nothing reloads: with pageCount 3, index
		// 2 becomes 3 and returns to 2.
		if(fragment.pageIndex >= fragment.pageCount){
			fragment.pageIndex = fragment.pageCount - 1;
		}else{			
			fragment.refreshResults();
		}
	}
}
