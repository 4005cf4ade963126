/*
 * Shows the drink types to pick from, with a divider row after every three drinks. Drink types are
 * sorted by type id once, and toDrinkIndex maps adapter positions back to drink indexes.
 * getItemViewType and getItemCount follow the same every-fourth-row rule, so the three must change
 * together. Binding marks the selected drink, shows a lock on drinks that need the full version,
 * and passes the drink and its availability to the listener on click.
 */
package org.welletra.weightanalyzer.ui.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import java.util.Arrays;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.analytics.AppPreferences;
import org.welletra.weightanalyzer.app.MyApplication;
import org.welletra.weightanalyzer.utils.DeviceUtils;
import org.welletra.weightanalyzer.utils.EnumLookup.DrinkType;
import org.welletra.weightanalyzer.utils.EnumLookup.PurchaseState;

public class AddWaterAdapter extends RecyclerView.Adapter<ButterKnifeViewHolder> {

    private OnWaterClickListener listener;
    /**
     * Sorted in place in the constructor, so the order is by type id, not by declaration.
     */
    private DrinkType[] drinkTypes = DrinkType.values();
    /**
     * Indexed by DrinkType ordinal, whatever the sorted order of drinkTypes.
     */
    private String[] drinkNames;
    /**
     * Holds a drink index as produced by toDrinkIndex, not an adapter position; binding compares
     * it with each row's drink index.
     */
    private int selectedPosition;

    public AddWaterAdapter(Context context, OnWaterClickListener listener) {
        super();

        Arrays.sort(drinkTypes, (a, b) -> compareDrinkTypes(a, b));
        drinkNames = context.getResources().getStringArray(R.array.array_drink_types);
        this.listener = listener;
        selectedPosition = 0;
    }

    private static int compareDrinkTypes(DrinkType lhs, DrinkType rhs) {
        return DeviceUtils.compareInts(lhs.getTypeId(), rhs.getTypeId());
    }

    /**
     * Rebinds every row, so the old selection loses its highlight and the new one gets it.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    // Every fourth row is a divider, so skip those when mapping to a drink
    public int toDrinkIndex(int pos) {
        // Example: position 5 has 6/4 = 1 divider before it, giving drink index 4; position 8 has
        // 9/4 = 2, giving drink index 6.
        int space = (pos + 1) / 4;
        return pos - space;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 3, 7, 11 and so on get type 0 (divider), and the rest get type 1 (drink);
        // position 0 is tested separately but would be type 1 anyway.
        return (position == 0 || (position + 1) % 4 != 0) ? 1 : 0;
    }

    public static class HeaderViewHolder extends ButterKnifeViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class WaterTypeHolder extends ButterKnifeViewHolder {

        @BindView(R.id.bg_water_type)
        View bg_water_type;
        @BindView(R.id.btn_water_type)
        AppCompatImageView btn_water_type;
        @BindView(R.id.img_water_lock)
        View img_water_lock;
        @BindView(R.id.txt_water_type)
        TextView txt_water_type;

        public WaterTypeHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public ButterKnifeViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case 0: {
                View view = inflater.inflate(R.layout.listitem_water_hr, parent, false);
                return new HeaderViewHolder(view);
            }
            case 1: {
                View view = inflater.inflate(R.layout.listitem_water_type, parent, false);
                return new WaterTypeHolder(view);
            }
        }
        return null;
    }

    @Override
    public void onBindViewHolder(ButterKnifeViewHolder viewHolder, int pos) {
        // Divider rows have nothing to bind.
        if (viewHolder instanceof WaterTypeHolder) {
            int position = toDrinkIndex(pos);
            DrinkType drinkType = drinkTypes[position];
            WaterTypeHolder holder = (WaterTypeHolder) viewHolder;

            holder.txt_water_type.setText(drinkNames[drinkType.ordinal()]);
            // The selected drink's label is drawn in full black, the others in the lighter black
            // colour.
            holder.txt_water_type.setTextColor(MyApplication.getAppComponent().getResourceProvider().getColor(position == selectedPosition ? R.color.colorBlack : R.color.colorBlackT54));

            // Every drink is available with the full version; otherwise the lock shows, except for
            // Water, which the switch below unlocks.
            boolean isAvailable = AppPreferences.getInstance().getFullType() == PurchaseState.Full;
            holder.img_water_lock.setVisibility(isAvailable ? View.INVISIBLE : View.VISIBLE);

            switch (drinkType) {
                case Water:
                    holder.btn_water_type.setImageResource(R.drawable.img_water_glass);
                    // special case, available for free
                    isAvailable = true;
                    holder.img_water_lock.setVisibility(View.INVISIBLE);
                    break;
                case GazWater:
                    holder.btn_water_type.setImageResource(R.drawable.img_gas_water_glass);
                    break;
                case Milk:
                    holder.btn_water_type.setImageResource(R.drawable.img_milk_glass);
                    break;
                case Tea:
                    holder.btn_water_type.setImageResource(R.drawable.img_tea_glass);
                    break;
                case Coffee:
                    holder.btn_water_type.setImageResource(R.drawable.img_coffee_glass);
                    break;
                case Cocoa:
                    holder.btn_water_type.setImageResource(R.drawable.img_cocoa_glass);
                    break;
                case Lemonad:
                    holder.btn_water_type.setImageResource(R.drawable.img_lemon_glass);
                    break;
                case Juice:
                    holder.btn_water_type.setImageResource(R.drawable.img_juice_glass);
                    break;
                case Alhogol:
                    holder.btn_water_type.setImageResource(R.drawable.img_alhogol_glass);
                    break;
                case AnotherDrink:
                    holder.btn_water_type.setImageResource(R.drawable.img_other_glass);
                    break;
            }

           // The highlight background uses the same selection test as the label colour.
           holder.bg_water_type.setVisibility(position == selectedPosition ? View.VISIBLE : View.INVISIBLE);
           // isAvailable is reassigned above, so the lambda needs a final copy to capture.
           final boolean available = isAvailable;
           holder.itemView.setOnClickListener((v) -> onItemClick(drinkType, available, v));
        }
    }

    private void onItemClick(DrinkType drinkType, boolean isAvailable, View v)
    {
        if (listener != null)
            listener.onWaterClick(drinkType, isAvailable);
    }

    @Override
    public int getItemCount() {
        // Adds one divider row per three drinks: with 10 drink types this gives 10 + 3 = 13 rows,
        // with dividers at 3, 7 and 11, and the last row, 12, maps to drink index 9.
        return drinkTypes.length + drinkTypes.length / 3;
    }

    /**
     * isAvailable is true for Water, and for every drink once the purchase state is Full.
     */
    public interface OnWaterClickListener {
        public void onWaterClick(DrinkType drinkType, boolean isAvailable);
    }
}
