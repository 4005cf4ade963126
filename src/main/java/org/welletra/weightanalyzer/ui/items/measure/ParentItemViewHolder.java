/*
 * Binds one row of the expandable measure list by switching between three layouts inside the same
 * item view: a section header, the current-goal card with its progress ring, or a swipeable
 * measure row. bind() dispatches on the item's runtime type; each branch shows its own layout,
 * hides the other two and sets isParentItem, and the measure branch also sets hasSubItems. These
 * flags, left from the latest bind, decide whether the expansion overrides touch the arrow and the
 * divider. Edit and delete clicks reach whatever listener the latest bind() stored.
 */
package org.welletra.weightanalyzer.ui.items.measure;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.swipe.SwipeLayout;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.app.MyApplication;
import org.welletra.weightanalyzer.model.Measure;
import org.welletra.weightanalyzer.model.UserProfile;
import org.welletra.weightanalyzer.model.WeightGoal;
import org.welletra.weightanalyzer.data.DataProvider;
import org.welletra.weightanalyzer.ui.views.CircleWithArcProgress;
import org.welletra.weightanalyzer.utils.EnumLookup;
import org.welletra.weightanalyzer.utils.TimeFormatter;

/**
 * View holder of the measure list: depending on the item it shows a header,
 * the current goal or a swipeable measure row that can expand to its details.
 */

public class ParentItemViewHolder extends com.bignerdranch.expandablerecyclerview.ParentViewHolder {

  @BindView(R.id.litistem_measure_layout_header) View litistem_measure_layout_header;
  @BindView(R.id.litistem_measure_layout_parent) SwipeLayout litistem_measure_layout_parent;
  @BindView(R.id.litistem_measure_layout_current_goal) View litistem_measure_layout_current_goal;

  @BindView(R.id.listitem_header) TextView litistem_measure_header;

  @BindView(R.id.litistem_measure_date) TextView litistem_measure_date;
  @BindView(R.id.litistem_measure_value) TextView litistem_measure_value;
  @BindView(R.id.litistem_measure_diff) TextView litistem_measure_diff;

  @BindView(R.id.listitem_measure_icon) AppCompatImageView listitem_measure_icon;
  @BindView(R.id.listitem_measure_edit) View listitem_measure_edit;
  @BindView(R.id.listitem_measure_delete) View listitem_measure_delete;

  @BindView(R.id.litistem_measure_layout_swipe) View litistem_measure_layout_swipe;

  @BindView(R.id.lisitem_measure_hr) View lisitem_measure_hr;
  @BindView(R.id.listitem_measure_arrow) View listitem_measure_arrow;

  @BindView(R.id.listitem_goal_parameter) TextView listitem_goal_parameter;
  @BindView(R.id.listitem_goal_value_active) TextView listitem_goal_value_active;
  @BindView(R.id.listitem_goal_value_left) TextView listitem_goal_value_left;
  @BindView(R.id.listitem_goal_days_left) TextView listitem_goal_days_left;
  @BindView(R.id.listitem_goal_progress) CircleWithArcProgress listitem_goal_progress;

  @BindView(R.id.listitem_goal_measure_value) TextView listitem_goal_measure_value;
  @BindView(R.id.listitem_goal_measure_attr) TextView listitem_goal_measure_attr;

  @BindView(R.id.listitem_goal_value_active_title) TextView listitem_goal_value_active_title;
  @BindView(R.id.listitem_goal_value_left_title) TextView listitem_goal_value_left_title;
  @BindView(R.id.listitem_goal_value_left_layout) View listitem_goal_value_left_layout;
  @BindView(R.id.listitem_goal_days_left_layout) View listitem_goal_days_left_layout;

  @BindView(R.id.listitem_goal_info) TextView listitem_goal_info;

  /**
   * The item view's context, used to resolve format strings in bindGoal().
   */
  private Context context;

  /**
   * Written only by bindMeasure(); header and goal binds leave the earlier value in place, which
   * has no effect because they clear isParentItem.
   */
  private boolean hasSubItems;
  /**
   * True only after a measure row is bound; setExpanded() and onExpansionToggled() change the
   * arrow and divider only while it is set.
   */
  private boolean isParentItem;
  /**
   * Replaced on every bind() and may be null, in which case edit and delete clicks do nothing.
   */
  private OnItemActionListener actionListener;
  public interface OnItemActionListener{
    void onEdit(Measure measure);
    void onDelete(Measure measure);
  }

  private OnItemActionListener getActionListener() {
    return actionListener;
  }

  /**
   * Goal against which measure rows color their weight change.
   */
  private WeightGoal goal;

  /**
   * goal is only the initial value. The adapter sets the list's goal before each bind, and a bound
   * GoalItem replaces it with its own goal, null included.
   */
  public ParentItemViewHolder(View itemView, WeightGoal goal) {
    super(itemView);
    // Fills every @BindView field from itemView; it must run before any bind, and a missing view
    // makes the constructor fail.
    ButterKnife.bind(this, itemView);
    this.goal = goal;
    context = itemView.getContext();
  }

  public void setGoal(WeightGoal goal) {
    this.goal = goal;
  }

  /**
   * Any item that is neither a header nor a goal is cast to MeasureItem, so another
   * MeasureListItem subclass would throw ClassCastException here.
   */
  public void bind(MeasureListItem item, OnItemActionListener l){
    if(item instanceof HeaderItem){
      bindHeader((HeaderItem)item);
    } else if (item instanceof GoalItem){
      bindGoal((GoalItem) item);
    } else {
      bindMeasure((MeasureItem) item);
    }
    // Stored after the branch has run, but the click lambdas read it only when a click happens, so
    // they see this listener.
    this.actionListener = l;
  }

  private void bindGoal(GoalItem item){

    this.goal = item.getGoal();
    this.isParentItem = false;

    // Indexed below by the goal's measure type ordinal, so the array's order must follow the
    // enum's declaration order.
    String[] measureTypes = MyApplication.getAppComponent().getResourceProvider().getStringArray(R.array.array_measures);
    Measure lastmeasure = DataProvider.getLastMeasure();


    litistem_measure_layout_header.setVisibility(View.GONE);
    litistem_measure_layout_parent.setVisibility(View.GONE);

    litistem_measure_layout_current_goal.setVisibility(View.VISIBLE);
    // With no goal the card is still made visible, but none of its views are updated in this bind.
    if(goal!=null) {

      listitem_goal_parameter.setText(measureTypes[goal.getMeasureType().ordinal()]);
      // The direction text depends on the latest measure's body weight.
      listitem_goal_value_active_title.setText(String.format(context.getString(R.string.txt_goal_value_active),
          context.getString(goal.getDirectionTextRes(lastmeasure.getBodyWeight()))));
      listitem_goal_value_left_title.setText(String.format(context.getString(R.string.txt_goal_value_left),
          context.getString(goal.getLeftTextRes())));

      // The sign is kept for Gain goals and flipped for every other direction; a negative result
      // is drawn red, counts as zero progress and is shown as its absolute value.
      float passed = lastmeasure.signedDeviation(goal) * (goal.getDirection()== EnumLookup.Goal.Gain?1:-1);
      float left = lastmeasure.absDeviation(goal);
      // The planned change from the goal's start, which is the 100 percent mark of the progress
      // ring.
      float fullDiff = goal.getChangeFromStart();

      listitem_goal_value_active.setTextColor(MyApplication.getAppComponent().getResourceProvider().getColor(passed<0?R.color.colorRed:R.color.colorPrimary));
      listitem_goal_value_active.setText(Measure.formatValue(goal.getMeasureType(),Math.abs(passed)));
      listitem_goal_value_left.setText(Measure.formatValue(goal.getMeasureType(),left));

      // progress in percent of the planned change
      int progressValue = passed<0?0:(int)(100*passed/fullDiff);
      // Example: passed 3 and fullDiff 6 give 50. Passed 7 and fullDiff 6 give 100 and hide the
      // amount left, while passed equal to fullDiff gives 100 but keeps it shown. With fullDiff 0
      // a positive passed ends in this branch, and 0 divided by 0 is NaN, which the int cast turns
      // into 0.
      if(passed>fullDiff){
        progressValue=100;
        listitem_goal_value_left_layout.setVisibility(View.GONE);
      } else {
        listitem_goal_value_left_layout.setVisibility(View.VISIBLE);
      }

      // The goal value is shown as stored for any unit system but Imperial, where it goes through
      // kgToPounds; the unit label below follows the same test.
      if (DataProvider.getUser().getUnitSystem() != EnumLookup.UnitSystem.Imperial) {
        listitem_goal_measure_value.setText(String.format(context.getString(R.string.txt_value), goal.getCurrentValue()));
      } else {
        listitem_goal_measure_value.setText(String.format(context.getString(R.string.txt_value), UserProfile.kgToPounds(goal.getCurrentValue())));
      }
      listitem_goal_measure_attr.setText( DataProvider.getUser().getUnitSystem() == EnumLookup.UnitSystem.Imperial ? R.string.txt_only_pound : R.string.txt_only_kg);

      listitem_goal_progress.setProgress(progressValue);

      // A finishedAt of 0 is treated as no end date, and the days-left block is hidden.
      if(goal.getFinishedAt()!=0L) {
        listitem_goal_days_left_layout.setVisibility(View.VISIBLE);
        // Days are counted from the current clock time to finishedAt.
        listitem_goal_days_left.setText(String.format(MyApplication.getAppComponent().getResourceProvider().getString(R.string.txt_abbr_day),
            TimeFormatter.daysBetween(System.currentTimeMillis(), goal.getFinishedAt())));
      } else {
        listitem_goal_days_left_layout.setVisibility(View.GONE);
      }
      // The motivation text is picked by the clamped progress percent, not by the raw ratio.
      listitem_goal_info.setText(goal.getMotivation(progressValue));

    }
  }

  /**
   * Shows only the header layout; clearing the measure flag keeps expansion callbacks away from
   * the arrow.
   */
  private void bindHeader(HeaderItem item){
    this.isParentItem = false;

    litistem_measure_layout_header.setVisibility(View.VISIBLE);
    litistem_measure_layout_parent.setVisibility(View.GONE);
    litistem_measure_layout_current_goal.setVisibility(View.GONE);

    litistem_measure_header.setText(item.getHeader().getText());
  }

  private void bindMeasure(final MeasureItem item){
    this.isParentItem = true;

    // Only rows whose current measure has any value get children. The arrow and the handling in
    // setExpanded() and onExpansionToggled() follow this flag.
    this.hasSubItems = !item.getChildList().isEmpty();

    litistem_measure_layout_header.setVisibility(View.GONE);
    litistem_measure_layout_parent.setVisibility(View.VISIBLE);
    litistem_measure_layout_current_goal.setVisibility(View.GONE);

    // Listeners are set again on every bind and capture this item, so a recycled holder acts on
    // the row it shows now.
    listitem_measure_delete.setOnClickListener(v -> onDeleteClick(item, v));
    listitem_measure_edit.setOnClickListener(v -> onEditClick(item, v));

    // Tapping the swipe layout's surface view toggles expansion.
    litistem_measure_layout_parent.getSurfaceView().setOnClickListener(this::onSurfaceClick);

    // Defaults are black at 54 percent opacity, kept unless the goal rule below picks a color.
    float alpha = 0.54f;
    int color = R.color.colorBlack;
    listitem_measure_arrow.setVisibility(hasSubItems?View.VISIBLE:View.GONE);
    litistem_measure_date.setText(TimeFormatter.formatDate(item.getData().getCurrent().getDate(), TimeFormatter.DateFormat.Full ));
    // The weight is shown as stored unless the unit system is Imperial, where it is converted with
    // kgToPounds.
    if(DataProvider.getUser().getUnitSystem() == EnumLookup.UnitSystem.Imperial) {
      litistem_measure_value.setText(String.format(MyApplication.getAppComponent().getResourceProvider().getString(R.string.txt_lbs), UserProfile.kgToPounds(item.getData().getCurrent().getBodyWeight())));
    } else {
      litistem_measure_value.setText(String.format(MyApplication.getAppComponent().getResourceProvider().getString(R.string.txt_kg), item.getData().getCurrent().getBodyWeight()));
    }
    if(item.getData().getPrevious() != null) {
      float diff = item.getData().getCurrent().getBodyWeight() - item.getData().getPrevious().getBodyWeight();
      if (DataProvider.getUser().getUnitSystem() == EnumLookup.UnitSystem.Imperial) {
        // Recomputed from both converted weights, so the sign and the zero test below apply to the
        // unit the user sees.
        diff = UserProfile.kgToPounds(item.getData().getCurrent().getBodyWeight()) - UserProfile.kgToPounds(item.getData().getPrevious().getBodyWeight());
      }
      // changes after the goal was set are colored by whether they lead towards it
      if (goal != null && item.getData().getCurrent().getDate() > goal.getCreatedDate() && diff != 0) {

        // Only Gain and Lose goals change the color; any other direction keeps the dimmed black
        // default. A change in the goal's direction is colorPrimary, any other is colorRed, both
        // at full opacity.
        if (goal.getDirection() == EnumLookup.Goal.Gain) {
          color = diff > 0 ? R.color.colorPrimary : R.color.colorRed;
          alpha=1f;
        } else if (goal.getDirection() == EnumLookup.Goal.Lose) {
          color = diff < 0 ? R.color.colorPrimary : R.color.colorRed;
          alpha=1f;
        }
      }
      // A change of exactly 0 hides the diff text and picks the equal icon.
      litistem_measure_diff.setVisibility(diff != 0?View.VISIBLE : View.GONE);
      // Positive changes use the plus variant of the format string, all others the plain one.
      litistem_measure_diff.setText(String.format(MyApplication.getAppComponent().getResourceProvider().getString(diff > 0 ? R.string.txt_brackets_plus : R.string.txt_brackets), diff));
      listitem_measure_icon.setImageResource(diff != 0 ? (diff > 0 ? R.drawable.ic_graph_up : R.drawable.ic_graph_down) : R.drawable.ic_graph_equal);
    } else {
      // Without a previous measure there is no change to show, and the color stays at the default.
      litistem_measure_diff.setVisibility(View.GONE);
      listitem_measure_icon.setImageResource(R.drawable.ic_graph_equal);
    }
    // Color and alpha are set on every path, so a recycled row never keeps the colors from an
    // earlier bind.
    litistem_measure_diff.setTextColor(MyApplication.getAppComponent().getResourceProvider().getColor(color));
    litistem_measure_diff.setAlpha(alpha);
    listitem_measure_icon.setAlpha(alpha);
    listitem_measure_icon.setColorFilter(MyApplication.getAppComponent().getResourceProvider().getColor(color));


  }

  /**
   * Passes the current measure of the item captured at bind time to the listener, if the last
   * bind() set one.
   */
  private void onDeleteClick(MeasureItem item, View view){
    if(getActionListener()!=null){
      getActionListener().onDelete(item.getData().getCurrent());
    }
  }

  /**
   * Same as delete, but for editing the captured item's current measure.
   */
  private void onEditClick(MeasureItem item, View view){
    if(getActionListener()!=null){
      getActionListener().onEdit(item.getData().getCurrent());
    }
  }

  /**
   * Uses the base class's expandView() and collapseView() to flip the state that isExpanded()
   * reports.
   */
  private void onSurfaceClick(View v) {
    if (isExpanded()) {
      collapseView();
    } else {
      expandView();
    }
  }

  /**
   * With true the divider is hidden and the arrow turned to 180 degrees; with false the divider
   * shows and the arrow sits at 0. Header and goal rows, and measure rows without children, skip
   * this after the base class has run.
   */
  @Override
  @SuppressLint("NewApi")
  public void setExpanded(boolean immediately) {
    super.setExpanded(immediately);
    if(isParentItem && hasSubItems) {
      lisitem_measure_hr.setVisibility(immediately ? View.INVISIBLE : View.VISIBLE);
      if (immediately) {
        listitem_measure_arrow.setRotation(180);
      } else {
        listitem_measure_arrow.setRotation(0);
      }
    }
  }

  /**
   * Starts a 200 ms turn of the arrow to 0 degrees around its center, from 180 when the flag is
   * true and from -180 when false. setFillAfter keeps the last frame, and the turn is drawn on top
   * of the rotation set in setExpanded().
   */
  @Override
  public void onExpansionToggled(boolean animated) {
    super.onExpansionToggled(animated);
    if(isParentItem && hasSubItems) {
      RotateAnimation animation;
      if (animated) {
        animation = new RotateAnimation(180, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
      } else {
        animation = new RotateAnimation(-180, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
      }
      animation.setDuration(200);
      animation.setFillAfter(true);
      listitem_measure_arrow.startAnimation(animation);
    }
  }


}
