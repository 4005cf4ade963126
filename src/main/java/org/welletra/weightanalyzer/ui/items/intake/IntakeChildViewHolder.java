/*
 * Binds one FoodEntry into a child row under a meal, showing the product name with its quantity,
 * the weight, and calories and nutrients scaled to that weight. The four nutrient columns are
 * resized to a width computed once per holder from the screen width. The formula is the same one
 * the meal row uses, so child and parent columns get equal widths.
 */
package org.welletra.weightanalyzer.ui.items.intake;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.app.MyApplication;
import org.welletra.weightanalyzer.entries.FoodEntry;
import org.welletra.weightanalyzer.utils.DeviceUtils;

public class IntakeChildViewHolder extends com.bignerdranch.expandablerecyclerview.ChildViewHolder {


    @BindView(R.id.listitem_product_name)
    TextView listitem_product_name;
    @BindView(R.id.listitem_product_weight)
    TextView listitem_product_weight;
    @BindView(R.id.listitem_product_calories)
    TextView listitem_product_calories;
    @BindView(R.id.listitem_product_proteins)
    TextView listitem_product_proteins;
    @BindView(R.id.listitem_product_fats)
    TextView listitem_product_fats;
    @BindView(R.id.listitem_product_carbohydrates)
    TextView listitem_product_carbohydrates;

    private int cellWidth;
    private Context context;

    public IntakeChildViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        ButterKnife.bind(this, itemView);
        // This is two ninths of the screen width minus padding on both sides, and integer division
        // truncates before doubling: for example (1080 - 2*30) / 9 = 113, and 113 * 2 gives 226
        // pixels.
        cellWidth = (DeviceUtils.getScreenWidth() - 2 * (int) MyApplication.getAppComponent().getResources().getDimension(R.dimen.padding_goal_cell)) / 9 * 2;
    }

    /**
     * Widths are set on every bind, before the texts, so a recycled row always gets the current
     * cell width.
     */
    public void bind(FoodEntry intake){
        applyCellWidth(listitem_product_calories);
        applyCellWidth(listitem_product_proteins);
        applyCellWidth(listitem_product_fats);
        applyCellWidth(listitem_product_carbohydrates);

        listitem_product_name.setText(String.format(context.getString(R.string.txt_product_name_with_order),
                intake.getQuantity(),
                intake.getProduct().getName()));
        listitem_product_weight.setText(String.format(MyApplication.getAppComponent().getResources().getString(R.string.txt_gr), intake.getWeight()));
        // Each value comes from the product scaled by this entry's weight. "%d" needs an integer
        // calorie type, and "%.1f" rounds to one decimal in the default locale, so 12.36 becomes
        // 12.4.
        listitem_product_calories.setText(String.format("%d", intake.getProduct().getCalories(intake.getWeight())));
        listitem_product_proteins.setText(String.format("%.1f",intake.getProduct().getProteins(intake.getWeight())));
        listitem_product_fats.setText(String.format("%.1f",intake.getProduct().getFats(intake.getWeight())));
        listitem_product_carbohydrates.setText(String.format("%.1f",intake.getProduct().getCarbohydrates(intake.getWeight())));
    }

    /**
     * The width only takes effect once the changed params are written back through
     * setLayoutParams.
     */
    private void applyCellWidth(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = cellWidth;
        view.setLayoutParams(params);
    }
}
