package org.welletra.weightanalyzer.ui.views;

import android.content.Context;

import org.welletra.weightanalyzer.ui.adapter.ChooseUserAdapter;

/**
 * Drop-down list of the users, opened from the menu header.
 */
public class MenuHeaderPopup extends ListPopup {

    public void init(Context context, ChooseUserAdapter.UserClickListener listener) {
        setAdapter(context, new ChooseUserAdapter(listener));
    }
}
