/*
 * Lists sleep entries in a RecyclerView, one read-only row per entry. Each row shows the entry's
 * date, its start-to-end times, a highlighted duration sentence and a sun marker for daytime
 * sleep. Creation and binding go through createSleepItemHolder and bindSleepItemHolder, both
 * reading the shared entry list that setItems replaces. It has a single row type and attaches no
 * click handling.
 */
package org.welletra.weightanalyzer.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import java.util.List;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.app.MyApplication;
import org.welletra.weightanalyzer.entries.SleepEntry;
import org.welletra.weightanalyzer.utils.EnumLookup;
import org.welletra.weightanalyzer.utils.SpanUtils;
import org.welletra.weightanalyzer.utils.TimeFormatter;

public class SleepMainAdapter extends RecyclerView.Adapter {
    public static class SleepItemHolder extends ButterKnifeViewHolder {
        @BindView(R.id.listitem_sleep_item_sun)
        View listitem_sleep_item_sun;

        @BindView(R.id.listitem_sleep_item_date)
        TextView listitem_sleep_item_date;

        @BindView(R.id.listitem_sleep_item_time)
        TextView listitem_sleep_item_time;

        @BindView(R.id.listitem_sleep_item_amount)
        TextView listitem_sleep_item_amount;

        public SleepItemHolder(View view) {
            super(view);
        }
    }

    /**
     * Indexed directly by adapter position, and its size is the row count.
     */
    private List<SleepEntry> items;
    /**
     * Needed only to load the txt_your_sleep format string.
     */
    private Context context;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // createSleepItemHolder only returns SleepItemHolder, so this cast matches.
        SleepItemHolder holder1 = (SleepItemHolder) holder;
        bindSleepItemHolder(holder1, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createSleepItemHolder(parent, viewType);
    }

    public SleepMainAdapter(List<SleepEntry> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public void setItems(List<SleepEntry> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public SleepItemHolder createSleepItemHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false, so RecyclerView adds the row itself while parent still supplies
        // the layout params.
        View view = inflater.inflate(R.layout.listitem_sleep_main_item, parent, false);
        return new SleepItemHolder(view);
    }

    public void bindSleepItemHolder(final SleepItemHolder holder, int position) {
        final SleepEntry sleep = items.get(position);

        // The date uses the ddmmyy pattern. The time range is formatted separately below, from
        // start and end.
        holder.listitem_sleep_item_date.setText(TimeFormatter.formatDate(sleep.getCreatedDate(), TimeFormatter.DateFormat.ddmmyy) );
        String amount = sleep.getDurationFormatted();
        String sleepTitle = String.format(context.getString(R.string.txt_your_sleep), amount);
        // Tints only the duration inside the formatted sentence, using the app's primary color
        // from the shared resource manager.
        CharSequence span = SpanUtils.colorSubstring(sleepTitle, amount, MyApplication.getAppComponent().getResourceManager().getColor(R.color.colorPrimary));
        holder.listitem_sleep_item_amount.setText(span);
        holder.listitem_sleep_item_time.setText(TimeFormatter.formatSleepRange(sleep.getStartTime(), sleep.getEndTime()));
        // Set on every bind, to either visible or gone, so a recycled row never keeps the marker
        // of a previous entry.
        holder.listitem_sleep_item_sun.setVisibility(sleep.getDayPart() == EnumLookup.DayPart.Day ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
