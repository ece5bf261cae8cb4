package com.cn.bravetro.helper.render;

import android.app.Activity;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.style.ImageSpan;

import org.xml.sax.XMLReader;

/**
 * Makes each img in the rendered text clickable, opening the local file in an image viewer.
 */
public final class ImgTagHandler implements Html.TagHandler {
    
    private Activity activity;
    private String basePath;
    
    public ImgTagHandler(Activity activity, String path) {
        this.activity = activity;
        this.basePath = path;
    }
    
    /**
     * Html handles the opening img tag itself and passes only the closing one here, so the click
     * span is set once, on the image's character.
     */
    @Override
    public final void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if(tag.toLowerCase().equals("img")){
            int len = output.length();
            // Html has just appended the image placeholder as the last character, so its ImageSpan
            // covers the range len-1 to len.
            ImageSpan[] images = output.getSpans(len - 1, len, ImageSpan.class);
            
            String imgUrl = basePath + images[0].getSource();
            output.setSpan(new ImageClickSpan(this, activity, imgUrl), len - 1, len,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            
        }
    }

}
