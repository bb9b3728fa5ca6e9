/*
 * Application class that loads the native library megjb when the process starts, before any
 * activity is created.
 */
package com.Company.BearMG;

import android.app.Application;

public class CmgameApplication extends Application{
	@Override
	public void onCreate() {
		System.loadLibrary("megjb");
	}
	
}
