/*
 * Shows a chat image full screen. The file is decoded through KFImageUtils.decode, sampled down to
 * about the screen width, then shown in a black full-screen dialog that closes on a tap. If the
 * file cannot be decoded, only a log line is written and nothing is shown.
 */
package com.zaltetro.lib.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import java.io.File;

/**
 * File helpers for chat messages.
 */
public class KFFileUtils {

    /** Shows the image file full screen in a dialog; a tap closes it. */
    public static void viewLargeImage(File file, Context context) {
        // The screen width in pixels sets the sampling. For example, a 4000-pixel-wide photo on a
        // 1080-pixel screen samples by 2, because 4000/4 = 1000 is below 1080, and decodes about
        // 2000 pixels wide.
        Bitmap bitmap = KFImageUtils.decode(file.getAbsolutePath(), KFUtils.getScreenWidth(context));
        if (bitmap == null) {
            KFLog.d("cannot decode " + file);
            return;
        }
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView imageView = new ImageView(context);
        imageView.setImageBitmap(bitmap);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Window window = dialog.getWindow();
        // getWindow can return null, so the black background is set only when a window exists.
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
        dialog.show();
    }
}
