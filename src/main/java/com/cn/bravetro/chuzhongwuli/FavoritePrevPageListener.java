/*
 * Moves the favourites page back one page, counting the turn for the banner as the next-page
 * listener does, and redraws only when the index stays at 0 or above.
 */
package com.cn.bravetro.chuzhongwuli;

import android.view.View;
import android.widget.RelativeLayout;

import com.cn.bravetro.helper.ad.AdManager;

final class FavoritePrevPageListener implements View.OnClickListener {
    final FavoriteFragment fragment;

    FavoritePrevPageListener(FavoriteFragment f) {
        this.fragment = f;
    }

    @Override
    public void onClick(View v) {
        fragment.pageIndex--;

        SysData.favoriteTurnCount++;
        if(SysData.favoriteTurnCount == 2){
            RelativeLayout adcontainer = (RelativeLayout)fragment.view.findViewById(R.id.adcontainer2);
            AdManager.showBanner(fragment.getActivity(), adcontainer);
        }

        // On the first page the decrement gives -1, which is reset to 0 with no redraw.
        if (fragment.pageIndex < 0) {
            fragment.pageIndex = 0;

        } else {
            fragment.showPage();
        }
    }
}
