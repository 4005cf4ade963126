// Stand-in for com.facebook.share.widget.ShareButton (Facebook Android SDK, which needs an initialised
// FacebookSdk with an app id and network access): a Button that, after its click listener has run,
// hands the content set on it to the Facebook app as a plain-text share.
package com.facebook.share.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.Button;

import com.facebook.share.model.ShareContent;
import com.facebook.share.model.ShareLinkContent;

public class ShareButton extends Button {
    private ShareContent shareContent;

    public ShareButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShareContent(ShareContent shareContent) {
        this.shareContent = shareContent;
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        if (shareContent != null) {
            String quote = shareContent instanceof ShareLinkContent ? ((ShareLinkContent) shareContent).getQuote() : null;
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.setPackage("com.facebook.katana");
            intent.putExtra(Intent.EXTRA_TEXT, (quote != null ? quote + "\n\n" : "") + shareContent.getContentUrl());
            getContext().startActivity(intent);
        }
        return handled;
    }
}
