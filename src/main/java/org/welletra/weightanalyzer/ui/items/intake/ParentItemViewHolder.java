/*
 * Binds one meal row of the expandable intake list, or an empty offset row for a placeholder. A
 * meal row shows the meal name with a formatted time, the total weight, and totals of calories,
 * proteins, fats and carbohydrates in columns sized like the child rows. Tapping the row body
 * reports the meal to the listener, and tapping the arrow toggles expansion. The arrow's angle
 * follows the expansion state, set instantly in setExpanded and animated in onExpansionToggled.
 */
package org.welletra.weightanalyzer.ui.items.intake;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.app.MyApplication;
import org.welletra.weightanalyzer.ui.adapter.IntakeAdapter;
import org.welletra.weightanalyzer.utils.DeviceUtils;
import org.welletra.weightanalyzer.utils.TimeFormatter;

public class ParentItemViewHolder extends com.bignerdranch.expandablerecyclerview.ParentViewHolder {


    @BindView(R.id.listitem_layout_offset)
    View listitem_layout_offset;
    @BindView(R.id.listitem_layout_item)
    View listitem_layout_item;
    @BindView(R.id.listitem_intake_title)
    TextView listitem_intake_title;
    @BindView(R.id.listitem_intake_weight)
    TextView listitem_intake_weight;
    @BindView(R.id.listitem_intake_arrow)
    View listitem_intake_arrow;
    @BindView(R.id.listitem_product_calories)
    TextView listitem_product_calories;
    @BindView(R.id.listitem_product_proteins)
    TextView listitem_product_proteins;
    @BindView(R.id.listitem_product_fats)
    TextView listitem_product_fats;
    @BindView(R.id.listitem_product_carbohydrates)
    TextView listitem_product_carbohydrates;

    private Context context;
    /**
     * May be null, and then clicks on the row body do nothing.
     */
    private IntakeAdapter.OnIntakeClickListener listener;

    private int cellWidth;

    public ParentItemViewHolder(View itemView, IntakeAdapter.OnIntakeClickListener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        context = itemView.getContext();
        this.listener = listener;

        // Same formula as the child rows: two ninths of the screen width minus padding on both
        // sides, truncated before doubling.
        cellWidth = (DeviceUtils.getScreenWidth() - 2 * (int) MyApplication.getAppComponent().getResources().getDimension(R.dimen.padding_goal_cell))/ 9 * 2;
    }

    public void bind(ExpandableIntakeItem intake) {
        // Anything that is not a PlaceholderItem is cast to IntakeItem, so any other
        // ExpandableIntakeItem subtype would throw ClassCastException.
        if (intake instanceof PlaceholderItem) {
            showPlaceholder();
        } else {
            bindIntake((IntakeItem) intake);
        }
    }

    /**
     * Holders are recycled and may still show a meal, so both layouts' visibility is reset here
     * and the row click is cleared.
     */
    public void showPlaceholder() {
        listitem_layout_item.setVisibility(View.GONE);
        listitem_layout_offset.setVisibility(View.VISIBLE);
        itemView.setOnClickListener(null);
    }

    private void applyCellWidth(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = cellWidth;
        view.setLayoutParams(params);
    }

    private void bindIntake(IntakeItem intake) {
        listitem_layout_offset.setVisibility(View.GONE);
        listitem_layout_item.setVisibility(View.VISIBLE);

        // Only the inner layout and the arrow take clicks, and the row view itself carries no
        // listener.
        itemView.setOnClickListener(null);


        // The title combines the meal name with TimeFormatter.formatMinutes applied to the meal
        // type value.
        listitem_intake_title.setText(String.format(context.getString(R.string.txt_type_intake_with_time),
                intake.getIntake().getName(),
                TimeFormatter.formatMinutes(intake.getIntake().getMealType())));
        listitem_intake_weight.setText(String.format(MyApplication.getAppComponent().getResources().getString(R.string.txt_gr), intake.getIntake().getTotalWeight()));

        // properly size parent columns
        applyCellWidth(listitem_product_calories);
        applyCellWidth(listitem_product_proteins);
        applyCellWidth(listitem_product_fats);
        applyCellWidth(listitem_product_carbohydrates);

        // and fill them with data
        listitem_product_calories.setText(String.format("%d", intake.getIntake().getTotalCalories()));
        listitem_product_proteins.setText(String.format("%.1f", intake.getIntake().getTotalProteins()));
        listitem_product_fats.setText(String.format("%.1f", intake.getIntake().getTotalFats()));
        listitem_product_carbohydrates.setText(String.format("%.1f", intake.getIntake().getTotalCarbohydrates()));

        // The lambda captures this bind's item, so each rebind replaces the listener with one for
        // the current meal.
        listitem_layout_item.setOnClickListener(v -> onIntakeItemClick(intake, v));
        listitem_intake_arrow.setOnClickListener(this::onArrowClick);
    }

    private void onIntakeItemClick(IntakeItem intake, View view) {
        if (listener != null) {
            listener.onIntakeClick(intake.getIntake());
        }
    }

    private void onArrowClick(View v) {
        // Toggling is handed to the base class's expandView or collapseView, chosen by the current
        // state.
        if (isExpanded()) {
            collapseView();
        } else {
            expandView();
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void setExpanded(boolean expanded) {
        // Sets the arrow's resting angle without animation: 180 degrees when expanded, 0 when
        // collapsed.
        super.setExpanded(expanded);

        if (expanded) {
            listitem_intake_arrow.setRotation(180f);
        } else {
            listitem_intake_arrow.setRotation(0f);
        }
    }

    @Override
    public void onExpansionToggled(boolean isExpansion) {
        super.onExpansionToggled(isExpansion);

        RotateAnimation rotateAnimation;
        // The animation starts 180 degrees away from the arrow's rotation, forward when
        // isExpansion is true and backward otherwise. It ends at zero offset and turns around the
        // view's centre, so the arrow settles at the rotation the view already holds.
        if (isExpansion) {
            rotateAnimation = new RotateAnimation(180f, 0f,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        } else {
            rotateAnimation = new RotateAnimation(-180f, 0f,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        }

        rotateAnimation.setDuration(200);
        // Keeps the last frame applied after the 200 ms run ends.
        rotateAnimation.setFillAfter(true);
        listitem_intake_arrow.startAnimation(rotateAnimation);
    }
}
