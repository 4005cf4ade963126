/*
 * Connects MyNotesFragment's view fields to the views of an inflated layout, and clears them again
 * later. The constructor looks up each id in the source view and fails if a required view is
 * missing or has the wrong type. unbind nulls every field the constructor set, so the fragment
 * stops referencing those views.
 */
package org.welletra.weightanalyzer.ui.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.welletra.weightanalyzer.R;

public class MyNotesFragment_ViewBinding implements Unbinder
{
    /**
     * Non-null only from construction until the first unbind; the null value is what makes a
     * second unbind throw.
     */
    private MyNotesFragment target;

    public MyNotesFragment_ViewBinding(MyNotesFragment target, View source)
    {
        this.target = target;

        // The quoted text names the field in the exception that Utils throws when the id is not
        // found in source.
        target.btn_note_day = Utils.findRequiredView(source, R.id.btn_note_day, "field 'btn_note_day'");
        target.btn_date_left = Utils.findRequiredView(source, R.id.btn_date_left, "field 'btn_date_left'");
        target.btn_date_right = Utils.findRequiredView(source, R.id.btn_date_right, "field 'btn_date_right'");
        // Typed fields use findRequiredViewAsType, which also checks that the view is of the given
        // class; plain View fields need no check.
        target.txt_note_day = Utils.findRequiredViewAsType(source, R.id.txt_note_day, "field 'txt_note_day'", TextView.class);

        target.img_mood_very_bad = Utils.findRequiredViewAsType(source, R.id.img_mood_very_bad, "field 'img_mood_very_bad'", ImageView.class);
        target.img_mood_bad = Utils.findRequiredViewAsType(source, R.id.img_mood_bad, "field 'img_mood_bad'", ImageView.class);
        target.img_mood_normal = Utils.findRequiredViewAsType(source, R.id.img_mood_normal, "field 'img_mood_normal'", ImageView.class);
        target.img_mood_happy = Utils.findRequiredViewAsType(source, R.id.img_mood_happy, "field 'img_mood_happy'", ImageView.class);
        target.img_mood_very_happy = Utils.findRequiredViewAsType(source, R.id.img_mood_very_happy, "field 'img_mood_very_happy'", ImageView.class);

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override public void unbind()
    {
        MyNotesFragment target = this.target;
        // Calling unbind twice is a caller error and throws rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls exactly the fields the constructor set, so the views can be garbage collected
        // while the fragment object lives on.
        target.btn_note_day = null;
        target.btn_date_left = null;
        target.btn_date_right = null;
        target.txt_note_day = null;

        target.img_mood_very_bad = null;
        target.img_mood_bad = null;
        target.img_mood_normal = null;
        target.img_mood_happy = null;
        target.img_mood_very_happy = null;

        target.recyclerView = null;
    }
}
