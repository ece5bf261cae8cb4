/*
 * Marks the read fragment's current page as a favorite, refreshes the favorite tab so it reflects
 * the change, and confirms with a toast.
 */
package com.cn.bravetro.chuzhongwuli;

import android.view.View;
import android.widget.Toast;

final class ReadFavoriteAddListener implements View.OnClickListener
{
	final ReadFragment fragment;
	
	ReadFavoriteAddListener(ReadFragment fragment)
	{
		super();
		
		this.fragment = fragment;
	}
	
	@Override
	public final void onClick(View view)
	{
		
		// With no current page nothing is stored, yet the refresh and the toast still happen.
		if(fragment.currentPage != null){
			fragment.repository.setFavorite(fragment.app.getDatabase(), fragment.currentPage.id, true);
		}
		
		// The cast requires MainActivity as host; index 1 of its fragments list is the favorite
		// tab.
		MainActivity mainActivity = (MainActivity)fragment.getActivity();
		
		FavoriteFragment favoriteFragment = (FavoriteFragment)mainActivity.fragments.get(1);
		
		favoriteFragment.refreshContent();
		
		// 提示收藏成功
		Toast toast = Toast.makeText(fragment.rootView.getContext(), fragment.getString(R.string.add_favorite_success),Toast.LENGTH_LONG);
		toast.show();
		
	}
}
