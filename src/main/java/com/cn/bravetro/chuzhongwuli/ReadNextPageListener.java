package com.cn.bravetro.chuzhongwuli;

import android.view.View;

/**
 * Moves forward one page and clamps the index at the last page.
 */
final class ReadNextPageListener implements View.OnClickListener {

	final ReadFragment fragment;

	ReadNextPageListener(ReadFragment fragment) {
		super();

		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		
		fragment.pageIndex = fragment.pageIndex + 1;
		
		// The turn is counted before the bounds check, so a click clamped at the last page counts too.
		ReadFragment.updatePageState(fragment);
		
		if (fragment.pageIndex >= fragment.pageCount) {
			// Clamped without calling showPage, since the last page is already on screen.
			fragment.pageIndex = fragment.pageCount - 1;						
		} else {
			fragment.showPage();			
		}
	}
}
