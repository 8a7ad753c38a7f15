/*
 * Info screen that shows the same 23 call names as buttons through custom2, each opening a dialog
 * with that call's bundled description page. The heading text uses the same asset font that is
 * passed to the list.
 */
package com.calmemex.deerhuntingcalls;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

public class InfoClass extends Activity {

	TextView textView;
	ListView listView;
	custom2 adaptor;

	// call array
	String[] nameString = { "Contact Call", "Doe Grunt", "Doe Bleat",
			"Doe Warning Cough", "Buck Grunt", "Buck Dominant Grunt",
			"Buck Bawl", "Buck Snort", "Buck Fighting", "Breeding Bellow",
			"Estrus Bleat", "Tending Grunts", "Ragen Grunts", "Sparring",
			"Fawn Distress", "Hurt Fawn", "Fawn Bleat", "Bleat 1", "Bleat 2",
			"Bleat 3", "Bleat 4", "Bleat 5", "Wheeze" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.infoactivity);

		textView = (TextView) findViewById(R.id.textViewTop);
		// The font is loaded once and shared by the heading and every list row.
		Typeface tf_engB = Typeface.createFromAsset(getAssets(), "ethnocentric rg.ttf");
		textView.setTypeface(tf_engB);

		listView = (ListView) findViewById(R.id.listViewInfo);
		// The adapter builds one button per entry of nameString, so its order sets which asset
		// page each row opens.
		adaptor = new custom2(InfoClass.this, nameString, tf_engB);
		listView.setAdapter(adaptor);

	}

	@Override
	protected void onDestroy() {
		// Nothing of its own to release; the adapter and views go with the activity.
		super.onDestroy();
	}

}
