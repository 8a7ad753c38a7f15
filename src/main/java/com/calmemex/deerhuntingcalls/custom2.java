/*
 * List adapter for the info screen: each row is a button labelled with a call name plus " Info".
 * Tapping a row opens a dialog titled with that name, whose WebView shows the matching bundled
 * HTML page. The row position is stored as the button's tag and read back in the click handler to
 * choose both the title and the page.
 */
package com.calmemex.deerhuntingcalls;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.Button;

public class custom2 extends BaseAdapter {

	/**
	 * Static, so every custom2 instance reads the array passed to the most recent constructor.
	 */
	private static String[] names;

	private LayoutInflater mInflater;
	private Context context;
	private Typeface tf;

	public custom2(Context context, String[] properties, Typeface tf) {
		names = properties;
		this.context = context;
		this.tf = tf;
		mInflater = LayoutInflater.from(context);
	}

	public int getCount() {
		return names.length;
	}

	public Object getItem(int i) {
		return names[i];
	}

	public long getItemId(int i) {
		return i;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			// Rows the list passes back are reused; only new rows are inflated.
			convertView = mInflater.inflate(R.layout.listitem, null);
		}
		holder = new ViewHolder();

		holder.btnSoundAndName = (Button) convertView.findViewById(R.id.btnCalls);
		holder.btnSoundAndName.setTypeface(tf);

		holder.btnSoundAndName.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				View promptsView = LayoutInflater.from(context).inflate(
						R.layout.info_dialog, null);
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
						context);
				// The tag set below turns back into the row position; for example, tag 0 titles
				// the dialog Contact Call.
				alertDialogBuilder
						.setTitle(names[Integer.parseInt(v.getTag().toString())]);

				alertDialogBuilder.setPositiveButton("Ok",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
							}
						});

				alertDialogBuilder.setView(promptsView);

				// item position N shows the asset page deer_(N+1).html
				WebView webViewInfo = (WebView) promptsView
						.findViewById(R.id.webview_dialog);
				webViewInfo.loadUrl("file:///android_asset/deer_"
						+ ((Integer.parseInt(v.getTag().toString()) + 1) + ".html"));
				webViewInfo.setBackgroundColor(Color.WHITE);
				AlertDialog alertDialog = alertDialogBuilder.create();
				alertDialog.show();
			}
		});

		holder.btnSoundAndName.setText(names[position] + " Info");
		// Set on every bind, so a reused row's button always reports its current position rather
		// than the one it first showed.
		holder.btnSoundAndName.setTag(position);

		convertView.setTag(position);

		return convertView;
	}

	static class ViewHolder {
		Button btnSoundAndName;
	}
}
