/*
 * Lists app sections, each with a fixed string label returned by getLabel.
 */
package org.welletra.weightanalyzer.utils;

public enum Stage {
    AboutApp ("about_app_stage"),
    MyGoals("my_goals_stage"),
    MyMeasures("my_measure_stage"),
    MyHealth("my_health_stage"),
    MyNotifications("my_notifications_stage"),
    MyProfile("my_profile_stage"),
    Calculators("calculators_stage"),
    MyDiaries("my_diaries_stage"),
    MyNotes("my_notes_stage");

    /**
     * No two constants share a label, so a label identifies exactly one constant.
     */
    private final String label;
    Stage(String value) {
        this.label = value;
    }

    public String getLabel() {
        return label;
    }
}
