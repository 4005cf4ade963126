/*
 * Binds WhatsNewActivity's single RecyclerView by id with a class check and nulls it in unbind. A
 * second unbind throws.
 */
package org.welletra.weightanalyzer.ui.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.welletra.weightanalyzer.R;

public class WhatsNewActivity_ViewBinding implements Unbinder {
    private WhatsNewActivity target;

    public WhatsNewActivity_ViewBinding(WhatsNewActivity whatsNewActivity, View view) {
        this.target = whatsNewActivity;
        whatsNewActivity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        WhatsNewActivity target = this.target;
        // The first unbind cleared this.target, so a repeated call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
