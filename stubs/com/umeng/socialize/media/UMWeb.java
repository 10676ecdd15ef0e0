// Stands in for Umeng share's UMWeb: a web page to share, with title, description and thumbnail.
package com.umeng.socialize.media;

import android.content.Intent;

public class UMWeb {
    private final String url;
    private String title = "", description = "";
    private UMImage thumb;

    public UMWeb(String url) { this.url = url; }

    public void setTitle(String title) { this.title = title; }

    public void setDescription(String description) { this.description = description; }

    public void setThumb(UMImage thumb) { this.thumb = thumb; }

    /** This page as an ACTION_SEND text intent. */
    public Intent toIntent() {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title).putExtra(Intent.EXTRA_TEXT, title + "\n" + description + "\n" + url);
        if (thumb != null) intent.putExtra("thumb", thumb.url);
        return intent;
    }
}
