/*
 * Maps a fixed set of app events to string event names and sends each one to Firebase Analytics. A
 * caller builds one tracker from a Context, then passes AnalyticsEvent constants to logEvent.
 */
package org.welletra.weightanalyzer.data;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class AnalyticsTracker
{
	private FirebaseAnalytics firebaseAnalytics;

	/**
	 * Each constant carries the exact string reported to analytics. Renaming a constant leaves the
	 * reported name unchanged; editing its string starts a new event name in the reports.
	 */
	public enum AnalyticsEvent
	{
		AnalyticsPurchase("event_purchase_click"),
		AnalyticsOpenSocialFb("event_open_social_fb"),
		AnalyticsOpenSocialVk("event_open_social_vk"),
		AnalyticsOpenSocialInstagram("event_open_social_instagram"),
		AnalyticsShareSocialFb("event_share_social_fb"),
		AnalyticsShareSocialVk("event_share_social_vk"),
		AnalyticsShareSocial("event_share_social"),
		AnalyticsOpenReview("event_open_review"),
		AnalyticsOpenOtherProjects("event_open_other_projects"),
		AnalyticsOpenEmail("event_open_email"),
		AnalyticsOpenSurvey("event_open_survey"),
		AnalyticsDayEmail("event_day_email"),
		AnalyticsDayReview("event_day_review"),
		AnalyticsDayShare("event_day_share"),
		AnalyticsDiscount("event_discount"),
		AnalyticsProfileComplete("event_profile_complete"),
		AnalyticsGoalCreateLose("event_goals_create_lose"),
		AnalyticsGoalCreateGain("event_goals_create_gain"),
		AnalyticsGoalAchieved("event_goals_achieved"),
		AnalyticsAnalysisFree("event_analysis_free"),
		AnalyticsAnalysisFull("event_analysis_full"),
		AnalyticsAnalysisExport("event_analysis_export"),
		AnalyticsAnalysisSaveDB("event_analysis_save_db"),
		AnalyticsAnalysisLoadDB("event_analysis_load_db"),
		AnalyticsAnalysisNotification("event_analysis_create_notification");

		private final String eventName;

		AnalyticsEvent(String eventName)
		{
			this.eventName = eventName;
		}

		public String getEventName()
		{
			return eventName;
		}
	}

	public AnalyticsTracker(Context context)
	{
		// Gets Firebase's shared analytics instance for this context rather than building a
		// private one.
		firebaseAnalytics = FirebaseAnalytics.getInstance(context);
	}

	public void logEvent(AnalyticsEvent event)
	{
		// The bundle stays empty, so every event is sent by name only, with no parameters.
		Bundle bundle = new Bundle();
		firebaseAnalytics.logEvent(event.getEventName(), bundle);
	}
}
