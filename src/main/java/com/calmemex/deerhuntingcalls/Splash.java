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
					// The finally block still runs after this return, so an interrupt only
					// shortens the wait.
					return;
				} finally { 
					// This runs on the background thread and always starts the main activity.
					finish();
					Intent splashClose = new Intent(getApplicationContext(),
							HuntingDeerActivity.class);
					startActivity(splashClose);
				}
			}
		};

		splashThread.start();

	}
}
