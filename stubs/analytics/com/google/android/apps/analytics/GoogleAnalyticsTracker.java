// Stand-in for the old analytics SDK's tracker, which no registry serves: it has only the members
// Menu calls, sends nothing and writes each call of an open session to the log under "Analytics".
package com.google.android.apps.analytics;

import android.content.Context;
import android.util.Log;

public class GoogleAnalyticsTracker {
	private static final String TAG = "Analytics";
	private static final GoogleAnalyticsTracker INSTANCE = new GoogleAnalyticsTracker();
	private String accountId;

	public static GoogleAnalyticsTracker getInstance() {
		return INSTANCE;
	}

	public void startNewSession(String accountId, int dispatchPeriod, Context context) {
		this.accountId = accountId;
		Log.i(TAG, "session " + accountId + ", dispatch every " + dispatchPeriod + " s");
	}

	public void trackPageView(String page) {
		if (accountId != null) {
			Log.i(TAG, "page view " + page);
		}
	}

	public void stopSession() {
		if (accountId != null) {
			Log.i(TAG, "session " + accountId + " stopped");
		}
		accountId = null;
	}
}
