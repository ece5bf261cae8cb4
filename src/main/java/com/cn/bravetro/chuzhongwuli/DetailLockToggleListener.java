package com.cn.bravetro.chuzhongwuli;

import android.view.View;

/**
 * Switches the detail text between preview and full content and updates the icon.
 */
final class DetailLockToggleListener implements View.OnClickListener {
    final DetailActivity activity;

    DetailLockToggleListener(DetailActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(View v) {
        // The icon resource doubles as the state: open shows the preview and sets lock; lock shows
        // full content and sets open.
        if (activity.openIcon == R.drawable.open) {
            activity.openIcon = R.drawable.lock;
            activity.contentView.setText(activity.previewContent);

        } else {
            activity.openIcon = R.drawable.open;
            activity.contentView.setText(activity.fullContent);
        }
        activity.lockButton.setImageResource(activity.openIcon);
    }
}
