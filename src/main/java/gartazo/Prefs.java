/*
 * Static wrappers that read and write int values in one private SharedPreferences file named by
 * SHAPENAME, obtained from the given Activity; a missing key reads as 0.
 */
package gartazo;

import android.app.Activity;
import android.content.SharedPreferences;

public class Prefs {
	
	    public static final String SHAPENAME = "GAOYUANYUAN";
	    public Prefs(){
	    	
	    }
	    public static int getPreference(Activity activity,String name){
	    	SharedPreferences preferences= activity.getSharedPreferences(SHAPENAME, Activity.MODE_PRIVATE);
	    	return preferences.getInt(name,0);
	    
	    	
	    }
	    public static void setPreference(Activity activity,String key,int value){
	    	SharedPreferences preferences= activity.getSharedPreferences(SHAPENAME, Activity.MODE_PRIVATE);
	    	   SharedPreferences.Editor editor = preferences.edit();
	    	   editor.putInt(key , value);
	    	   // commit writes synchronously and blocks the calling thread until the write
	    	   // finishes.
	    	   editor.commit();
	    	}
	
}
