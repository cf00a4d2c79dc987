/*
 * Broadcast receiver that opens RootActivity as a launcher-style main intent when the saved
 * autostart choice is the yes option.
 */
package com.elvalio.itelmobiledialer.dialer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.elvalio.mobiledialer.moving_gulf_telecom.memories_call.R;

public class AutoStart extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		SharedPreferences MobileDialerPrefs;
		MobileDialerPrefs = context.getSharedPreferences("MobileDialer", Context.MODE_PRIVATE);

		int selected;
		try{
			// The default is the no option, so nothing starts until a choice is saved; a stored
			// value that is not an int is treated as yes.
			selected = MobileDialerPrefs.getInt("autostart", R.id.auto_start_no);
		}
		catch (ClassCastException e) {
			selected = R.id.auto_start_yes;
		}

		if(R.id.auto_start_yes == selected){
			Intent i = new Intent(context, RootActivity.class);  
			i.setAction(Intent.ACTION_MAIN);
			i.addCategory(Intent.CATEGORY_LAUNCHER);
			// Needed because a receiver's context is not an activity, so the launch must go into a
			// new task.
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);  
			context.startActivity(i);   
		}
	}
}
