/*
 * Converts HTML to a Spanned whose img sources are resolved against path by plain concatenation,
 * both for drawing (LocalImageGetter) and for tap handling (ImgTagHandler).
 */
package com.cn.bravetro.helper.render;

import android.app.Activity;
import android.text.Html;
import android.text.Spanned;

public final class HtmlUtils {
    
    public static Spanned toSpanned(String htmlString, String path, Activity activity) {  
        HtmlContext htmlContext = new HtmlContext(activity, path);
        
        ImgTagHandler tagHandler = new ImgTagHandler(activity, path);
        
        Spanned spanned = Html.fromHtml(htmlString, new LocalImageGetter(htmlContext), tagHandler);  
        return spanned;  
    }
}
