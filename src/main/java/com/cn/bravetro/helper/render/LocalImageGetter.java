/*
 * Supplies drawables for img tags by loading the file at the context's base path plus the source,
 * then sizing it to fit the screen width. The context's activity is needed to read the display
 * metrics.
 */
package com.cn.bravetro.helper.render;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.DisplayMetrics;

import java.io.File;

final class LocalImageGetter implements Html.ImageGetter {
    
    final HtmlContext context;

    LocalImageGetter(HtmlContext context) {
        this.context = context;
    }

    /**
     * Returns null when the file is missing or does not decode, so Html shows its placeholder
     * instead of the image.
     */
    @Override  
    public final Drawable getDrawable(String source) {
        
        Drawable result = null;
        String fullPath = context.basePath + source;
        System.out.println("getImage path:" + fullPath);
        
        File file = new File(fullPath);
        if (file.exists()) {
            result = Drawable.createFromPath(fullPath);
        }
        if (result != null) {
            DisplayMetrics  dm = new DisplayMetrics();
            context.activity.getWindowManager().getDefaultDisplay().getMetrics(dm); 

            // 屏幕宽度(像素) 
            int screenWidth = dm.widthPixels;

            // Images are drawn at three times their intrinsic size, then scaled down to the screen
            // width with the aspect ratio kept. For example, 200x100 becomes 600x300, and on a
            // 480-pixel-wide screen it becomes 480x240. Integer division rounds the height down.
            int newWidth = result.getIntrinsicWidth() * 3;
            int newHeight = result.getIntrinsicHeight() * 3;
            
            if (newWidth > screenWidth) {
                newHeight = newHeight * screenWidth / newWidth;
                newWidth = screenWidth;
            }
            
            result.setBounds(0, 0, newWidth, newHeight);
        }
        
        return result;
    }
}
