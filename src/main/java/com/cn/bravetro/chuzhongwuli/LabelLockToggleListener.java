/*
 * Flips the label reader between its two texts, keeping the state in lockIcon, the drawable id
 * that is also set on the button.
 */
package com.cn.bravetro.chuzhongwuli;

import android.view.View;

/**
 * Switches label reading text between blank and full content.
 */
final class LabelLockToggleListener implements View.OnClickListener {
    final Label1ReadActivity activity;

    LabelLockToggleListener(Label1ReadActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(View v) {
        // Open means the blank text is showing, so a tap shows the full text and switches to lock;
        // lock does the reverse.
        if (activity.lockIcon == R.drawable.open) {
            activity.lockIcon = R.drawable.lock;
            activity.contentView.setText(activity.fullContent);

        } else {
            activity.lockIcon = R.drawable.open;
            activity.contentView.setText(activity.blankContent);
        }
        activity.lockButton.setImageResource(activity.lockIcon);
    }
}
