/*
 * Main screen of a deer call player. It loads the shared sound pool, fills a list with 23 call
 * names through CustomAdaptor, and ties a seek bar to the music stream volume. Two buttons open a
 * bundled HTML guide in a dialog and launch the InfoClass screen. The back key is intercepted to
 * show a rate, more and exit dialog. onDestroy releases the static SoundM pool that onCreate
 * built, so that pool lives for the life of this activity.
 */
package com.calmemex.deerhuntingcalls;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SeekBar;

import com.CnhRZa.xjQytn128385.Airpush;

public class HuntingDeerActivity extends Activity {

	Button infoButton, guideButton;
	SeekBar volumeBar;
	AudioManager audioManager;
	/**
	 * Shared by the rate and more buttons of the back-key dialog; each click overwrites it before
	 * use.
	 */
	Intent intent;

	Airpush airpush;

	// call array
	String[] nameString = { "Contact Call", "Doe Grunt", "Doe Bleat",
			"Doe Warning Cough", "Buck Grunt", "Buck Dominant Grunt",
			"Buck Bawl", "Buck Snort", "Buck Fighting", "Breeding Bellow",
			"Estrus Bleat", "Tending Grunts", "Ragen Grunts", "Sparring",
			"Fawn Distress", "Hurt Fawn", "Fawn Bleat", "Bleat 1", "Bleat 2",
			"Bleat 3", "Bleat 4", "Bleat 5", "Wheeze" };

	ListView listView;
	CustomAdaptor adaptor;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Window features must be requested before setContentView, so the no-title and fullscreen
		// setup comes first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_hunting_deer);
		// Load sounds
		SoundM.getInstance();
		// initSounds creates the pool and map that loadSounds fills, so these two calls must stay
		// in this order, and both must run before any playSound.
		SoundM.initSounds(this);
		SoundM.loadSounds();

		initControls();

		// The ad SDK is given the application context rather than the activity itself.
		airpush = new Airpush(getApplicationContext());
		airpush.startPushNotification(false);
		airpush.startIconAd();

		Typeface tf_engB = Typeface.createFromAsset(getAssets(), "ethnocentric rg.ttf");

		infoButton = (Button) findViewById(R.id.btnInfos);
		guideButton = (Button) findViewById(R.id.btnGuide);

		guideButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				View promptsView = LayoutInflater.from(
						HuntingDeerActivity.this).inflate(R.layout.info_dialog,
						null);
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
						HuntingDeerActivity.this);
				alertDialogBuilder.setTitle("Deer Hunting Guide");

				alertDialogBuilder.setPositiveButton("Ok",
						new DialogInterface.OnClickListener() {
							// Empty listener: an AlertDialog button dismisses the dialog on its
							// own.
							public void onClick(DialogInterface dialog, int id) {
							}
						});
				alertDialogBuilder.setView(promptsView);

				WebView webViewInfo = (WebView) promptsView
						.findViewById(R.id.webview_dialog);
				// The guide page is read from the app's assets folder, not fetched over the
				// network.
				webViewInfo.loadUrl("file:///android_asset/deer_guide.html");
				webViewInfo.setBackgroundColor(Color.WHITE);
				AlertDialog alertDialog = alertDialogBuilder.create();
				alertDialog.show();
			}
		});

		infoButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(HuntingDeerActivity.this,
						InfoClass.class);
				startActivity(intent);
			}
		});

		listView = (ListView) findViewById(R.id.listViewcalls);
		adaptor = new CustomAdaptor(HuntingDeerActivity.this, nameString,
				tf_engB);
		listView.setAdapter(adaptor);

	}

	private void initControls() {
		try {
			volumeBar = (SeekBar) findViewById(R.id.seekbarvol);
			audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
			// The bar's range mirrors the music stream, so one progress step is one volume step.
			// With a stream maximum of 15, the bar runs from 0 to 15 and starts at the current
			// level.
			volumeBar.setMax(audioManager
					.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
			volumeBar.setProgress(audioManager
					.getStreamVolume(AudioManager.STREAM_MUSIC));
			volumeBar
					.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

						@Override
						public void onStopTrackingTouch(SeekBar seekBar) {
						}

						@Override
						public void onStartTrackingTouch(SeekBar seekBar) {
						}

						@Override
						public void onProgressChanged(SeekBar seekBar,
								int progress, boolean fromUser) {
							// Runs for every progress change, whether or not the user made it,
							// since fromUser is ignored; flag 0 sets the level without showing the
							// system volume panel.
							audioManager.setStreamVolume(
									AudioManager.STREAM_MUSIC, progress, 0);
						}
					});

		} catch (Exception e) {
			// Any failure while wiring the bar is only logged, and onCreate goes on.
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		// Releases the static pool before the activity goes; any later playSound needs initSounds
		// and loadSounds to run again first.
		SoundM.cleanup();
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// The repeat check keeps a held back key from stacking dialogs. A handled back key is not
		// passed on to super, which would finish the activity under the dialog.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {

			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					this);
			View promptsView = LayoutInflater.from(this).inflate(R.layout.rate,
					null);
			final Button rateButton = (Button) promptsView
					.findViewById(R.id.btn_rate);
			final Button moreButton = (Button) promptsView
					.findViewById(R.id.btn_more);
			final Button exitButton = (Button) promptsView
					.findViewById(R.id.btn_exitb);
			// set rate.xml to alertdialog builder
			alertDialogBuilder.setView(promptsView);

			final AlertDialog alertDialog = alertDialogBuilder.create();

			rateButton.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// Opens the store listing for this app's own package, then closes the dialog
					// and this screen.
					intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri
							.parse("market://details?id=com.calmemex.deerhuntingcalls"));
					startActivity(intent);
					alertDialog.dismiss();
					finish();
				}
			});

			moreButton.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri
							.parse("market://search?q=pub:SamplePublisher"));
					// Here the activity is finished before the store search is started;
					// startActivity still runs from the finishing activity.
					alertDialog.dismiss();
					finish();
					startActivity(intent);
				}
			});

			exitButton.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// Builds a fresh Airpush with the application context before dismissing the
					// dialog and closing.
					new Airpush(getApplicationContext());
					alertDialog.dismiss();
					finish();
				}
			});

			alertDialog.show();
			return true;
		}
		// Every other key, and repeats of a held back key, get the default handling.
		return super.onKeyDown(keyCode, event);
	}
}
