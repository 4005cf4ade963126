/*
 * Shows the goal-reached dialog and lets the user share the result. After inflation the dialog
 * registers its listeners and passes the goal stored by setGoalData to the presenter. It then
 * picks the share layout from the plain-text share targets that the package manager reports.
 * updateText is the TextObserver callback that fills the goal text, value and icon. onViewClicked
 * routes clicks by view id to close, a share intent aimed at the VK package, the Facebook share
 * button or a generic chooser, and each share path logs its own analytics event first.
 */
package org.welletra.weightanalyzer.ui.dialogs;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v7.widget.AppCompatImageView;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareButton;

import java.util.List;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.app.MyApplication;
import org.welletra.weightanalyzer.data.AnalyticsTracker;
import org.welletra.weightanalyzer.data.DebugLog;
import org.welletra.weightanalyzer.model.WeightGoal;
import org.welletra.weightanalyzer.progress.GoalSuccessPresenter;
import org.welletra.weightanalyzer.events.settings.TextObserver;

public class GoalAchievedDialog extends BaseDialog implements TextObserver {

    GoalSuccessPresenter presenter;

    @BindView(R.id.txt_goal_achieved_goal)
    TextView txt_goal_achieved_goal;
    @BindView(R.id.txt_goal_achieved_goal_value)
    TextView txt_goal_achieved_goal_value;
    @BindView(R.id.img_goal_achieved_icon)
    AppCompatImageView img_goal_achieved_icon;
    @BindView(R.id.btn_vk)
    View btn_vk;
    @BindView(R.id.btn_share)
    View btn_share;
    @BindView(R.id.btn_share_fb)
    ShareButton btn_share_fb;
    @BindView(R.id.btn_fb)
    View btn_fb;
    @BindView(R.id.layout_btn_vk)
    View layout_btn_vk;
    @BindView(R.id.layout_btn_fb)
    View layout_btn_fb;
    @BindView(R.id.btn_close)
    View btn_close;
    @BindView(R.id.layout_social_share)
    View layout_social_share;
    @BindView(R.id.layout_other_share)
    View layout_other_share;

    /**
     * Must be set through setGoalData before the view is inflated, because onViewInflated hands it
     * to the presenter; if it is never set, the presenter receives null.
     */
    private WeightGoal goalData;

    /**
     * Filled by checkInstalledApps on each inflation and read right after it to choose which share
     * layout and buttons are visible.
     */
    private boolean vkInstalled, fbInstalled;

    public GoalAchievedDialog() {

    }

    public void setGoalData(final WeightGoal goalData) {
        this.goalData = goalData;
    }

    /**
     * Writes straight into the bound views, so it only works while the view binding is in place.
     */
    @Override
    public void updateText(final SpannableString achievedGoal, final String newGoal, final int trackerIcon) {
        txt_goal_achieved_goal.setText(achievedGoal);
        txt_goal_achieved_goal_value.setText(newGoal);
        img_goal_achieved_icon.setImageResource(trackerIcon);
    }



    @Override
    protected void onViewInflated(final View rootView) {
        btn_close.setOnClickListener(this);
        btn_vk.setOnTouchListener(this);
        btn_fb.setOnTouchListener(this);

        btn_share_fb.setOnClickListener(this);
        btn_share.setOnClickListener(this);

        presenter.setGoal(goalData);
        // The flags must be computed before the branch below. Example: if the only matching
        // package is com.facebook.katana, fbInstalled becomes true and vkInstalled stays false, so
        // the social layout shows with just the Facebook button. If neither package is found, only
        // the generic share layout shows.
        checkInstalledApps();
        if(!fbInstalled && !vkInstalled) {
            layout_other_share.setVisibility(View.VISIBLE);
            layout_social_share.setVisibility(View.GONE);
        } else {
            layout_other_share.setVisibility(View.GONE);
            layout_social_share.setVisibility(View.VISIBLE);
            layout_btn_fb.setVisibility(fbInstalled ? View.VISIBLE : View.GONE);
            layout_btn_vk.setVisibility(vkInstalled ? View.VISIBLE : View.GONE);
        }
        MyApplication.getAppComponent().getAnalyticsTracker().logEvent(AnalyticsTracker.AnalyticsEvent.AnalyticsGoalAchieved);
    }

    // Looks for the VK and Facebook apps among the plain-text share targets.
    private void checkInstalledApps() {
        // Reset first so a re-inflated dialog reflects the current apps, and so both flags stay
        // false on the early returns below.
        vkInstalled = false;
        fbInstalled = false;

        final Intent sendIntent=new Intent(android.content.Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        if(getActivity().getPackageManager() == null) {
            return;
        }
        // Lists every activity that accepts an ACTION_SEND of type text/plain, with no extra query
        // flags.
        final List<ResolveInfo> activityList = getActivity().getPackageManager().queryIntentActivities(sendIntent, 0);
        if(activityList.isEmpty()) {
            return;
        }
        for(ResolveInfo share : activityList) {
            // Entries without activity info are skipped. Any package other than the two names
            // leaves the flags unchanged, and a repeated package just sets the same flag again.
            if(share.activityInfo == null) {
                continue;
            }

            DebugLog.error("Goal", "share = " + share.activityInfo.packageName);
            if("com.vkontakte.android".equals(share.activityInfo.packageName)) {
                vkInstalled = true;
            } else if("com.facebook.katana".equals(share.activityInfo.packageName)) {
                fbInstalled = true;
            }
        }
    }

    @Override
    protected void initViews() {
        setLayoutResId(R.layout.dialog_goal_achieved);
        setLogTag(GoalAchievedDialog.class.getSimpleName());
        applyLoaderTheme();
    }



    private void shareToVk() {
        MyApplication.getAppComponent().getAnalyticsTracker().logEvent(AnalyticsTracker.AnalyticsEvent.AnalyticsShareSocialVk);
        Intent vk = new Intent(android.content.Intent.ACTION_SEND);
        vk.setType("text/plain");
        // The task-reset flag marks the launched share activity to be cleared from the task when
        // the task is reset, so returning to the app later does not land on it.
        vk.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        // Restricting the intent to this package means the chooser can only offer that app's
        // targets.
        vk.setPackage("com.vkontakte.android");
        vk.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        // The shared text is the presenter's message, a blank line, then the app link string.
        vk.putExtra(Intent.EXTRA_TEXT, presenter.getMessage() + "\n\n" + getString(R.string.link_app_share));
        startActivity(Intent.createChooser(vk, getString(R.string.btn_share)));
    }

    private void shareToFacebook() {
        MyApplication.getAppComponent().getAnalyticsTracker().logEvent(AnalyticsTracker.AnalyticsEvent.AnalyticsShareSocialFb);
        // Facebook gets a link with the message as its quote rather than a plain-text intent.
        final ShareLinkContent shareContent = new ShareLinkContent.Builder()
                .setContentUrl(Uri.parse(getString(R.string.link_app_share)))
                .setQuote(presenter.getMessage())
                .build();
        // Only stores the content on the share button; nothing is posted here.
        btn_share_fb.setShareContent(shareContent);
    }


    private void shareGeneric() {
        MyApplication.getAppComponent().getAnalyticsTracker().logEvent(AnalyticsTracker.AnalyticsEvent.AnalyticsShareSocial);
        final Intent sendIntent=new Intent(android.content.Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        sendIntent.putExtra(Intent.EXTRA_TEXT, presenter.getMessage() + "\n\n" + getString(R.string.link_app_share));
        startActivity(Intent.createChooser(sendIntent, getString(R.string.btn_share)));
    }

    @Override
    protected void onViewClicked(final View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                dismiss();
                break;
            case R.id.btn_fb:
                // Forwards the tap to the Facebook ShareButton by performing a click on it. That
                // button's click listener is this dialog, and its own case below sets the share
                // content.
                btn_share_fb.performClick();
                break;
            case R.id.btn_vk:
                shareToVk();
                break;
            case R.id.btn_share_fb:
                shareToFacebook();
                break;
            case R.id.btn_share:
                shareGeneric();
                break;
            default:
                break;

        }
    }
}
