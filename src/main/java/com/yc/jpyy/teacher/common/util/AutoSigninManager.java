/*
 * Schedules a repeating alarm that starts the service registered for the action
 * "android.intent.action.AutoSigninService". It does this through one lazily created shared
 * instance. Singleton must run first, because it sets the alarm manager and pending intent that
 * startService and stopService rely on.
 */
package com.yc.jpyy.teacher.common.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public class AutoSigninManager{


	private  static  AutoSigninManager  mAutoSigninAdmin = null;
    private AlarmManager mAlarmManager;
    private PendingIntent pendingIntent;
    
   
    public static synchronized  AutoSigninManager Singleton(Context mContext ){
    	if(mAutoSigninAdmin==null){
    		mAutoSigninAdmin = new AutoSigninManager();
    		mAutoSigninAdmin.mAlarmManager= (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
    		
    		Intent intent = new Intent();
		    intent.setAction("android.intent.action.AutoSigninService");
		    // The pending intent is built from the context passed on the first call, and later
		    // calls ignore their context.
		    mAutoSigninAdmin.pendingIntent= PendingIntent.getService(mContext, 0, intent, 0);
    	}
		 return mAutoSigninAdmin;
    }
    
    
    public void startService() {  
 
    	// The first fire comes 5 seconds from now (5*1000 ms), then every 15 minutes (15*60*1000 =
    	// 900000 ms). The times are wall-clock, and the alarm does not wake a sleeping device.
    	mAlarmManager.setRepeating(AlarmManager.RTC, System.currentTimeMillis()+ 5 * 1000, 15* 60 * 1000,  
			  pendingIntent);
    }  
    public void stopService(Context mContext) {  
      
    	mAlarmManager.cancel(pendingIntent);   
    } 

}
