package org.welletra.weightanalyzer.events2;

/**
 * Each setChecked call is wrapped in a CheckListCommand before it reaches the views in b.
 */
public class CheckListViewState extends com.a.a.b.a_2<CheckListView2>
        implements CheckListView2 {

    @Override
    public void setChecked(boolean checked) {
        CheckListCommand command = new CheckListCommand(checked);
        a.a(command);

        // With no views the method returns early and skips a.b.
        if (b == null || b.isEmpty()) return;

        for (CheckListView2 view : b) {
            view.setChecked(checked);
        }

        a.b(command);
    }

    public class CheckListCommand extends com.a.a.b.b_2<CheckListView2> {

        public final boolean checked;

        CheckListCommand(boolean b) {
            super("checkList", com.a.a.b.a.a_2.class);
            this.checked = b;
        }

        @Override
        public void a(CheckListView2 view) {
            view.setChecked(checked);
        }
    }
}
