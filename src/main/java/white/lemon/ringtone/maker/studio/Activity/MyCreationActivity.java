/*
 * Lists the ringtones saved in the Mp3_Ringtone_Maker folder on external storage. onCreate clears
 * the shared CreationRegistry.creations list, has RingtoneFolderScanner scan that folder, and
 * gives the same static list to CreationAdapter. Back also closes the audio list screen if one was
 * created, then finishes this screen.
 */
package white.lemon.ringtone.maker.studio.Activity;

import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import white.lemon.ringtone.maker.studio.CreationRegistry;
import white.lemon.ringtone.maker.studio.R;
import white.lemon.ringtone.maker.studio.RingtoneFolderScanner;
import white.lemon.ringtone.maker.studio.adapter.CreationAdapter;

public class MyCreationActivity extends AppCompatActivity implements View.OnClickListener{

	private ImageView backButton;
	
	private ListView creationList;
	private RingtoneFolderScanner folderScanner;
	private StartAppAd startAppAd = new StartAppAd(this);
	
	private void setupAds(){
		AdView googleAdBanner = (AdView) findViewById(R.id.google_ad_banner);
		googleAdBanner.loadAd(new AdRequest.Builder().build());
	}
	
	private void initViews() {
		backButton = (ImageView) findViewById(R.id.llBackForMyCreation);
		backButton.setOnClickListener(this);
		
		creationList = (ListView) findViewById(R.id.lvMyCreation);
	}
	
	/**
	 * Besides finishing itself, finishes LoadAudioActivity through its static instance, so that
	 * screen is not left behind this one.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		startAppAd.onBackPressed();
		if (LoadAudioActivity.instance != null){
			LoadAudioActivity.instance.finish();
		}
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The on-screen back icon takes the same path as the system back key.
		case R.id.llBackForMyCreation:
			onBackPressed();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_creation);
		
		StartAppSDK.init(this, getString(R.string.ApplicationID), false);
		StartAppAd.disableSplash();
		
		initViews();
		setupAds();
		// Cleared first so entries from an earlier visit are not listed twice after the rescan.
		CreationRegistry.creations.clear();
		folderScanner = new RingtoneFolderScanner();
		// Folder scanned: Mp3_Ringtone_Maker under the external storage root.
		folderScanner.scan(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Mp3_Ringtone_Maker/");
		creationList.setAdapter(new CreationAdapter(CreationRegistry.creations, this));
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
}
