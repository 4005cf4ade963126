/*
 * Shows a mixed list of health-record rows and plain text header rows in a RecyclerView.
 * getItemViewType marks each position as header (0) or record (1), onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder casts the list entry back to the type its holder expects.
 * Record rows pass remove taps and row taps to an optional listener, together with the underlying
 * record. Header rows just show their note text. The list is shared by reference, so changing it
 * in place needs a notify call or setItems.
 */
package org.welletra.weightanalyzer.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import java.util.List;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.app.MyApplication;
import org.welletra.weightanalyzer.model.HealthRecord;
import org.welletra.weightanalyzer.ui.items.notes.NoteItem;
import org.welletra.weightanalyzer.ui.items.notes.NoteItemBase;
import org.welletra.weightanalyzer.ui.items.notes.RecordItem;
import org.welletra.weightanalyzer.utils.TimeFormatter;

public class HealthAdapter extends RecyclerView.Adapter<ButterKnifeViewHolder> {

    /**
     * Entries decide the view types. NoteItem instances become headers, and every other entry is
     * cast to RecordItem when bound, so any other NoteItemBase subtype fails at bind time.
     */
    private List<NoteItemBase> items;
    private HealthItemListener listener;

    public HealthAdapter(List<NoteItemBase> items, HealthItemListener listener) {
        this.items = items;
        this.listener = listener;
    }

    /**
     * Replaces the whole list and redraws every row; no per-item change is reported.
     */
    public void setItems(List<NoteItemBase> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public ButterKnifeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case (0):
                View headerView = inflater.inflate(R.layout.listitem_header, parent, false);
                return new HeaderHolder(headerView);
            case (1):
                View healthView = inflater.inflate(R.layout.listitem_health, parent, false);
                return new HealthItemHolder(healthView);
        }

        // Only reached for a view type other than 0 or 1, which getItemViewType never returns.
        return null;
    }

    @Override
    public void onBindViewHolder(ButterKnifeViewHolder holder, int position) {
        if (holder instanceof HealthItemHolder) {
            RecordItem item = (RecordItem) items.get(position);
            HealthRecord record = item.getRecord();
            HealthItemHolder healthHolder = (HealthItemHolder) holder;
            // The date line is filled here, while the sample slots and the comment are filled by
            // the holder's bind.
            healthHolder.listitem_health_item_date.setText(TimeFormatter.formatDate(
                    record.getCreatedDate(), TimeFormatter.DateFormat.Full));
            healthHolder.bind(item);
            // Listeners are set again on every bind, so a recycled holder reports the record now
            // at its position and not one bound earlier.
            healthHolder.listitem_health_item_remove.setOnClickListener(view -> onRemoveClicked(record, view));
            holder.itemView.setOnClickListener(view -> onItemClicked(record, view));
        } else if (holder instanceof HeaderHolder) {
            HeaderHolder header = (HeaderHolder) holder;
            NoteItem item = (NoteItem) items.get(position);
            header.listitem_header.setText(item.getNote());
        }
    }

    /**
     * Without a listener, taps on the remove control are ignored.
     */
    private void onRemoveClicked(HealthRecord record, View view) {
        if (listener != null) {
            listener.onItemRemove(record);
        }
    }

    private void onItemClicked(HealthRecord record, View view) {
        if (listener != null) {
            listener.onItemClick(record);
        }
    }

    @Override
    public int getItemViewType(int position) {
        NoteItemBase item = items.get(position);
        // Any entry that is not a NoteItem maps to type 1, the record layout.
        return item instanceof NoteItem ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class HeaderHolder extends ButterKnifeViewHolder {

        @BindView(R.id.listitem_header)
        TextView listitem_header;

        public HeaderHolder(View itemView) {
            super(itemView);
        }
    }

    public static class HealthItemHolder extends ButterKnifeViewHolder {

        @BindView(R.id.litistem_health_child_title_1)
        TextView litistem_health_child_title_1;

        @BindView(R.id.litistem_health_child_value_1)
        TextView litistem_health_child_value_1;

        @BindView(R.id.litistem_health_child_title_2)
        TextView litistem_health_child_title_2;

        @BindView(R.id.litistem_health_child_value_2)
        TextView litistem_health_child_value_2;

        @BindView(R.id.litistem_health_child_title_3)
        TextView litistem_health_child_title_3;

        @BindView(R.id.litistem_health_child_value_3)
        TextView litistem_health_child_value_3;

        @BindView(R.id.litistem_health_child_title_4)
        TextView litistem_health_child_title_4;

        @BindView(R.id.litistem_health_child_value_4)
        TextView litistem_health_child_value_4;

        @BindView(R.id.litistem_health_child_title_5)
        TextView litistem_health_child_title_5;

        @BindView(R.id.litistem_health_child_value_5)
        TextView litistem_health_child_value_5;

        @BindView(R.id.litistem_health_child_value_8)
        TextView litistem_health_child_value_8;

        @BindView(R.id.listitem_health_child_layout_1)
        View listitem_health_child_layout_1;

        @BindView(R.id.listitem_health_child_layout_2)
        View listitem_health_child_layout_2;

        @BindView(R.id.listitem_health_child_layout_3)
        View listitem_health_child_layout_3;

        @BindView(R.id.listitem_health_child_layout_4)
        View listitem_health_child_layout_4;

        @BindView(R.id.listitem_health_item_date)
        TextView listitem_health_item_date;

        @BindView(R.id.listitem_health_item_remove)
        View listitem_health_item_remove;

        /**
         * Index-ordered copies of the five title and value slots, so the sample at position n
         * writes to slot n.
         */
        private final TextView[] titleViews;
        private final TextView[] valueViews;

        public HealthItemHolder(View itemView) {
            super(itemView);
            titleViews = new TextView[5];
            valueViews = new TextView[5];

            // The arrays copy whatever the bound fields hold at this point, so they depend on the
            // base constructor having already bound the views; otherwise they would hold nulls.
            titleViews[0] = litistem_health_child_title_1;
            titleViews[1] = litistem_health_child_title_2;
            titleViews[2] = litistem_health_child_title_3;
            titleViews[3] = litistem_health_child_title_4;
            titleViews[4] = litistem_health_child_title_5;
            valueViews[0] = litistem_health_child_value_1;
            valueViews[1] = litistem_health_child_value_2;
            valueViews[2] = litistem_health_child_value_3;
            valueViews[3] = litistem_health_child_value_4;
            valueViews[4] = litistem_health_child_value_5;
        }

        /**
         * Resets every slot first because holders are reused, then reveals one title/value pair
         * per sample in list order.
         */
        public void bind(RecordItem item) {
            List<HealthRecord.Sample> samples = item.getRecord().getSamples();

            // Containers appear by sample count: three or four samples show the second container,
            // and five or more also show the third. For example, 3 samples gives 3 > 2 true and 3
            // > 4 false.
            listitem_health_child_layout_2.setVisibility(samples.size() > 2 ? View.VISIBLE : View.GONE);
            listitem_health_child_layout_3.setVisibility(samples.size() > 4 ? View.VISIBLE : View.GONE);
            // The comment container shows only when the comment string is non-empty.
            listitem_health_child_layout_4.setVisibility(!item.getRecord().getComment().isEmpty() ? View.VISIBLE : View.GONE);

            for (TextView title : titleViews) {
                title.setVisibility(View.GONE);
            }

            for (TextView text : valueViews) {
                text.setVisibility(View.GONE);
            }

            litistem_health_child_value_8.setText(item.getRecord().getComment());

            // The measure's ordinal is used as the index into this array, so the string array must
            // list its labels in the enum's declaration order.
            String[] labels = MyApplication
                    .getAppComponent()
                    .getResourceProvider()
                    .getStringArray(R.array.array_health);

            int index = 0;
            // Only five slots exist, so this loop expects at most five samples.
            for (HealthRecord.Sample sample : samples) {
                titleViews[index].setVisibility(View.VISIBLE);
                valueViews[index].setVisibility(View.VISIBLE);
                titleViews[index].setText(labels[sample.getMeasure().ordinal()]);
                // Formatting is left to HealthRecord, which is given the measure along with both
                // the primary and the second value.
                valueViews[index].setText(HealthRecord.formatValue(sample.getMeasure(), sample.getValue(),
                        sample.getSecondValue()));
                index++;
            }
        }
    }

    /**
     * Callbacks receive the record itself rather than its position, so callers need not map
     * positions back through the item list.
     */
    public interface HealthItemListener {
        void onItemRemove(HealthRecord record);

        void onItemClick(HealthRecord record);
    }
}
