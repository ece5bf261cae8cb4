/*
 * Clears the favourite flag of the item shown in the favourites fragment, then refreshes that
 * fragment's content and confirms with a toast.
 */
package com.cn.bravetro.chuzhongwuli;

import android.view.View;
import android.widget.Toast;

final class FavoriteRemoveClickListener implements View.OnClickListener {
    final FavoriteFragment fragment;

    FavoriteRemoveClickListener(FavoriteFragment f) {
        this.fragment = f;
    }

    @Override
    public void onClick(View v) {
        // With no current item, nothing is written and no toast appears.
        if (fragment.currentItem != null) {
            fragment.store.setFavorite(fragment.app.getDatabase(), fragment.currentItem.id, false);
            fragment.refreshContent();

            Toast.makeText(fragment.view.getContext(),
                    fragment.getString(R.string.delete_favorite_success), Toast.LENGTH_LONG).show();
        }
    }

}
