package com.calmemex.deerhuntingcalls;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;

/**
 * Lists the calls on the main screen, each name on a listitem row's button. A tap on the row at
 * position N plays SoundM key N+1, the position being read from the button tag.
 */
public class CustomAdaptor extends ArrayAdapter<String> {

	private Typeface tf;

	private OnClickListener playListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			SoundM.playSound((Integer) v.getTag() + 1, 1f);
		}
	};

	public CustomAdaptor(Context context, String[] properties, Typeface tf) {
		super(context, R.layout.listitem, R.id.btnCalls, properties);
		this.tf = tf;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		convertView = super.getView(position, convertView, parent);
		Button btnCalls = (Button) convertView.findViewById(R.id.btnCalls);
		btnCalls.setTypeface(tf);
		btnCalls.setTag(position);
		btnCalls.setOnClickListener(playListener);

		return convertView;
	}
}
