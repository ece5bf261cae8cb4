/*
 * Steps a ReadFragment back one page on click and redraws it.
 */
package com.cn.bravetro.chuzhongwuli;

import android.view.View;

final class ReadPrevPageListener
	implements View.OnClickListener
{

	ReadPrevPageListener(ReadFragment fragment)
	{
		super();
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v)
	{
		fragment.pageIndex--;
		ReadFragment.updatePageState(fragment);
		// From page 0, updatePageState sees -1, then the index resets to 0 without redrawing.
		if (fragment.pageIndex < 0)
		{
			fragment.pageIndex = 0;
			return;
		}
		fragment.showPage();
	}

	final ReadFragment fragment;
}
