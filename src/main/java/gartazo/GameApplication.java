/*
 * Loads the native library megjb when the application process starts, before any activity runs.
 */
package gartazo;

import android.app.Application;

public class GameApplication extends Application
{
	@Override
	public void onCreate()
	{
		System.loadLibrary("megjb");
	}
}
