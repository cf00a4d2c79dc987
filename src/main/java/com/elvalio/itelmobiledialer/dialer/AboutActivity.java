package com.elvalio.itelmobiledialer.dialer;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.util.AppInfo;
import com.elvalio.itelmobiledialer.util.UpdateUtils;
import com.elvalio.mobiledialer.moving_gulf_telecom.memories_call.R;

import java.util.Calendar;

public class AboutActivity extends Activity implements View.OnClickListener{
	private Handler handler;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		// Must exist before updateRegistrationIcon and showStatus below, because both post to it.
		handler = new Handler();
		TextView mTextViewAbout = findViewById(R.id.aboutAppVersion);
		mTextViewAbout.setText(getString(R.string.version_number, AppInfo.versionName)); 
		
		mTextViewAbout = findViewById(R.id.copyrightText);
		mTextViewAbout.setText(getString(R.string.copyright_text, Calendar.getInstance().get(Calendar.YEAR))); 
		findViewById(R.id.facebookpagelink_button).setOnClickListener(this);
		findViewById(R.id.twitterpagelink_button).setOnClickListener(this);
		
		LocalBroadcastManager.getInstance(this).registerReceiver(dialpadReceiver, new IntentFilter("com.elvalio.dialer.dialpad_intent_filter"));
		updateRegistrationIcon(SIPProvider.registered);
		showStatus(SIPProvider.status);
		
		if(!SIPProvider.getConfig().VOIP){
			// Without VOIP in the config the registration indicator is hidden but still takes up
			// its layout space.
			findViewById(R.id.registration_status).setVisibility(View.INVISIBLE);
		}
		
		findViewById(R.id.back_button).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
	}
	@Override
	protected void onDestroy() {
		LocalBroadcastManager.getInstance(this).unregisterReceiver(dialpadReceiver);
		super.onDestroy();
	}
	
	/**
	 * Built with this activity when the object is constructed, so it already exists when onCreate
	 * registers it.
	 */
	private BroadcastReceiver dialpadReceiver = new DialpadReceiver(this);
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.facebookpagelink_button:
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.facebook_page_link))));
			break;
		case R.id.twitterpagelink_button:
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.twitter_page_link))));
			break;

		default:
			break;
		}
		
	}
	public final void showStatus(String status) {
		handler.post(new StatusTextUpdater(this, status));
	}
	public final void updateRegistrationIcon(boolean value) {
		int imagePath = value ? R.drawable.active : R.drawable.inactive;
		handler.post(new RegistrationIconUpdater(this, imagePath));
	}
	
	public void onUpdate(View view){
		if(UpdateUtils.isUpdateAvailable()){
			// Sent through LocalBroadcastManager, so only receivers inside this app that listen
			// for splash_intent get it; the extra holds an empty string.
			Intent update = new Intent("splash_intent");
            update.putExtra("check_for_update","");
            LocalBroadcastManager.getInstance(this).sendBroadcast(update);
		}
		else{
			Toast.makeText(this, R.string.no_update_available, Toast.LENGTH_LONG).show();
		}
	}
}
