/*
 * Shows a mixed list of Note headers and WeightGoal entries in a RecyclerView, with one row layout
 * per kind. getItemViewType sorts each item into header, active goal or archived goal.
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills the row according to
 * the holder's class. Active rows measure progress against the last stored Measure, which is read
 * once in the constructor. Archived rows use only values stored on the goal. Clicks on either goal
 * row are passed to an optional listener, and header rows get no click handler.
 */
package org.welletra.weightanalyzer.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import java.util.List;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.app.MyApplication;
import org.welletra.weightanalyzer.model.Item;
import org.welletra.weightanalyzer.model.Measure;
import org.welletra.weightanalyzer.model.Note;
import org.welletra.weightanalyzer.model.UserProfile;
import org.welletra.weightanalyzer.model.WeightGoal;
import org.welletra.weightanalyzer.data.DataProvider;
import org.welletra.weightanalyzer.ui.views.CircleWithArcProgress;
import org.welletra.weightanalyzer.utils.TimeFormatter;
import org.welletra.weightanalyzer.utils.EnumLookup;

/**
 * Each row's holder type is chosen by getItemViewType, so a new row kind needs a type constant
 * here plus matching branches in all three methods.
 */
public class GoalsAdapter extends RecyclerView.Adapter<ButterKnifeViewHolder> {

    public interface OnGoalClickListener {
        void onClick(WeightGoal goal);
    }

    /**
     * These view-type ids are internal to this adapter and are used only to pick the layout and
     * the holder class.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_GOAL_ACTIVE = 1;
    private static final int TYPE_GOAL_INACTIVE = 2;

    /**
     * The caller's list is kept by reference, not copied. Every element must be a Note or a
     * WeightGoal, because anything else fails a cast in getItemViewType or onBindViewHolder.
     */
    final private List<Item> goals;
    private final Context context;
    /**
     * These labels are indexed by the ordinal of a goal's measure type, so the array needs at
     * least one entry per enum constant.
     */
    private final String[] measures;
    private final OnGoalClickListener listener;
    /**
     * This Measure is fetched once at construction. Measures saved later are not reflected until a
     * new adapter is created.
     */
    private Measure calculator;

    public GoalsAdapter(final List<Item> goals,
                        final Context context,
                        @Nullable final OnGoalClickListener listener) {
        this.goals = goals;
        this.listener = listener;
        this.context = context;
        this.measures = MyApplication.getAppComponent().getResourceProvider().getStringArray(R.array.array_measures);
        this.calculator = DataProvider.getLastMeasure();
        // With no stored measure, an empty Measure is used instead, so the calls on calculator in
        // onBindViewHolder never dereference null.
        if (calculator == null) {
            calculator = new Measure();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A Note becomes a header. Any other item is cast to WeightGoal, and its active flag picks
        // the layout.
        Object item = goals.get(position);
        if (item instanceof Note) {
            return TYPE_HEADER;
        } else {
            WeightGoal goal = (WeightGoal) item;
            return goal.isActive() ? TYPE_GOAL_ACTIVE : TYPE_GOAL_INACTIVE;
        }
    }

    @Override
    public ButterKnifeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewHolder;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case TYPE_HEADER: {
                viewHolder = inflater.inflate(R.layout.listitem_header, parent, false);
                return new HeaderViewHolder(viewHolder);
            }
            case TYPE_GOAL_ACTIVE: {
                viewHolder = inflater.inflate(R.layout.listitem_active_goal, parent, false);
                return new GoalViewHolder(viewHolder);
            }
            case TYPE_GOAL_INACTIVE: {
                viewHolder = inflater.inflate(R.layout.listitem_inactive_goal, parent, false);
                return new GoalArchivedViewHolder(viewHolder);
            }
        }
        // Only reached for a view type that getItemViewType never returns.
        return null;
    }

    @Override
    public void onBindViewHolder(ButterKnifeViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            Note note = (Note) goals.get(position);
            ((HeaderViewHolder) holder).listitem_header.setText(note.getText());
        } else if (holder instanceof GoalViewHolder) {
            WeightGoal goal = (WeightGoal) goals.get(position);
            GoalViewHolder goalViewHolder = (GoalViewHolder) holder;

            // The row's label is the string at the measure type's ordinal position in the measures
            // array.
            goalViewHolder.listitem_goal_parameter.setText(measures[goal.getMeasureType().ordinal()]);

            // The direction wording depends on the current body weight of the last measure, not on
            // a value stored in the goal.
            goalViewHolder.listitem_goal_value_active_title.setText(
                    String.format(context.getString(R.string.txt_goal_value_active),
                            context.getString(goal.getDirectionTextRes(calculator.getBodyWeight()))));


            goalViewHolder.listitem_goal_value_left_title.setText(
                    String.format(context.getString(R.string.txt_goal_value_left),
                            context.getString(goal.getLeftTextRes())));

            // signedDeviation is negated for every direction except Gain, so one zero threshold
            // serves both directions. A negative result turns the text red and sets progress to
            // zero.
            float deviation = (goal.getDirection() == EnumLookup.Goal.Gain ? 1 : -1) * calculator.signedDeviation(goal);
            float left = calculator.absDeviation(goal);
            float goalChange = goal.getChangeFromStart();

            goalViewHolder.listitem_goal_value_active.setTextColor(MyApplication.getAppComponent().getResourceProvider().getColor(
                    deviation < 0
                            ? R.color.colorRed
                            : R.color.colorPrimary));

            goalViewHolder.listitem_goal_value_active.setText(Measure.formatValue(goal.getMeasureType(), Math.abs(deviation)));
            goalViewHolder.listitem_goal_value_left.setText(Measure.formatValue(goal.getMeasureType(), left));

            // Example: deviation 3 with goalChange 5 gives (int)(300 / 5) = 60. When deviation is
            // greater than goalChange, progress is capped at 100 and the remaining-value block is
            // hidden. An exactly equal deviation also gives 100 but keeps the block visible. With
            // goalChange 0 and a positive deviation, the cap gives 100.
            int progress = (deviation < 0) ? 0 : (int) (100 * deviation / goalChange);
            if (deviation > goalChange) {
                progress = 100;
                goalViewHolder.listitem_goal_value_left_layout.setVisibility(View.GONE);
            } else {
                goalViewHolder.listitem_goal_value_left_layout.setVisibility(View.VISIBLE);
            }

            // The current value is shown as-is for non-Imperial units and passed through
            // kgToPounds for Imperial, so it is treated as kilograms. The unit label set just
            // below must follow the same test.
            if (DataProvider.getUser().getUnitSystem() != EnumLookup.UnitSystem.Imperial) {
                goalViewHolder.listitem_goal_measure_value.setText(String.format(context.getString(R.string.txt_value),
                        goal.getCurrentValue()));
            } else {
                goalViewHolder.listitem_goal_measure_value.setText(String.format(context.getString(R.string.txt_value),
                        UserProfile.kgToPounds(goal.getCurrentValue())));
            }
            goalViewHolder.listitem_goal_measure_attr.setText(
                    DataProvider.getUser().getUnitSystem() == EnumLookup.UnitSystem.Imperial
                            ? R.string.txt_only_pound
                            : R.string.txt_only_kg);

            // The same capped percentage drives both the arc and the motivation text, so the two
            // always agree.
            goalViewHolder.listitem_goal_progress.setProgress(progress);
            goalViewHolder.listitem_goal_info.setText(goal.getMotivation(progress));

            // A finish time of 0 means the goal has no end date, so the days-left block is hidden.
            // Otherwise it shows the days from now until the finish time.
            if (goal.getFinishedAt() != 0) {
                goalViewHolder.listitem_goal_days_left_layout.setVisibility(View.VISIBLE);
                goalViewHolder.listitem_goal_days_left.setText(String.format(
                        MyApplication.getAppComponent().getResourceProvider().getString(R.string.txt_abbr_day),
                        TimeFormatter.daysBetween(System.currentTimeMillis(), goal.getFinishedAt())));
            } else {
                goalViewHolder.listitem_goal_days_left_layout.setVisibility(View.GONE);
            }
            // The listener is set again on every bind, so a recycled row always reports the goal
            // it currently shows.
            goalViewHolder.itemView.setOnClickListener((v) -> onGoalClicked(goal, v));

        } else if (holder instanceof GoalArchivedViewHolder) {
            // Archived rows ignore calculator and use the remaining change and goal change stored
            // on the goal itself.
            WeightGoal goal = (WeightGoal) goals.get(position);
            float left = goal.getRemainingChange();
            float goalChange = goal.getGoalChange();

            GoalArchivedViewHolder goalViewHolder = (GoalArchivedViewHolder) holder;
            goalViewHolder.listitem_goal_parameter.setText(measures[goal.getMeasureType().ordinal()]);
            goalViewHolder.listitem_goal_value.setText(Measure.formatValue(goal.getMeasureType(),
                    goal.getCurrentValue()));

            // The direction wording is based on the goal's finish value rather than the latest
            // body weight.
            goalViewHolder.listitem_goal_value_active_title.setText(
                    String.format(context.getString(R.string.txt_goal_achieved_value_active),
                            context.getString(
                                    goal.getDirectionTextRes(
                                            goal.getFinishValue()))));

            goalViewHolder.listitem_goal_value_left_title.setText(
                    String.format(context.getString(R.string.txt_goal_value_left),
                            context.getString(goal.getLeftTextRes())));

            // set color of text active if fail
            if((goal.getFinishValue() > goal.getStartValue() && goal.getDirection() == EnumLookup.Goal.Lose) ||
                    (goal.getFinishValue() < goal.getStartValue() && goal.getDirection() == EnumLookup.Goal.Gain)){
                // Example: a Lose goal that started at 80 and finished at 82 is shown in red. If
                // the finish value equals the start value, neither condition holds, so the primary
                // color is used.
                goalViewHolder.listitem_goal_value_active.setTextColor(
                        MyApplication.getAppComponent().getResourceProvider().getColor(R.color.colorRed));
            } else {
                goalViewHolder.listitem_goal_value_active.setTextColor(
                        MyApplication.getAppComponent().getResourceProvider().getColor(R.color.colorPrimary));
            }
            // The remaining amount is always drawn in red in archived rows.
            goalViewHolder.listitem_goal_value_left.setTextColor(
                    MyApplication.getAppComponent().getResourceProvider().getColor(R.color.colorRed));

            goalViewHolder.listitem_goal_value_active.setText(Measure.formatValue(goal.getMeasureType(), goalChange));
            // Only the magnitude is displayed. The sign of left decides visibility below.
            goalViewHolder.listitem_goal_value_left.setText(Measure.formatValue(goal.getMeasureType(), Math.abs(left)));

            // The remaining block is shown only when left is positive for a Gain goal or negative
            // for a Lose goal. For example, a Lose goal with left -2 shows 2, and left 0 hides the
            // block for both directions.
            if ((left > 0 && goal.getDirection() == EnumLookup.Goal.Gain) ||
                    (left < 0 && goal.getDirection() == EnumLookup.Goal.Lose)) {
                goalViewHolder.listitem_goal_value_left_layout.setVisibility(View.VISIBLE);
            } else {
                goalViewHolder.listitem_goal_value_left_layout.setVisibility(View.GONE);
            }

            // The icon and its tint both come from isGoalAchieved, so they always show the same
            // outcome.
            goalViewHolder.listitem_goal_smile.setImageResource(
                    goal.isGoalAchieved()
                            ? R.drawable.ic_sentiment_satisfied_black_48dp
                            : R.drawable.ic_sentiment_dissatisfied_black_48dp);
            goalViewHolder.listitem_goal_smile.setColorFilter(MyApplication.getAppComponent().getResourceProvider().getColor(
                    goal.isGoalAchieved()
                            ? R.color.colorPrimary
                            : R.color.colorRed));
            // Archived rows show the duration from creation to finish, without the zero check on
            // finishedAt that active rows use.
            goalViewHolder.listitem_goal_days_left.setText(String.format(
                    MyApplication.getAppComponent().getResourceProvider().getString(R.string.txt_abbr_day),
                    TimeFormatter.daysBetween(goal.getCreatedDate(), goal.getFinishedAt())));

            // This does the same as onGoalClicked: it calls the listener only if one was supplied.
            goalViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) listener.onClick(goal);
                }
            });
        }
    }

    /**
     * When the adapter was built with a null listener, goal clicks do nothing.
     */
    private void onGoalClicked(WeightGoal goal, View v) {
        if (listener != null) listener.onClick(goal);
    }

    @Override
    public int getItemCount() {
        // The count is read from the shared list on each call, so changes to that list must be
        // followed by the matching RecyclerView notify call.
        return goals.size();
    }

    /**
     * Holds the text view that shows a Note's text as a section header.
     */
    public static class HeaderViewHolder extends ButterKnifeViewHolder {
        @BindView(R.id.listitem_header)
        TextView listitem_header;

        public HeaderViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Its field names and ids match those assigned by GoalsAdapter$GoalViewHolder_ViewBinding.
     * Every id must exist in listitem_active_goal.
     */
    public static class GoalViewHolder extends ButterKnifeViewHolder {
        @BindView(R.id.listitem_goal_parameter)
        TextView listitem_goal_parameter;
        @BindView(R.id.listitem_goal_value_active)
        TextView listitem_goal_value_active;
        @BindView(R.id.listitem_goal_value_left)
        TextView listitem_goal_value_left;
        @BindView(R.id.listitem_goal_days_left)
        TextView listitem_goal_days_left;
        @BindView(R.id.listitem_goal_info)
        TextView listitem_goal_info;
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
        /**
         * This container is hidden when progress exceeds the target and shown otherwise.
         */
        @BindView(R.id.listitem_goal_value_left_layout)
        View listitem_goal_value_left_layout;
        @BindView(R.id.listitem_goal_days_left_layout)
        View listitem_goal_days_left_layout;

        public GoalViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Row holder for goals that are not active. Unlike GoalViewHolder, it has a final-value text
     * and an outcome icon instead of a progress arc.
     */
    public static class GoalArchivedViewHolder extends ButterKnifeViewHolder {
        @BindView(R.id.listitem_goal_parameter)
        TextView listitem_goal_parameter;
        @BindView(R.id.listitem_goal_value)
        TextView listitem_goal_value;
        @BindView(R.id.listitem_goal_value_active)
        TextView listitem_goal_value_active;
        @BindView(R.id.listitem_goal_value_left)
        TextView listitem_goal_value_left;
        @BindView(R.id.listitem_goal_days_left)
        TextView listitem_goal_days_left;
        @BindView(R.id.listitem_goal_smile)
        AppCompatImageView listitem_goal_smile;

        @BindView(R.id.listitem_goal_value_active_title)
        TextView listitem_goal_value_active_title;
        @BindView(R.id.listitem_goal_value_left_title)
        TextView listitem_goal_value_left_title;
        @BindView(R.id.listitem_goal_value_left_layout)
        View listitem_goal_value_left_layout;
        @BindView(R.id.listitem_goal_days_left_layout)
        View listitem_goal_days_left_layout;

        public GoalArchivedViewHolder(View view) {
            super(view);
        }
    }
}
