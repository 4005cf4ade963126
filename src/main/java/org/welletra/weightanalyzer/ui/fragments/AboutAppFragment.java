/*
 * Shows the about-app screen, which is a RecyclerView of menu entries plus a row of social
 * buttons. AboutAdapter reports each tapped entry as a MenuAction through a callback into
 * handleAction. handleAction either opens another screen through the host MainActivity's
 * transition helper, or logs an analytics event and then opens a link, an email, a survey or a
 * store page. Social button taps reach handleClick, because the fragment itself is passed as their
 * click listener. setupViews dereferences the bound view fields, so binding must happen before it
 * runs, and adapter stays null until then.
 */
package org.welletra.weightanalyzer.ui.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.app.MyApplication;
import org.welletra.weightanalyzer.data.AnalyticsTracker;
import org.welletra.weightanalyzer.analytics.AppPreferences;
import org.welletra.weightanalyzer.ui.activities.FullVersionActivity;
import org.welletra.weightanalyzer.ui.activities.MainActivity;
import org.welletra.weightanalyzer.ui.activities.SettingsActivity;
import org.welletra.weightanalyzer.ui.activities.WhatsNewActivity;
import org.welletra.weightanalyzer.ui.adapter.AboutAdapter;
import org.welletra.weightanalyzer.utils.DeviceUtils;
import org.welletra.weightanalyzer.utils.DialogUtils;
import org.welletra.weightanalyzer.utils.EnumLookup;
import org.welletra.weightanalyzer.utils.MarketConfig;

public class AboutAppFragment extends BaseTouchFragment {

    /**
     * Kept as a field so the Survey action and refreshItems can ask the list to reload after a
     * preference changes.
     */
    private AboutAdapter adapter;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn_fb)
    View btn_fb;
    @BindView(R.id.btn_vk)
    View btn_vk;
    @BindView(R.id.btn_instagram)
    View btn_instagram;
    @BindView(R.id.layout_social_btns)
    View layout_social_btns;

    @Override
    protected void setupViews(View view, Bundle savedInstanceState) {

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The lambda forwards every menu entry the adapter reports to handleAction, so the adapter
        // needs no reference to the fragment itself.
        adapter = new AboutAdapter(action -> handleAction(action));
        recyclerView.setAdapter(adapter);

        // listeners
        btn_fb.setOnClickListener(this);
        btn_vk.setOnClickListener(this);
        btn_instagram.setOnClickListener(this);
    }

    /**
     * Each screen-opening case casts getActivity() to MainActivity, which throws
     * ClassCastException under any other host. The other cases log their analytics event before
     * leaving the app, so the event is recorded even if opening the target fails. Actions with no
     * case do nothing.
     */
    private void handleAction(EnumLookup.MenuAction action) {

        switch (action) {
            case Settings:
                ((MainActivity) getActivity())
                        .launchActivityWithTransition(SettingsActivity.class, false, R.anim.slide_left_enter, R
                                .anim.nothing);
                break;
            case Apps:
                MyApplication.getAppComponent().getAnalyticsTracker().logEvent(AnalyticsTracker.AnalyticsEvent.AnalyticsOpenOtherProjects);
                DialogUtils.openUrl(getContext(), MyApplication.getAppComponent().getResourceManager().getString(R.string.link_other_app));
                break;
            case Mail:
                MyApplication.getAppComponent().getAnalyticsTracker().logEvent(AnalyticsTracker.AnalyticsEvent.AnalyticsOpenEmail);
                DialogUtils.sendEmail(getContext(), MyApplication.getAppComponent().getResourceManager().getString(R.string.link_mail));
                break;
            case Review:
                MyApplication.getAppComponent().getAnalyticsTracker().logEvent(AnalyticsTracker.AnalyticsEvent.AnalyticsOpenReview);
                rateApp();
                break;
            case Survey:
                // isReview is true only while the survey flag is still unset, which is the first
                // time the survey is opened. The flag must be read before it is set on the next
                // line, otherwise isReview would always be false.
                boolean isReview = !AppPreferences
                        .getInstance().isNewFeatureSurvey();
                AppPreferences.getInstance().setNewFeatureSurvey(true);

                MyApplication.getAppComponent().getAnalyticsTracker().logEvent(AnalyticsTracker.AnalyticsEvent.AnalyticsOpenSurvey);
                // isCisLanguage picks the link: link_interview_ru when it returns true,
                // link_interview_en otherwise.
                DialogUtils.openUrl(getContext(), MyApplication.getAppComponent().getResourceManager().getString(DeviceUtils
                        .isCisLanguage() ? R.string.link_interview_ru : R.string
                        .link_interview_en));
                // The list is rebuilt only on that first opening, right after the flag changes.
                if (isReview)
                    adapter.reloadItems(true);
                break;
            case FullVersion:
                ((MainActivity) getActivity())
                        .launchActivityWithTransition(FullVersionActivity.class, false, R.anim.slide_left_enter, R
                                .anim.nothing);
                break;
            case WhatsNew:
                ((MainActivity) getActivity())
                        .launchActivityWithTransition(WhatsNewActivity.class, false, R.anim.slide_left_enter, R
                                .anim.nothing);
                break;
        }
    }

    /**
     * array_rate is indexed by Store ordinal, so its entries must follow the enum's declaration
     * order. The method tries the current store unless it is Other, then GooglePlay, then the
     * Other entry, using openUrl's boolean result to decide whether to continue. For example, with
     * current set to Other the first step is skipped and GooglePlay is tried first.
     */
    public void rateApp() {
        final String[] array = getContext().getResources().getStringArray(R.array.array_rate);
        boolean opened = false;
        // try the current store
        if (MarketConfig.current != MarketConfig.Store.Other) {
            opened = DialogUtils.openUrl(getContext(), array[MarketConfig.current.ordinal()]);
        }

        // try google play
        if (!opened) {
            opened = DialogUtils.openUrl(getContext(), array[MarketConfig.Store.GooglePlay.ordinal()]);
        }

        // fall back to the generic link
        if (!opened) {
            DialogUtils.openUrl(getContext(), array[MarketConfig.Store.Other.ordinal()]);
        }
    }

    /**
     * Supplies the layout resource and log tag to the base fragment.
     */
    @Override
    protected void initialize() {
        setLayoutId(R.layout.fragment_about_app);
        setLogTag(AboutAppFragment.class.getSimpleName());
    }

    /**
     * Public hook to rebuild the menu. adapter is only created in setupViews, so callers must wait
     * until the views are set up.
     */
    public void refreshItems() {
        adapter.reloadItems(true);
    }

    @Override
    protected void handleClick(View v) {

        // Only the fb and vk ids have cases, and any other clicked id does nothing. Facebook goes
        // through a dedicated helper given the activity, while VK opens a plain string-resource
        // URL.
        switch (v.getId()) {
            case R.id.btn_fb:
                MyApplication.getAppComponent().getAnalyticsTracker().logEvent(AnalyticsTracker.AnalyticsEvent.AnalyticsOpenSocialFb);
                DialogUtils.openFacebookPage(getActivity());
                break;

            case R.id.btn_vk:
                MyApplication.getAppComponent().getAnalyticsTracker().logEvent(AnalyticsTracker.AnalyticsEvent.AnalyticsOpenSocialVk);
                DialogUtils.openUrl(getActivity(), getString(R.string.link_vk));
                break;
        }
    }

    /**
     * No work is needed when this page becomes active; the list is refreshed only through
     * refreshItems or the Survey action.
     */
    @Override
    public void onActivated() {

    }

    @Override
    protected void onDeactivated() {

    }
}
