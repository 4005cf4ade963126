/*
 * Lists a drink log in a RecyclerView that mixes three row kinds: day headers, single drink
 * records and a spacer. getItemViewType maps each DrinkItemBase subtype to a type code,
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder fills the
 * holder from the item at that position. A tap on a record's remove button reaches the
 * OnWaterRemoveListener with that record's WaterEntry.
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
import org.welletra.weightanalyzer.entries.WaterEntry;
import org.welletra.weightanalyzer.ui.items.day.DrinkItem;
import org.welletra.weightanalyzer.ui.items.day.DrinkItemBase;
import org.welletra.weightanalyzer.ui.items.day.DrinkRecordItem;
import org.welletra.weightanalyzer.ui.items.day.EmptyDrinkItem;
import org.welletra.weightanalyzer.utils.TimeFormatter;

public class WaterAdapter extends RecyclerView.Adapter<ButterKnifeViewHolder>{

    /**
     * May be null; the click handler checks before calling it.
     */
    private OnWaterRemoveListener listener;
    private List<DrinkItemBase> items;
    private Context context;
    /**
     * Display names indexed by drink type ordinal and loaded once, so their order must match the
     * order of the drink type enum.
     */
    private String[] drinkTypes;

    public WaterAdapter(List<DrinkItemBase> items, Context context,
                        OnWaterRemoveListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
        drinkTypes = MyApplication.getAppComponent().getResourceProvider()
                .getStringArray(R.array.array_drink_types_with_space);
    }

    public void setItems(List<DrinkItemBase> items){
        this.items = items;
        // Full refresh: every visible row rebinds, with no per-item animation.
        notifyDataSetChanged();
    }

    @Override
    public ButterKnifeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ButterKnifeViewHolder vh;
        View view;
        // Codes must match getItemViewType: 0 is a header, 1 a record and 2 the spacer; any other
        // code returns null.
        switch (viewType){
            case 0: // HEADER
                view = inflater.inflate(R.layout.listitem_water_header, parent, false);
                vh = new HeaderHolder(view);
                break;
            case 2: // OFFSET
                view = inflater.inflate(R.layout.listitem_offset, parent, false);
                vh = new OffsetViewHolder(view);
                break;
            case 1:
                view = inflater.inflate(R.layout.listitem_water_item, parent, false);
                vh = new WaterItemHolder(view);
                break;
            default:
                vh = null;
                break;
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(ButterKnifeViewHolder holder, int position) {
        // The holder class decides the branch; type 1 covers every item that is neither a
        // DrinkItem nor an EmptyDrinkItem, so each such item must be a DrinkRecordItem or this
        // cast throws ClassCastException.
        if (holder instanceof WaterItemHolder){
            final WaterEntry entry = ((DrinkRecordItem) items.get(position)).getRecord();
            WaterItemHolder h = (WaterItemHolder) holder;
            h.listitem_water_item_date.setText(TimeFormatter
                    .formatDate(entry.getCreatedDate(), TimeFormatter.DateFormat.hhmm));
            // Negative values are shown as their size and marked by the red text; for example,
            // -250.7 is truncated to 250 and drawn in red.
            float value = entry.getValue();
            // The number is passed as text, so the millilitre format string must take a string
            // argument.
            String s = drinkTypes[entry.getDrinkType().ordinal()] + ", "
                    + String.format(context.getString(R.string.txt_milliliter), "" +(int) Math.abs(value));
            h.listitem_water_item_drink.setText(s);
            h.listitem_water_item_drink.setTextColor(MyApplication
                    .getAppComponent().getResourceProvider().getColor(value < 0
                    ? R.color.colorRed
                    : R.color.colorPrimary));
            // A new listener is set on each bind, so a recycled row always removes the entry it
            // currently shows.
            h.listitem_water_item_remove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.onWaterRemoveClick(entry);
                }
            });
        } else if (holder instanceof HeaderHolder) {
            // Header rows always hold a DrinkItem, because getItemViewType returns 0 only for that
            // type.
            DrinkItem drinkItem = (DrinkItem) items.get(position);
            HeaderHolder h = (HeaderHolder) holder;
            h.listitem_water_header_day.setText(drinkItem.getName());
            h.listitem_water_header_goal.setText(drinkItem
                    .describeGoal(MyApplication.getAppComponent().getResourceProvider()));
            h.listitem_water_header_drink.setText(drinkItem
                    .describeDrunk(MyApplication.getAppComponent().getResourceProvider()));
            h.listitem_water_header_lost.setText(drinkItem
                    .describeStatus(MyApplication.getAppComponent().getResourceProvider()));

            // GONE rather than INVISIBLE, so a hidden marker takes no space in the header.
            h.listitem_water_header_activity.setVisibility(drinkItem.isReachedMin() ? View.VISIBLE : View.GONE);
            h.listitem_water_header_weather.setVisibility(drinkItem.isReachedMax() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        DrinkItemBase item = items.get(position);
        if (item instanceof  DrinkItem){
            return 0;
        } else if (item instanceof EmptyDrinkItem){
            return 2;
        }
        return 1;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Fields are package-private so the binding class in this package can assign them.
     */
    public static class HeaderHolder extends ButterKnifeViewHolder{
        @BindView(R.id.listitem_water_header_day)
        TextView listitem_water_header_day;
        @BindView(R.id.listitem_water_header_goal)
        TextView listitem_water_header_goal;
        @BindView(R.id.listitem_water_header_drink)
        TextView listitem_water_header_drink;
        @BindView(R.id.listitem_water_header_lost)
        TextView listitem_water_header_lost;
        @BindView(R.id.listitem_water_header_activity)
        View listitem_water_header_activity;
        @BindView(R.id.listitem_water_header_weather)
        View listitem_water_header_weather;

        public HeaderHolder(View itemView) {
            super(itemView);
        }
    }

    public static class WaterItemHolder extends ButterKnifeViewHolder{
        @BindView(R.id.listitem_water_item_hr)
        View listitem_water_item_hr;
        @BindView(R.id.listitem_water_item_remove)
        View listitem_water_item_remove;
        @BindView(R.id.listitem_water_item_date)
        TextView listitem_water_item_date;
        @BindView(R.id.listitem_water_item_drink)
        TextView listitem_water_item_drink;

        public WaterItemHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Spacer row with nothing to bind; onBindViewHolder leaves it untouched.
     */
    public static class OffsetViewHolder extends ButterKnifeViewHolder{

        public OffsetViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Called with the record whose remove button was tapped; the adapter does not change its own
     * list, so the caller must call setItems to show the change.
     */
    public interface OnWaterRemoveListener{
        void onWaterRemoveClick(WaterEntry entry);
    }
}
