/*
 * Marks the label reader's current item as a favourite in the app database; the success toast
 * appears whether or not there was an item to mark.
 */
package com.cn.bravetro.chuzhongwuli;

import android.view.View;
import android.widget.Toast;

/**
 * 收藏事件监听器
 *
 */
final class LabelFavoriteAddListener implements View.OnClickListener {
    final Label1ReadActivity activity;

    LabelFavoriteAddListener(Label1ReadActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(View v) {
        if (activity.currentItem != null) {
            activity.dao.setFavorite(activity.app.getDatabase(), activity.currentItem.id, true);
        }
        Toast.makeText(activity,
                activity.getString(R.string.add_favorite_success), Toast.LENGTH_LONG).show();
    }
}
