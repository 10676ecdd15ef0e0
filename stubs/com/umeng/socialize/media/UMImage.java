// Stands in for Umeng share's UMImage: an image by URL.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public enum CompressStyle { SCALE, QUALITY }

    public CompressStyle compressStyle = CompressStyle.QUALITY;
    final String url;

    public UMImage(Context context, String url) { this.url = url; }
}
