/*
 * Base RecyclerView holder that binds its annotated view fields from the row view as soon as it is
 * constructed.
 */
package org.welletra.weightanalyzer.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public class ButterKnifeViewHolder extends RecyclerView.ViewHolder {

    public ButterKnifeViewHolder(View itemView) {
        super(itemView);
        // Binding runs in this constructor, so subclass fields are filled before the subclass
        // constructor body continues.
        ButterKnife.bind(this, itemView);
    }
}
