/*
 * Checks the main screen under Robolectric: the splash hand-off, the call list and its sounds, the
 * volume bar, the back-key rate dialog, and the release of sounds on destroy. The row helper
 * builds a fresh row view from the list's adapter, and played asks the shadow of SoundM's static
 * SoundPool whether a raw resource was played. SoundM keeps that pool in a static field across
 * activities, so creating or destroying a main screen changes what played and playSound see.
 */
package com.calmemex.deerhuntingcalls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	static Button row(HuntingDeerActivity activity, int position) {
		ListView list = (ListView) activity.findViewById(R.id.listViewcalls);
		return (Button) list.getAdapter().getView(position, null, list)
				.findViewById(R.id.btnCalls);
	}

	static boolean played(int resId) {
		// The field is read by name through reflection, so renaming it in SoundM breaks this only
		// when the test runs.
		SoundPool pool = ReflectionHelpers.getStaticField(SoundM.class, "mSoundPool");
		return shadowOf(pool).wasResourcePlayed(resId);
	}

	@Test
	public void splashStartsMainScreenAfterItsDelay() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(Splash.class.getName(), launch.getComponent().getClassName());
		// This splash is destroyed at once. After the wait, exactly one start may be queued, so a
		// destroyed splash must not also start the main screen.
		Robolectric.buildActivity(Splash.class, launch).setup().destroy();
		Splash splash = Robolectric.buildActivity(Splash.class, launch).setup().get();
		assertNull(shadowOf(splash).peekNextStartedActivity());
		// Waits in real time for the splash delay, so the test assumes that delay is at most 5000
		// ms.
		Thread.sleep(5000);
		assertTrue(splash.isFinishing());
		assertEquals(HuntingDeerActivity.class.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertNull(shadowOf(splash).peekNextStartedActivity());
	}

	@Test
	public void listsTheCallsAndATapPlaysItsOwnCall() {
		HuntingDeerActivity activity = Robolectric.buildActivity(HuntingDeerActivity.class)
				.setup().get();
		ListView list = (ListView) activity.findViewById(R.id.listViewcalls);
		assertEquals(23, list.getCount());
		assertEquals("Contact Call", row(activity, 0).getText().toString());
		assertEquals("Wheeze", row(activity, 22).getText().toString());

		// CustomAdaptor plays key position+1, so row 2 plays key 3, the doe bleat. The fawn bleat
		// must not have played yet.
		row(activity, 2).performClick();
		assertTrue(played(R.raw.deer_3_doebleat));
		assertFalse(played(R.raw.deer_20_fawnbleat));
		// Row 16 gives key 17, which must play the deer_20 resource, so key numbers need not match
		// file numbers.
		row(activity, 16).performClick();
		assertTrue(played(R.raw.deer_20_fawnbleat));
	}

	@Test
	public void volumeBarFollowsAndSetsTheMusicStream() {
		ActivityController<HuntingDeerActivity> controller = Robolectric
				.buildActivity(HuntingDeerActivity.class);
		AudioManager audio = (AudioManager) controller.get().getSystemService(
				Context.AUDIO_SERVICE);
		// The volume is set before setup, so the bar reads 3 when the screen is created.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
		SeekBar bar = (SeekBar) controller.setup().get().findViewById(R.id.seekbarvol);
		assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), bar.getMax());
		assertEquals(3, bar.getProgress());

		// Moving the bar writes the music stream volume, which assumes the stream's maximum is at
		// least 9.
		bar.setProgress(9);
		assertEquals(9, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
	}

	@Test
	public void backKeyShowsRateDialogWhoseButtonsOpenTheStoreAndFinish() {
		int[] buttons = { R.id.btn_rate, R.id.btn_more, R.id.btn_exitb };
		String[] opened = { "market://details?id=com.calmemex.deerhuntingcalls",
				"market://search?q=pub:SamplePublisher", null };
		// A new activity is built each round, because every button leaves the previous one
		// finishing.
		for (int i = 0; i < buttons.length; i++) {
			HuntingDeerActivity activity = Robolectric.buildActivity(
					HuntingDeerActivity.class).setup().get();
			AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
			// A repeat count of 1 marks a held, repeating key. It must not open the dialog, so the
			// latest dialog stays the same.
			activity.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN,
					KeyEvent.KEYCODE_BACK, 1));
			assertSame(before, ShadowAlertDialog.getLatestAlertDialog());

			// A fresh press and release opens the dialog but does not yet finish the activity.
			activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertTrue(dialog.isShowing());
			assertFalse(activity.isFinishing());
			dialog.findViewById(buttons[i]).performClick();
			Intent intent = shadowOf(activity).getNextStartedActivity();
			// The rate and more buttons start a market URI, and exit starts nothing. All three
			// dismiss the dialog and finish the activity.
			assertEquals(opened[i], intent == null ? null : intent.getDataString());
			assertFalse(dialog.isShowing());
			assertTrue(activity.isFinishing());
		}
	}

	@Test
	public void leavingReleasesTheSoundsAndANewMainScreenPlaysAgain() {
		Robolectric.buildActivity(HuntingDeerActivity.class).setup().destroy();
		// Once the screen is destroyed, playing a sound throws a NullPointerException.
		assertThrows(NullPointerException.class, () -> SoundM.playSound(1, 1f));

		// A new main screen sets up the sounds again, so key 1 plays the contact call.
		HuntingDeerActivity activity = Robolectric.buildActivity(HuntingDeerActivity.class)
				.setup().get();
		row(activity, 0).performClick();
		assertTrue(played(R.raw.deer_1_contactcall));
	}
}
