/*
 * Moves the favourites page forward one page and counts the turn towards the banner, redrawing
 * only when the new index is in range.
 */
package com.cn.bravetro.chuzhongwuli;

import android.view.View;
import android.widget.RelativeLayout;

import com.cn.bravetro.helper.ad.AdManager;

final class FavoriteNextPageListener implements View.OnClickListener {
    final FavoriteFragment fragment;

    FavoriteNextPageListener(FavoriteFragment f) {
        this.fragment = f;
    }

    @Override
    public void onClick(View v) {
        fragment.pageIndex++;

        SysData.favoriteTurnCount++;
        // favoriteTurnCount is static and shared with the previous-page listener, so the banner
        // call happens only when the shared count equals exactly 2.
        if(SysData.favoriteTurnCount == 2){
            RelativeLayout adcontainer = (RelativeLayout)fragment.view.findViewById(R.id.adcontainer2);
            AdManager.showBanner(fragment.getActivity(), adcontainer);
        }

        // Past the end the index is stepped back and nothing is redrawn: with pageCount 3, index 2
        // becomes 3, then 2 again.
        if (fragment.pageIndex >= fragment.pageCount) {
            fragment.pageIndex = fragment.pageCount - 1;
            if (fragment.pageIndex < 0) {
                // no items.
                fragment.pageIndex = 0;
            }

        } else {
            fragment.showPage();
        }
    }
}
