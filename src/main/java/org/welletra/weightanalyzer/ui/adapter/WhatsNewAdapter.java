/*
 * Shows a read-only changelog built from three parallel string arrays of dates, versions and
 * descriptions, loaded when the adapter is constructed. Row i shows entry i of each array. Every
 * row uses the same layout and holder, and the version is placed into a format string before
 * display.
 */
package org.welletra.weightanalyzer.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.app.MyApplication;

public class WhatsNewAdapter extends RecyclerView.Adapter
        <ButterKnifeViewHolder>{

    /**
     * Field initialisers run at construction, so the application component must be ready before
     * this adapter is created.
     */
    private final String[] dates = MyApplication.getAppComponent()
            .getResourceProvider().getStringArray(R.array.array_whats_new_date);
    private final String[] versions = MyApplication.getAppComponent()
            .getResourceProvider().getStringArray(R.array.array_whats_new_versions);
    private final String[] descriptions = MyApplication.getAppComponent()
            .getResourceProvider().getStringArray(R.array.array_whats_new_description);


    @Override
    public ButterKnifeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.listitem_whats_new, parent, false);
        return new WhatsNewViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ButterKnifeViewHolder viewHolder, int position) {
        WhatsNewViewHolder holder = (WhatsNewViewHolder) viewHolder;
        holder.listitem_whats_new_date.setText(dates[position]);
        // The version string is substituted into the txt_version format, so that format must take
        // one string argument.
        holder.listitem_whats_new_version.setText(String.format(MyApplication
                .getAppComponent().getResourceProvider().getString(R.string.txt_version), versions[position]));
        holder.listitem_whats_new_description.setText(descriptions[position]);

    }

    @Override
    public int getItemCount() {
        // The row count comes from descriptions alone, so the dates and versions arrays must be at
        // least as long, or binding a later row throws ArrayIndexOutOfBoundsException.
        return descriptions.length;
    }

    /**
     * Fields are package-private so the binding class in this package can assign them.
     */
    public static class WhatsNewViewHolder extends ButterKnifeViewHolder{
        @BindView(R.id.listitem_whats_new_date)
        TextView listitem_whats_new_date;
        @BindView(R.id.listitem_whats_new_version)
        TextView listitem_whats_new_version;
        @BindView(R.id.listitem_whats_new_description)
        TextView listitem_whats_new_description;


        public WhatsNewViewHolder(View itemView) {
            super(itemView);
        }
    }
}
