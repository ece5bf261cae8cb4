/*
 * Marks the detail screen's current item as a favourite in the app database when clicked.
 */
package com.cn.bravetro.chuzhongwuli;

import android.view.View;
import android.widget.Toast;

/**
 * 收藏事件监听器
 *
 */
final class DetailFavoriteAddListener implements View.OnClickListener {
    final DetailActivity activity;

    DetailFavoriteAddListener(DetailActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(View v) {
        if (activity.currentItem != null) {
            activity.dao.setFavorite(activity.app.getDatabase(), activity.currentItem.id, true);
        }
        // The success toast appears even when there is no current item and nothing was written.
        Toast.makeText(activity.scrollView.getContext(),
                activity.getString(R.string.add_favorite_success), Toast.LENGTH_LONG).show();
    }
}
