/*
 * Launches the app the way the launcher would. It resolves the manifest's launch intent, builds
 * that activity, waits out the splash, then builds whatever activity the splash started and prints
 * each call name from its list. launch builds a class named by the intent's component, so the run
 * follows the manifest rather than fixed classes. Results only go to standard output, and nothing
 * is asserted.
 */
package com.calmemex.deerhuntingcalls;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric, its host here: the manifest's launcher activity, its hand-on
 * to the main screen after the splash, and the calls that screen lists.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Activity splash = launch(app.getPackageManager().getLaunchIntentForPackage(
				app.getPackageName()));
		System.out.println("Started " + splash.getLocalClassName());
		// Waits in real time for the splash to hand on; a shorter wait leaves no started activity.
		Thread.sleep(5000);
		// If nothing was started, getNextStartedActivity gives null and launch fails with a
		// NullPointerException.
		Activity main = launch(shadowOf(splash).getNextStartedActivity());
		System.out.println("Started " + main.getLocalClassName() + ", calls:");
		ListView calls = (ListView) main.findViewById(R.id.listViewcalls);
		ListAdapter adaptor = calls.getAdapter();
		for (int i = 0; i < adaptor.getCount(); i++) {
			// Each row is built with no recycled view, so every row view is new.
			Button row = (Button) adaptor.getView(i, null, calls).findViewById(R.id.btnCalls);
			System.out.println("  " + row.getText());
		}
	}

	private static Activity launch(Intent intent) throws Exception {
		// asSubclass throws a ClassCastException when the named class is not an Activity.
		return Robolectric.buildActivity(
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class),
				intent).setup().get();
	}
}
