/*
 * Lists the device's audio files from MediaStore in a RecyclerView, each offering Edit and Delete
 * actions. The list is rebuilt in every onResume, so changes made on other screens show up on
 * return. A static instance field lets MyCreationActivity close this screen. A banner and an
 * interstitial are loaded in onCreate, and the StartApp SDK is set up for its back-press ad.
 */
package white.lemon.ringtone.maker.studio.Activity;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.io.File;
import java.util.ArrayList;

import white.lemon.ringtone.maker.studio.R;
import white.lemon.ringtone.maker.studio.model.Ringtone;

@SuppressLint("NewApi")
public class LoadAudioActivity extends AppCompatActivity{
	
	/**
	 * Set in onCreate and not cleared here. MyCreationActivity calls finish on it.
	 */
	public static LoadAudioActivity instance;
	ImageView backButton;
	private StartAppAd startAppAd = new StartAppAd(this);
	private ArrayList audioItems = new ArrayList();
	private AudioListAdapter ringtoneAdapter;
	private RecyclerView audioList;
	InterstitialAd interstitialAd;
	
	private void setupAds() {
		AdView googleAdBanner = (AdView) findViewById(R.id.google_ad_banner);
		googleAdBanner.loadAd(new AdRequest.Builder().build());
		
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.google_full_id));
		interstitialAd.setAdListener(new LoadAdListener(this));
		interstitialAd.loadAd(new AdRequest.Builder().build());
	}
	
	final void reloadAd() {
		interstitialAd.loadAd(new AdRequest.Builder().build());
	}
	
	final void showAd(){
		if (interstitialAd.isLoaded()){
			interstitialAd.show();
		}
	}
	
	/**
	 * Removes repeated paths by keeping dataList in step with audioItems, so index i in one
	 * matches index i in the other. Example: rows A, B, A give two items, and the first A gets
	 * duplicates = 1. Rows whose file no longer exists are skipped and not recorded.
	 */
	private void loadAudioFiles() {
		Cursor cursor = getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, new String[]{"_data", "_display_name", "_id", "duration"}, null, null, null);

		
		if (cursor != null){
			ArrayList dataList = new ArrayList();
			// Cleared on each call; onResume runs it again on every return.
			audioItems.clear();
			
			while (cursor.moveToNext()){
				Ringtone det = new Ringtone();
			
				det.id = cursor.getString(cursor.getColumnIndex("_id"));
				String data = cursor.getString(cursor.getColumnIndex("_data"));
				if (dataList.contains(data)) {
					Ringtone dd = (Ringtone) audioItems.get(dataList.indexOf(data));
					// The parallel-index lookup holds because paths and items are only ever
					// appended together.
					dd.duplicates++;
				} else {
					det.displayName = cursor.getString(cursor.getColumnIndex("_display_name"));
					det.path = cursor.getString(cursor.getColumnIndex("_data"));
					det.duration = cursor.getString(cursor.getColumnIndex("duration"));
					
					File f = new File(det.path);
					if(f.exists()){
						audioItems.add(det);
						dataList.add(det.path);
					}

				}

			}
			cursor.close();
		}
		
	   // A new adapter is built on each reload. audioList must already be set by initRecyclerView,
	   // which onCreate does before the first onResume.
	   ringtoneAdapter =new AudioListAdapter(this, audioItems, LoadAudioActivity.this , new String[]{"Edit","Delete"});
	   audioList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
	   audioList.setAdapter(ringtoneAdapter);
	}

	private void initRecyclerView(){
		audioList=(RecyclerView)findViewById(R.id.rv_audio_list);
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Passes the back press to the StartApp ad object before this screen finishes.
		startAppAd.onBackPressed();
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_load_audio);
		instance = this;
		
		// The SDK is initialised with the app id from resources, and its splash ad is turned off.
		StartAppSDK.init(this, getString(R.string.ApplicationID), false);
		StartAppAd.disableSplash();
		
		setupAds();
		initRecyclerView();
		backButton=(ImageView) findViewById(R.id.llBackForMyCreation);
		backButton.setOnClickListener(new LoadBackClickListener(this));
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		loadAudioFiles();
	}
}
