package com.cn.bravetro.helper.render;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;

import java.io.File;

/**
 * Click target over an inline image; opens the file at imagePath with ACTION_VIEW.
 */
final class ImageClickSpan extends ClickableSpan {
    
    final ImgTagHandler owner;
    
    private Activity activity;
    private String imagePath;
    
    public ImageClickSpan(ImgTagHandler owner, Activity activity, String imagePath) {
        this.owner = owner;
        this.activity = activity;
        this.imagePath = imagePath;
    }

    /**
     * Does nothing but log when the file no longer exists.
     */
    @Override
    public final void onClick(View widget) {
        File imageFile = new File(imagePath);
        System.out.println("on image click path:" + imagePath);
        
        if (imageFile.exists()) {

            Intent intent = new Intent();
            
            intent.setAction(Intent.ACTION_VIEW);
            
            // A file URI is passed to another app, so the viewer must be able to read the path.
            Uri uri = Uri.fromFile(imageFile);
            
            intent.setDataAndType(uri, "image/*");
            activity.startActivity(intent);
        } else {
            System.out.println(" does not exists!");
        }

    }
}
