/*
 * Connects MyNotificatgionsFragment's five view fields to an inflated layout, and clears them on
 * unbind. Each lookup fails at once if its id is missing or has the wrong type. unbind nulls the
 * same fields and throws if it is called a second time.
 */
package org.welletra.weightanalyzer.ui.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.welletra.weightanalyzer.R;

public class MyNotificatgionsFragment_ViewBinding implements Unbinder
{
    /**
     * Held only until unbind, and its null state marks the bindings as cleared.
     */
    private MyNotificatgionsFragment target;

    public MyNotificatgionsFragment_ViewBinding(MyNotificatgionsFragment target, View source)
    {
        this.target = target;

        // Plain View fields take the view as found; the TextView and RecyclerView lookups also
        // check the class.
        target.layout_main_empty_list = Utils.findRequiredView(source, R.id.layout_main_empty_list, "field 'layout_main_empty_list'");
        target.txt_main_empty_list = Utils.findRequiredViewAsType(source, R.id.txt_main_empty_list, "field 'txt_main_empty_list'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);

        target.layout_error_notification = Utils.findRequiredView(source, R.id.layout_error_notification, "field 'layout_error_notification'");
        target.btn_go_to_startup = Utils.findRequiredView(source, R.id.btn_go_to_startup, "field 'btn_go_to_startup'");

    }

    @Override public void unbind()
    {
        MyNotificatgionsFragment target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears exactly the fields the constructor set, so the views can be released while the
        // fragment lives on.
        target.layout_main_empty_list = null;
        target.txt_main_empty_list = null;
        target.recyclerView = null;

        target.layout_error_notification = null;
        target.btn_go_to_startup = null;

    }
}
