/*
 * Feeds a RecyclerView with a mixed list of header, goal-summary and weight-measure rows, and
 * tracks which measure rows the user has ticked. getItemViewType maps each MeasureListItem class
 * to a view type, onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder
 * fills it. Every bind reads the latest measure and the user's unit system from DataProvider.
 * Checkbox state lives on each item's data object rather than in the views, so clearSelection and
 * getSelectedMeasures read and write that shared state. Callers swap the whole list and goal
 * through updateItems.
 */
package org.welletra.weightanalyzer.ui.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.app.MyApplication;
import org.welletra.weightanalyzer.data.DataProvider;
import org.welletra.weightanalyzer.model.Measure;
import org.welletra.weightanalyzer.model.UserProfile;
import org.welletra.weightanalyzer.model.WeightGoal;
import org.welletra.weightanalyzer.ui.items.measure.GoalItem;
import org.welletra.weightanalyzer.ui.items.measure.HeaderItem;
import org.welletra.weightanalyzer.ui.items.measure.MeasureItem;
import org.welletra.weightanalyzer.ui.items.measure.MeasureListItem;
import org.welletra.weightanalyzer.ui.views.CircleWithArcProgress;
import org.welletra.weightanalyzer.utils.EnumLookup;
import org.welletra.weightanalyzer.utils.TimeFormatter;

public class EditMeasureAdapter extends RecyclerView.Adapter<ButterKnifeViewHolder> {
  /**
   * Rows in display order; the adapter keeps this list reference, so changes the caller makes to
   * it show up on the next bind.
   */
  private List<MeasureListItem> items;
  private Context context;
  /**
   * Goal shown by the goal row and used to colour measure changes; measure rows treat a null goal
   * as no highlighting.
   */
  private WeightGoal goal;

  public EditMeasureAdapter(List<MeasureListItem> items, Context context,
                            WeightGoal goal) {
    this.items = items;
    this.context = context;
    this.goal = goal;
  }

  /**
   * Replaces both the list and the goal, then redraws every row, since notifyDataSetChanged
   * carries no per-item change detail.
   */
  public void updateItems(List<MeasureListItem> items, WeightGoal goal) {
    this.items = items;
    this.goal = goal;
    notifyDataSetChanged();
  }

  @Override
  public ButterKnifeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    View view;
    // Each view type gets its own layout and holder class; onBindViewHolder later picks its branch
    // by holder class, not by viewType.
    switch (viewType) {
      case 0:
        view = inflater.inflate(R.layout.listitem_header, parent, false);
        return new HeaderHolder(view);
      case 1:
        view = inflater.inflate(R.layout.listitem_measure_edit, parent, false);
        return new EditMeasureHolder(view);
      case 2:
        view = inflater.inflate(R.layout.listitem_measure_goal, parent, false);
        return new GoalHolder(view);
    }
    return null;
  }

  @Override
  public void onBindViewHolder(ButterKnifeViewHolder viewHolder, int position) {
    // The item is fetched before branching; only the header branch casts it, and the measure
    // branch captures it in the checkbox listener.
    MeasureListItem item = items.get(position);
    if (viewHolder instanceof HeaderHolder) {
      HeaderHolder holder = (HeaderHolder) viewHolder;
      holder.litistem_measure_header.setText(((HeaderItem) item).getHeader().getText());
    } else if (viewHolder instanceof GoalHolder) {
      // The parameter label is taken from this string array by the goal's measure type ordinal, so
      // the array must list labels in the enum's order.
      String[] parameters = MyApplication.getAppComponent().getResourceManager().getStringArray(R.array.array_measures);
      // The goal card measures progress against the most recent stored measure, not against any
      // row in the list.
      Measure activeMeasure = DataProvider.getLastMeasure();
      GoalHolder holder = (GoalHolder) viewHolder;
      holder.listitem_goal_parameter.setText(parameters[goal.getMeasureType().ordinal()]);
      // The active title's wording depends on the latest body weight, through the goal's direction
      // text resource.
      holder.listitem_goal_value_active_title.setText(String.format(context.getString(R.string.txt_goal_value_active), context.getString(goal.getDirectionTextRes(activeMeasure.getBodyWeight()))));
      holder.listitem_goal_value_left_title.setText(String.format(context.getString(R.string.txt_goal_value_left), context.getString(goal.getLeftTextRes())));
      // sign is 1 for a Gain goal and -1 otherwise: for a Lose goal a signedDeviation of -3
      // becomes active 3, while for a Gain goal it stays -3 and is shown in red.
      int sign = goal.getDirection() == EnumLookup.Goal.Gain ? 1 : -1;
      float active = sign * activeMeasure.signedDeviation(goal);
      float left = activeMeasure.absDeviation(goal);
      float delta = goal.getChangeFromStart();
      // A negative active value is drawn in red and any other in the primary colour; the text
      // always shows the absolute value.
      holder.listitem_goal_value_active.setTextColor(MyApplication.getAppComponent().getResourceManager().getColor(active < 0 ? R.color.colorRed : R.color.colorPrimary));
      holder.listitem_goal_value_active.setText(Measure.formatValue(goal.getMeasureType(), Math.abs(active)));
      holder.listitem_goal_value_left.setText(Measure.formatValue(goal.getMeasureType(), left));
      // Progress is the percentage of delta covered, truncated to int and floored at 0: active 3
      // with delta 4 gives (int) 75.0 = 75, and any negative active gives 0.
      int progress = active < 0 ? 0 : (int) (100 * active / delta);
      // Past the target the ring is capped at 100 and the remaining-value block is hidden; active
      // 5 with delta 4 would otherwise compute 125.
      if (active > delta) {
        progress = 100;
        holder.listitem_goal_value_left_layout.setVisibility(View.GONE);
      } else {
        holder.listitem_goal_value_left_layout.setVisibility(View.VISIBLE);
      }
      // The target weight is converted with kgToPounds only in imperial mode; otherwise the stored
      // value is shown.
      if (DataProvider.getUser().getUnitSystem() != EnumLookup.UnitSystem.Imperial) {
        holder.listitem_goal_measure_value.setText(String.format(context.getString(R.string.txt_value), goal.getCurrentValue()));
      } else {
        holder.listitem_goal_measure_value.setText(String.format(context.getString(R.string.txt_value), UserProfile.kgToPounds(goal.getCurrentValue())));
      }
      // The unit label follows the same unit-system check as the value above: pound in imperial
      // mode, kg otherwise.
      holder.listitem_goal_measure_attr.setText(DataProvider.getUser().getUnitSystem() == EnumLookup.UnitSystem.Imperial ? R.string.txt_only_pound : R.string.txt_only_kg);

      holder.listitem_goal_progress.setProgress(progress);
      // A finishedAt of 0 hides the days-left block; any other value shows the number of days from
      // now until that time.
      if (goal.getFinishedAt() != 0) {
        holder.listitem_goal_days_left_layout.setVisibility(View.VISIBLE);
        holder.listitem_goal_days_left.setText(String.format(MyApplication.getAppComponent().getResourceManager().getString(R.string.txt_abbr_day),
            TimeFormatter.daysBetween(System.currentTimeMillis(), goal.getFinishedAt())));
      } else {
        holder.listitem_goal_days_left_layout.setVisibility(View.GONE);
      }
      // The motivation text is chosen from the final progress, after the cap at 100.
      holder.listitem_goal_info.setText(goal.getMotivation(progress));
    } else {
      EditMeasureHolder holder = (EditMeasureHolder) viewHolder;
      // The listener is replaced before setChecked, so restoring this item's state on a recycled
      // holder fires only the new listener and never writes into the item the holder showed
      // before.
      holder.listitem_measure_checkbox.setOnCheckedChangeListener((root, checked) -> setItemChecked(item, root, checked));
      holder.listitem_measure_checkbox.setChecked(item.getData().isChecked());
      holder.litistem_measure_date.setText(TimeFormatter.formatDate(item.getData().getCurrent().getDate(), TimeFormatter.DateFormat.Full));
      if (DataProvider.getUser().getUnitSystem() == EnumLookup.UnitSystem.Imperial) {
        holder.litistem_measure_value.setText(String.format(MyApplication.getAppComponent().getResourceManager().getString(R.string.txt_lbs), UserProfile.kgToPounds(item.getData().getCurrent().getBodyWeight())));
      } else {
        holder.litistem_measure_value.setText(String.format(MyApplication.getAppComponent().getResourceManager().getString(R.string.txt_kg), item.getData().getCurrent().getBodyWeight()));
      }
      // Defaults used when there is no previous measure or the change is not highlighted: flat
      // icon, black at 54% opacity.
      int icon = R.drawable.ic_graph_equal;
      int color = R.color.colorBlack;
      float alpha = 0.54f;
      if (item.getData().getPrevious() != null) {
        // diff is current minus previous weight in kg; in imperial mode it is recomputed from the
        // two converted weights, so it is expressed in pounds.
        float diff = item.getData().getCurrent().getBodyWeight() - item.getData().getPrevious().getBodyWeight();
        if (DataProvider.getUser().getUnitSystem() == EnumLookup.UnitSystem.Imperial) {
          diff = UserProfile.kgToPounds(item.getData().getCurrent().getBodyWeight()) - UserProfile.kgToPounds(item.getData().getPrevious().getBodyWeight());
        }
        // Highlight changes made after the goal started: primary when moving toward it, red otherwise
        if (goal != null && item.getData().getCurrent().getDate() > goal.getCreatedDate()) {
          if (diff != 0) {
            // A goal direction other than Gain or Lose leaves the default colour and alpha in
            // place.
            if (goal.getDirection() == EnumLookup.Goal.Gain) {
              alpha = 1.0f;
              color = diff > 0 ? R.color.colorPrimary : R.color.colorRed;
            } else if (goal.getDirection() == EnumLookup.Goal.Lose) {
              alpha = 1.0f;
              color = diff < 0 ? R.color.colorPrimary : R.color.colorRed;
            }
          }
        }
        // A zero change hides the diff text, although it is still formatted just below.
        holder.litistem_measure_diff.setVisibility(diff == 0 ? View.GONE : View.VISIBLE);
        // Positive changes use the plus-sign format; zero and negative changes use the plain
        // bracket format.
        holder.litistem_measure_diff.setText(String.format(MyApplication.getAppComponent().getResourceManager().getString(diff > 0 ? R.string.txt_brackets_plus : R.string.txt_brackets), diff));
        // The icon follows the sign of diff: up for a rise, down for a drop, and the flat icon
        // stays for zero.
        if (diff != 0)
          icon = diff > 0 ? R.drawable.ic_graph_up : R.drawable.ic_graph_down;
      } else {
        holder.litistem_measure_diff.setVisibility(View.GONE);
        icon = R.drawable.ic_graph_equal;
      }
      // Colour and alpha go to both the diff text and the icon, including the icon tint set
      // through setColorFilter, so the two always match.
      holder.litistem_measure_diff.setTextColor(MyApplication.getAppComponent().getResourceManager().getColor(color));
      holder.litistem_measure_diff.setAlpha(alpha);
      holder.listitem_measure_icon.setImageResource(icon);
      holder.listitem_measure_icon.setAlpha(alpha);
      holder.listitem_measure_icon.setColorFilter(MyApplication.getAppComponent().getResourceManager().getColor(color));
    }
  }

  /**
   * Stores the checkbox state on the item's data object; the button argument is not used.
   */
  private static void setItemChecked(MeasureListItem item, CompoundButton root, boolean checked) {
    item.getData().setChecked(checked);
  }

  /**
   * Unticks the data of every measure item and skips headers and the goal row. No notify call is
   * made here, so checkboxes show the cleared state once their rows are bound again.
   */
  public void clearSelection() {
    for (MeasureListItem item : items) {
      if (item instanceof MeasureItem)
        item.getData().setChecked(false);
    }
  }

  /**
   * Collects the current Measure of each ticked measure item, in list order; returns an empty list
   * when nothing is ticked.
   */
  public List<Measure> getSelectedMeasures() {
    List<Measure> result = new ArrayList<>();
    for (MeasureListItem item : items) {
      if (item instanceof MeasureItem) {
        if (item.getData().isChecked())
          result.add(item.getData().getCurrent());
      }
    }
    return result;
  }

  // 0 = header, 1 = measure, 2 = goal
  @Override
  public int getItemViewType(int position) {
    MeasureListItem item = items.get(position);
    // Any item that is neither a HeaderItem nor a GoalItem falls through to the measure layout.
    return item instanceof HeaderItem ? 0 : item instanceof GoalItem ? 2 : 1;
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  /**
   * Holder for one editable measure row; the matching _ViewBinding class fills these fields using
   * the ids in the annotations.
   */
  public static class EditMeasureHolder extends ButterKnifeViewHolder {
    @BindView(R.id.listitem_measure_checkbox)
    AppCompatCheckBox listitem_measure_checkbox;
    @BindView(R.id.listitem_measure_icon)
    AppCompatImageView listitem_measure_icon;
    @BindView(R.id.litistem_measure_date)
    TextView litistem_measure_date;
    @BindView(R.id.litistem_measure_value)
    TextView litistem_measure_value;
    @BindView(R.id.litistem_measure_diff)
    TextView litistem_measure_diff;

    public EditMeasureHolder(View itemView) {
      super(itemView);
    }
  }

  /**
   * Holder for a section header row with a single text view.
   */
  public static class HeaderHolder extends ButterKnifeViewHolder {
    @BindView(R.id.listitem_header)
    TextView litistem_measure_header;

    public HeaderHolder(View itemView) {
      super(itemView);
    }
  }

  /**
   * Holder for the goal summary card: its texts, the progress ring, and two containers whose
   * visibility the adapter toggles.
   */
  public static class GoalHolder extends ButterKnifeViewHolder {
    @BindView(R.id.listitem_goal_parameter)
    TextView listitem_goal_parameter;
    @BindView(R.id.listitem_goal_value_active)
    TextView listitem_goal_value_active;
    @BindView(R.id.listitem_goal_value_left)
    TextView listitem_goal_value_left;
    @BindView(R.id.listitem_goal_days_left)
    TextView listitem_goal_days_left;
    @BindView(R.id.listitem_goal_progress)
    CircleWithArcProgress listitem_goal_progress;
    @BindView(R.id.listitem_goal_measure_value)
    TextView listitem_goal_measure_value;
    @BindView(R.id.listitem_goal_measure_attr)
    TextView listitem_goal_measure_attr;
    @BindView(R.id.listitem_goal_value_active_title)
    TextView listitem_goal_value_active_title;
    @BindView(R.id.listitem_goal_value_left_title)
    TextView listitem_goal_value_left_title;
    @BindView(R.id.listitem_goal_value_left_layout)
    View listitem_goal_value_left_layout;
    @BindView(R.id.listitem_goal_days_left_layout)
    View listitem_goal_days_left_layout;
    @BindView(R.id.listitem_goal_info)
    TextView listitem_goal_info;

    public GoalHolder(View itemView) {
      super(itemView);
    }
  }
}
