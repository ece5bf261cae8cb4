/*
 * Moves the search fragment back one page and reloads its results.
 */
package com.cn.bravetro.chuzhongwuli;

import android.view.View;

final class SearchPrevPageListener implements View.OnClickListener 
{
	final SearchFragment fragment;
	
	SearchPrevPageListener(SearchFragment fragment)
	{
		super();
		
		this.fragment = fragment;
	}
	
	@Override
	public final void onClick(View view){
		
		fragment.pageIndex = fragment.pageIndex - 1;
		
		// On the first page the index returns to 0 and nothing reloads.
		if(fragment.pageIndex < 0){
			fragment.pageIndex = 0;
		}else{
			
			fragment.refreshResults();
		}
	}
}
