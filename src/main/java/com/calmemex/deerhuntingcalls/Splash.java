package com.calmemex.deerhuntingcalls;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

public class Splash extends Activity {
	public int touch=0; 
	/**
	 * The delay is in milliseconds: 4000 is 4 seconds.
	 */
	protected int _splashTime = 4000; 
	private Thread splashThread;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  
                             WindowManager.LayoutParams.FLAG_FULLSCREEN);    
		setContentView(R.layout.splash);

		splashThread = new Thread() {
			@Override
			public void run() {
				try {
					sleep(_splashTime);
				} catch (Exception e) {
					// An interrupt from onDestroy ends the thread without starting the main activity.
					return;
				}
				// This runs on the background thread once the wait is over.
				finish();
				Intent splashClose = new Intent(getApplicationContext(),
						HuntingDeerActivity.class);
				startActivity(splashClose);
			}
		};

		splashThread.start();

	}

	@Override
	protected void onDestroy() {
		splashThread.interrupt();
		super.onDestroy();
	}
}
