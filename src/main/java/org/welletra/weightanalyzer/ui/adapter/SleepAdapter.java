/*
 * Renders a mixed sleep list in a RecyclerView, made of monthly header rows, individual sleep
 * record rows and blank offset rows. The item's class at each position picks which of these it is.
 * getItemViewType maps each SleepItemBase subtype to a number, createHolder inflates the matching
 * layout for that number, and bindHolder fills header or record rows from the same list. Record
 * rows show the time range, a highlighted duration, a sun marker for daytime sleep and, for night
 * sleep, an advice line. Row taps and the remove button are forwarded to SleepEventListener.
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
import org.welletra.weightanalyzer.ui.items.sleep.EmptySleepItem;
import org.welletra.weightanalyzer.ui.items.sleep.SleepItem;
import org.welletra.weightanalyzer.ui.items.sleep.SleepItemBase;
import org.welletra.weightanalyzer.ui.items.sleep.SleepRecordItem;
import org.welletra.weightanalyzer.utils.EnumLookup;
import org.welletra.weightanalyzer.utils.SpanUtils;
import org.welletra.weightanalyzer.utils.TimeFormatter;

public class SleepAdapter extends RecyclerView.Adapter {
    /**
     * Holder for spacer rows. It binds no views, and bindHolder leaves it untouched.
     */
    public static class OffsetHolder extends ButterKnifeViewHolder {
        public OffsetHolder(View view) {
            super(view);
        }
    }

    public static class HeaderHolder extends ButterKnifeViewHolder {
        @BindView(R.id.listitem_sleep_header_month)
        TextView listitem_sleep_header_month;

        @BindView(R.id.listitem_sleep_header_value)
        TextView listitem_sleep_header_value;

        public HeaderHolder(View view) {
            super(view);
        }
    }

    public static class SleepItemHolder extends ButterKnifeViewHolder {
        @BindView(R.id.listitem_sleep_item_hr)
        View listitem_sleep_item_hr;

        @BindView(R.id.listitem_sleep_item_remove)
        View listitem_sleep_item_remove;

        @BindView(R.id.listitem_sleep_item_sun)
        View listitem_sleep_item_sun;

        @BindView(R.id.listitem_sleep_item_date)
        TextView listitem_sleep_item_date;

        @BindView(R.id.listitem_sleep_item_time)
        TextView listitem_sleep_item_time;

        @BindView(R.id.listitem_sleep_item_sovet)
        TextView listitem_sleep_item_sovet;

        public SleepItemHolder(View view) {
            super(view);
        }
    }

    /**
     * Each element's class decides its row type, so getItemViewType, createHolder and bindHolder
     * must agree on that mapping.
     */
    private List<SleepItemBase> items;
    /**
     * Used only to load the format strings for the duration and advice texts.
     */
    private Context context;
    /**
     * May be null, in which case row clicks and removals are dropped.
     */
    private SleepEventListener listener;

    public interface SleepEventListener {
        void onSleepClick(SleepEntry sleep);
        void onSleepRemove(SleepEntry sleep);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ButterKnifeViewHolder holder1 = (ButterKnifeViewHolder) holder;
        bindHolder(holder1, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public SleepAdapter(List<SleepItemBase> items, Context context, SleepEventListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    /**
     * Swaps the list reference and rebinds every visible row, since no finer change information is
     * given.
     */
    public void setItems(List<SleepItemBase> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public ButterKnifeViewHolder createHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;

        // These numbers must match getItemViewType: 0 is a header, 1 is a record, 2 is an offset.
        switch (viewType) {
            case 0:
                view = inflater.inflate(R.layout.listitem_sleep_header, parent, false);
                return new HeaderHolder(view);
            case 1:
                view = inflater.inflate(R.layout.listitem_sleep_item, parent, false);
                return new SleepItemHolder(view);
            case 2:
                view = inflater.inflate(R.layout.listitem_offset, parent, false);
                return new OffsetHolder(view);
        }

        return null;
    }

    public void bindHolder(final ButterKnifeViewHolder holder, int position) {
        if (holder instanceof SleepItemHolder) {
            SleepItemHolder sleepItemHolder = (SleepItemHolder) holder;

            // A SleepItemHolder is created for type 1, which getItemViewType returns for a
            // SleepRecordItem, so the item is read as a record.
            final SleepEntry sleep = ((SleepRecordItem) items.get(position)).getRecord();
            sleepItemHolder.listitem_sleep_item_date.setText(TimeFormatter.formatTimeRange(sleep.getCreatedDate(), sleep.getStartTime(), sleep.getEndTime()));

            String amount = sleep.getDurationFormatted();
            // txt_sleep_time is a format string whose placeholder receives the duration text.
            // colorSubstring then tints that duration inside the full sentence with the primary
            // color.
            String sleepTitle = String.format(context.getString(R.string.txt_sleep_time), amount);
            CharSequence span = SpanUtils.colorSubstring(sleepTitle, amount, MyApplication.getAppComponent().getResourceManager().getColor(R.color.colorPrimary));
            sleepItemHolder.listitem_sleep_item_time.setText(span);

            sleepItemHolder.listitem_sleep_item_sun.setVisibility(sleep.getDayPart() == EnumLookup.DayPart.Day ? View.VISIBLE : View.GONE);
            // Hidden first on every bind because holders are recycled. Without this, a reused row
            // that showed advice would keep it for an in-range record.
            sleepItemHolder.listitem_sleep_item_sovet.setVisibility(View.GONE);

            // Night sleep outside the 6..9 hour range gets an advice line
            if (sleep.getDayPart() == EnumLookup.DayPart.Night) {
                // Durations are compared in minutes: 6 * 60 = 360. A 300-minute night gives diff
                // -60, so the advice shows formatDuration(60) followed by the btn_sleep_before
                // text.
                int diff = sleep.getDuration() - 6 * 60;
                if (diff < 0) {
                    sleepItemHolder.listitem_sleep_item_sovet.setVisibility(View.VISIBLE);
                    String sovetHours = TimeFormatter.formatDuration(Math.abs(diff));
                    sovetHours = sovetHours + " " + context.getString(R.string.btn_sleep_before);
                    sleepTitle = String.format(context.getString(R.string.txt_sleep_sovet), sovetHours);
                    span = SpanUtils.colorSubstring(sleepTitle, sovetHours, MyApplication.getAppComponent().getResourceManager().getColor(R.color.colorPrimary));
                    sleepItemHolder.listitem_sleep_item_sovet.setText(span);
                }

                // Second check, against 540 minutes. A 600-minute night gives 240 above, so no
                // first advice, and 60 here, giving formatDuration(60) plus the btn_sleep_after
                // text. The two conditions cannot both hold, so at most one advice is set, and 360
                // to 540 inclusive shows none.
                diff = sleep.getDuration() - 9 * 60;
                if (diff > 0) {
                    sleepItemHolder.listitem_sleep_item_sovet.setVisibility(View.VISIBLE);
                    String sovetHours = TimeFormatter.formatDuration(Math.abs(diff));
                    sovetHours = sovetHours + " " + context.getString(R.string.btn_sleep_after);
                    sleepTitle = String.format(context.getString(R.string.txt_sleep_sovet), sovetHours);
                    span = SpanUtils.colorSubstring(sleepTitle, sovetHours, MyApplication.getAppComponent().getResourceManager().getColor(R.color.colorPrimary));
                    sleepItemHolder.listitem_sleep_item_sovet.setText(span);
                }
            }

            // Both listeners capture this bind's final sleep, and rebinding replaces them, so a
            // recycled row reports its current record.
            sleepItemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onSleepClick(sleep);
                    }
                }
            });

            sleepItemHolder.listitem_sleep_item_remove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onSleepRemove(sleep);
                    }
                }
            });

        } else if (holder instanceof HeaderHolder) {
            HeaderHolder headerHolder = (HeaderHolder) holder;
            // Header holders come from type 0, which getItemViewType returns for SleepItem, so the
            // item is read as a SleepItem.
            SleepItem sleepItem = (SleepItem) items.get(position);
            headerHolder.listitem_sleep_header_month.setText(sleepItem.getMonthLabel());
            // describe receives the app-wide resource manager to build the header's value text.
            headerHolder.listitem_sleep_header_value.setText(sleepItem.describe(MyApplication.getAppComponent().getResourceManager()));
        }
    }

    /**
     * Tests the item's class in order. A class matching none of the three falls back to 1, the
     * record layout.
     */
    @Override
    public int getItemViewType(int position) {
        SleepItemBase item = items.get(position);
        if (item instanceof SleepItem) {
            return 0;
        } else if (item instanceof SleepRecordItem) {
            return 1;
        } else if (item instanceof EmptySleepItem) {
            return 2;
        }

        return 1;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
