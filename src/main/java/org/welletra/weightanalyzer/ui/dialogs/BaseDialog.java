/*
 * Abstract base for full-screen custom dialogs built on Moxy's MvpAppCompatDialogFragment. During
 * onCreate the subclass's initViews runs, and that is where the layout id, log tag and optional
 * loader theme must be set. onCreateDialog then inflates that layout, binds ButterKnife fields,
 * hands the view to onViewInflated and wraps it in a title-less Dialog whose transparent window
 * fills the screen. Clicks and touch releases on registered views both go to the single
 * onViewClicked hook, and dismissal or cancellation notifies an optional OnDismissCallback.
 */
package org.welletra.weightanalyzer.ui.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.data.DebugLog;
import org.welletra.weightanalyzer.utils.SpanUtils;

public abstract class BaseDialog extends com.arellomobile.mvp.MvpAppCompatDialogFragment implements View.OnClickListener, View.OnTouchListener {

    /**
     * Optional listener; onDismiss and onCancel each notify it when it is non-null.
     */
    private OnDismissCallback dismissCallback;
    /**
     * Layout inflated in onCreateDialog; a subclass must set it through setLayoutResId before that
     * call, because zero is not a valid resource id for inflation.
     */
    private int layoutResId = 0;
    /**
     * Zero means the context's default dialog theme; only applyLoaderTheme sets this field.
     */
    private int themeResId;
    /**
     * Passed to Dialog.setCancelable; it stays false unless changed, so the back key does not
     * cancel the dialog.
     */
    private boolean cancelable;
    private String logTag = BaseDialog.class.getSimpleName();

    protected abstract void initViews();

    protected abstract void onViewInflated(View view);

    protected abstract void onViewClicked(View view);

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (dismissCallback != null)
            dismissCallback.onDismissed();
        super.onDismiss(dialog);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (dismissCallback != null)
            dismissCallback.onDismissed();
        super.onCancel(dialog);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // With a null parent the layout's root layout params are ignored; the window size is set
        // explicitly further down instead.
        View customView = getActivity().getLayoutInflater().inflate(getLayoutResId(), null);
        // Binding happens before onViewInflated so the subclass can already use its injected
        // fields there.
        ButterKnife.bind(this, customView);
        onViewInflated(customView);
        Dialog dialog;
        // themeResId is only positive after applyLoaderTheme has run.
        if (themeResId > 0) {
            dialog = new Dialog(getActivity(), themeResId);
        } else {
            dialog = new Dialog(getActivity());
        }
        // This must come before setContentView, because the window rejects feature requests once
        // content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(customView);
        dialog.setCancelable(cancelable);
        // The window background is transparent, so the inflated layout supplies all visible
        // background, and the MATCH_PARENT layout on the next line stretches the window over the
        // whole screen.
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.drawable_transparent);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        DebugLog.warning(logTag, "onCreateDialog()");
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DialogFragment calls onCreate before onCreateDialog, so initViews runs before inflation
        // and is the place to call setLayoutResId, setLogTag and applyLoaderTheme.
        initViews();
        DebugLog.warning(logTag, "onCreate()");
    }

    private int getLayoutResId() {
        return layoutResId;
    }

    void setLayoutResId(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    void setLogTag(final String tag) {
        this.logTag = tag;
    }

    void applyLoaderTheme() {
        this.themeResId = R.style.LoaderTheme;
    }

    @Override
    public void onClick(View v) {
        onViewClicked(v);
    }

    // Нажатие: текст без подчеркивания, иконка полупрозрачная; отпускание возвращает вид.
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Every event is consumed by the return below, so for a view registered here the normal
        // click path does not run and ACTION_UP is what triggers onViewClicked.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (v instanceof TextView) {
                    TextView text = (TextView) v;
                    // Setting the plain string drops any spans, which removes the underline while
                    // the finger is down.
                    text.setText(text.getText().toString());
                }
                else if (v instanceof ImageView) {
                    ImageView image = (ImageView) v;
                    image.setAlpha(0.5f);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (v instanceof TextView) {
                    TextView text = (TextView) v;
                    text.setText(SpanUtils.underline(text.getText().toString()));
                }
                else if (v instanceof ImageView) {
                    ImageView image = (ImageView) v;
                    image.setAlpha(1.0f);

                }
                // Any release counts as a click, even if the finger slid off the view before
                // lifting.
                onViewClicked(v);
                break;
            // Cancel and outside events restore the look in the same way as a release, but they do
            // not call onViewClicked.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                if (v instanceof TextView) {
                    TextView text = (TextView) v;
                    text.setText(SpanUtils.underline(text.getText().toString()));
                }
                else if (v instanceof ImageView) {
                    ImageView image = (ImageView) v;
                    image.setAlpha(1.0f);
                }
                break;
        }
        return true;
    }

    public enum DialogType {
        Simple, AddMeasure, MeasureNeed, ProfileNeed, PaidNeed, Analysis, RemoveAll, RemoveAllRecords, RemoveAllCompleteGoals, EdittextDialog, ChangeDates
    }

    /**
     * Called from onDismiss and from onCancel.
     */
    public interface OnDismissCallback {
        void onDismissed();
    }
}
