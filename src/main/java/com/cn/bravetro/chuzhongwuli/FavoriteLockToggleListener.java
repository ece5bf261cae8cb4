/*
 * Toggles the favourites page between its blank and full text, using the fragment's lockState
 * drawable id as the state.
 */
package com.cn.bravetro.chuzhongwuli;

import android.view.View;

final class FavoriteLockToggleListener implements View.OnClickListener {
    final FavoriteFragment fragment;

    FavoriteLockToggleListener(FavoriteFragment a) {
        this.fragment = a;
    }

    @Override
    public void onClick(View v) {
        // Open means the blank text is showing, so a tap switches to the full text and the lock
        // icon; lock does the reverse.
        if (fragment.lockState == R.drawable.open) {
            fragment.lockState = R.drawable.lock;
            fragment.contentText.setText(fragment.fullContent);

        } else {
            fragment.lockState = R.drawable.open;
            fragment.contentText.setText(fragment.blankContent);
        }
        fragment.lockButton.setImageResource(fragment.lockState);
    }
}
