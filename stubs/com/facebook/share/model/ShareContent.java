// Stand-in for com.facebook.share.model.ShareContent (Facebook Android SDK; its ShareButton needs an
// initialised FacebookSdk with an app id): the content a ShareButton shares, here only its link.
package com.facebook.share.model;

import android.net.Uri;

public abstract class ShareContent {
    private final Uri contentUrl;

    protected ShareContent(Uri contentUrl) {
        this.contentUrl = contentUrl;
    }

    public Uri getContentUrl() {
        return contentUrl;
    }
}
