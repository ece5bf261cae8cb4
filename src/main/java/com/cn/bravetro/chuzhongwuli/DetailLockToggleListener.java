package com.cn.bravetro.chuzhongwuli;

import android.view.View;

/**
 * Switches the detail text between blank and full content and updates the icon.
 */
final class DetailLockToggleListener implements View.OnClickListener {
    final DetailActivity activity;

    DetailLockToggleListener(DetailActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(View v) {
        // The icon resource doubles as the state: open shows full content and sets lock; lock shows
        // blank content and sets open.
        if (activity.lockIcon == R.drawable.open) {
            activity.lockIcon = R.drawable.lock;
            activity.contentView.setText(activity.fullContent);

        } else {
            activity.lockIcon = R.drawable.open;
            activity.contentView.setText(activity.blankContent);
        }
        // The icon is set after either branch, so the button always shows the value just stored in
        // lockIcon.
        activity.lockButton.setImageResource(activity.lockIcon);
    }
}
