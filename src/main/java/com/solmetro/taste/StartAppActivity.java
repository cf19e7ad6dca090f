/*
 * Launch screen that hands its work to an AppStarter. onCreate starts the delegate with this
 * activity, and activity results and key presses are forwarded to it. onDestroy releases the
 * delegate after the superclass call, and isRunning reports whether the delegate has started.
 */
package com.solmetro.taste;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.solmetro.receiver.SyncTask;
import com.solmetro.taste.launch.AppStarter;

public class StartAppActivity extends Activity implements SyncTask {
    private AppStarter delegate;
    
    @Override
	public void start2() {
	}
	
	@Override
	public boolean isRunning() {
		return this.getDelegate().getStarted();
	}

	/**
	 * Every caller gets the same instance, created on first use, so even calls made before
	 * onCreate reach a delegate.
	 */
	public AppStarter getDelegate() {
    	if(this.delegate == null) {
    		this.delegate = new AppStarter();
    	}
    	return this.delegate;
    }
    
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);
         this.getDelegate().start3(this, this);
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    	// The superclass is not called here, so all result handling is left to the delegate.
    	this.getDelegate().onActivityResult(requestCode, resultCode, data); 
    }
    
     @Override
    protected void onDestroy() {
		super.onDestroy();
		this.getDelegate().release();
    }


    @Override
    protected void onPause() {
		super.onPause();
    }

    @Override
    protected void onResume() {
		super.onResume();
    }

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Keys the delegate does not consume go to the default key handling.
		return getDelegate().onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
	}
}
