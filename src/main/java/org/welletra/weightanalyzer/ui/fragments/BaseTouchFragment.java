/*
 * Gives fragments a common base that inflates a subclass-chosen layout, binds ButterKnife views
 * and sends clicks and touch releases to one handleClick hook. The lifecycle callbacks call the
 * abstract hooks in a fixed order: initialize in onCreate, setupViews after binding in
 * onViewCreated, onActivated in onResume and onDeactivated in onPause. Touch handling gives
 * pressed feedback by dropping or restoring a text underline, or by halving an image's opacity.
 */
package org.welletra.weightanalyzer.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import com.arellomobile.mvp.MvpAppCompatFragment;
import org.welletra.weightanalyzer.data.DebugLog;
import org.welletra.weightanalyzer.view.ScreenView;
import org.welletra.weightanalyzer.ui.activities.BaseActivity;
import org.welletra.weightanalyzer.utils.DialogUtils;
import org.welletra.weightanalyzer.utils.SpanUtils;

public abstract class BaseTouchFragment extends MvpAppCompatFragment implements View.OnClickListener, View.OnTouchListener, ScreenView {

    private String tag;
    /**
     * Set true at the end of onViewCreated and in onResume, and false in onPause before
     * onDeactivated runs.
     */
    private boolean active;
    /**
     * A subclass must call setLayoutId before onCreateView runs, since the field starts at 0.
     */
    private int layoutId = 0;
    private String logTag = BaseTouchFragment.class.getSimpleName();


    public void setTag(String tag) {
        this.tag = tag;
    }
    private boolean clickEnabled;

    void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }

    void setLogTag(String logTag) {
        this.logTag = logTag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DebugLog.warning(logTag, "onCreateView()");
        // With null as the root the inflated layout comes back unattached, and container is not
        // used.
        return inflater.inflate(layoutId, null);
    }

    void hideKeyboard() {
        DialogUtils.hideKeyboard(getActivity());
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if(!clickEnabled)
            view.setOnClickListener(null);
        // Views are bound before setupViews so that subclasses can use the injected fields there.
        ButterKnife.bind(this, view);

        setupViews(view, savedInstanceState);

        active = true;
        DebugLog.warning(logTag, "onViewCreated()");
    }

    public void showToast(int id){
        // The host activity has to be a BaseActivity, or this cast throws ClassCastException.
        BaseActivity activityBase = ((BaseActivity)getActivity());
        activityBase.showToast(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initialize();
        DebugLog.warning(logTag, "onCreate()");
    }

    @Override
    public void onClick(View view) {
        handleClick(view);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event){


        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:

                // PRESSED

                if (v instanceof TextView) {
                    TextView text = ((TextView)v);
                    // Resetting the text to its plain string drops any spans, including the
                    // underline added on release.
                    text.setText(text.getText().toString());
                } else if (v instanceof ImageView) {
                    ((ImageView)v).setAlpha(0.5f);
                }

                break;

            case MotionEvent.ACTION_CANCEL:
            // Cancel and outside only restore the look, and no click is fired.
            case MotionEvent.ACTION_OUTSIDE:

                // RELEASED

                if (v instanceof TextView) {
                    TextView text = ((TextView)v);
                    text.setText(SpanUtils.underline(text.getText().toString()));
                } else if (v instanceof ImageView) {
                    ((ImageView)v).setAlpha(1f);
                }

                break;

            case MotionEvent.ACTION_UP:

                if (v instanceof TextView) {
                    TextView text = ((TextView)v);
                    text.setText(SpanUtils.underline(text.getText().toString()));
                } else if (v instanceof ImageView) {
                    ((ImageView)v).setAlpha(1f);
                }

                // A click fires on every ACTION_UP, wherever the finger was lifted, because no
                // bounds are checked.
                handleClick(v);

                break;
        }

        // Returning true consumes each event, so the view's own touch handling, and any click
        // listener on it, does not run for these touches.
        return true;
    }

    @Override
    public void onPause() {

        super.onPause();
        active = false;
        DebugLog.warning(logTag,"onPause()");
        onDeactivated();

    }

    @Override
    public void onResume() {
        super.onResume();

        // onActivated runs before active is set back to true, so after a pause the flag still
        // reads false inside it.
        onActivated();
        active = true;
    }

    protected abstract void setupViews(View view, Bundle savedInstanceState);
    protected abstract void initialize();
    protected abstract void handleClick(View view);
    protected abstract void onDeactivated();
    public abstract void onActivated();

}
