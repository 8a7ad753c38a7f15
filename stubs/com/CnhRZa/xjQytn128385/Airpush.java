/*
 * Stand-in for the Airpush ad SDK, which is not available here. It keeps the members that the app
 * calls and shows no ads.
 */
package com.CnhRZa.xjQytn128385;

import android.content.Context;

public class Airpush {

	public Airpush(Context context) {
	}

	public void startPushNotification(boolean test) {
	}

	public void startIconAd() {
	}
}
