/*
 * Carries the activity and image base path, which LocalImageGetter reads through package-private
 * fields.
 */
package com.cn.bravetro.helper.render;

import android.app.Activity;

public final class HtmlContext {
    
    Activity activity;
    
    String basePath;
    
    public HtmlContext(Activity activity, String basePath) {
        this.activity = activity;
        this.basePath = basePath;
    }
}
