// Stand-in for the ad SDK's banner view: no network and no ad content, only a plain placeholder
// that shows where the banner went.
package com.baidu.mobads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {

    public AdView(Context context) {
        super(context);
        setText("AD");
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.DKGRAY);
    }

    /**
     * The placeholder is ready at once, so the listener hears onAdReady as soon as it is set.
     */
    public void setListener(AdViewListener listener) {
        listener.onAdReady(this);
    }
}
