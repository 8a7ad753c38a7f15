/*
 * Drives the two routes to the info pages under Robolectric: the main screen's guide button, and
 * the info button that starts InfoClass, whose list rows each open a page. Both routes end in
 * assertDialogShows, which checks the newest AlertDialog's title and the URL its WebView last
 * loaded, then opens that asset. Each click must come just before that check, because it only ever
 * looks at the latest dialog.
 */
package com.calmemex.deerhuntingcalls;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class InfoPagesTest {

	/** Checks the latest dialog's title and that its WebView loaded the given existing asset. */
	static void assertDialogShows(Activity activity, String title, String page) throws Exception {
		// getLatestAlertDialog returns the most recently created dialog, so an earlier dialog
		// would pass unnoticed if the click opened nothing new.
		ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(title, dialog.getTitle().toString());
		assertEquals("file:///android_asset/" + page,
				shadowOf((WebView) dialog.getView().findViewById(R.id.webview_dialog)).getLastLoadedUrl());
		// open throws an IOException when the asset is absent, which fails the test; the URL check
		// alone would pass for a missing file.
		activity.getAssets().open(page).close();
	}

	@Test
	public void guideButtonOpensTheGuidePage() throws Exception {
		HuntingDeerActivity activity = Robolectric.buildActivity(HuntingDeerActivity.class)
				.setup().get();
		activity.findViewById(R.id.btnGuide).performClick();
		assertDialogShows(activity, "Deer Hunting Guide", "deer_guide.html");
	}

	@Test
	public void infoButtonListsTheCallsAndEachRowOpensItsPage() throws Exception {
		HuntingDeerActivity main = Robolectric.buildActivity(HuntingDeerActivity.class).setup()
				.get();
		main.findViewById(R.id.btnInfos).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(InfoClass.class.getName(), intent.getComponent().getClassName());

		InfoClass info = Robolectric.buildActivity(InfoClass.class, intent).setup().get();
		ListView list = (ListView) info.findViewById(R.id.listViewInfo);
		// The loop below reuses the same row count of 23 rather than reading it from the list.
		assertEquals(23, list.getCount());
		for (int i = 0; i < 23; i++) {
			TextView row = (TextView) list.getAdapter().getView(i, null, list)
					.findViewById(R.id.btnCalls);
			// A row reads the name plus " Info", while the dialog title is the bare name.
			assertEquals(info.nameString[i] + " Info", row.getText().toString());
			row.performClick();
			// Position i opens deer_(i+1).html, so row 0 opens deer_1.html and row 22 opens
			// deer_23.html.
			assertDialogShows(info, info.nameString[i], "deer_" + (i + 1) + ".html");
		}
	}
}
