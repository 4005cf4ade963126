package org.welletra.weightanalyzer.ui.items.measure;

import org.welletra.weightanalyzer.model.WeightGoal;

/**
 * A goal row. It carries no MeasureEntry, so getChildList() returns an empty list.
 */
public class GoalItem extends MeasureListItem {

  public GoalItem(WeightGoal goal){
    this.goal = goal;
  }

  private WeightGoal goal;

  public WeightGoal getGoal() {
    return goal;
  }

}
