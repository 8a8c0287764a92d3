/*
 * Runs the menu screen, with buttons to create a ringtone, open saved creations, or go back. Each
 * forward button starts its screen (LoadAudioActivity or MyCreationActivity) and then shows the
 * interstitial if it has loaded. A banner ad is loaded as well. reloadAd is package-private, so
 * SecondAdListener in this package can request a new ad.
 */
package white.lemon.ringtone.maker.studio.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import white.lemon.ringtone.maker.studio.R;

public class SecondActivity extends AppCompatActivity implements View.OnClickListener{

	ImageView createButton, myCreationButton, backButton;
	
	InterstitialAd interstitialAd;
	
	private void initButtons() {
		createButton = (ImageView) findViewById(R.id.llcreateringtone);
		createButton.setOnClickListener(this);
		
		myCreationButton = (ImageView) findViewById(R.id.llmycreation);
		myCreationButton.setOnClickListener(this);
		
		backButton = (ImageView) findViewById(R.id.llBackForMyCreation);
		backButton.setOnClickListener(this);
	}
	
	private void setupAds(){
		AdView googleAdBanner = (AdView) findViewById(R.id.google_ad_banner);
		googleAdBanner.loadAd(new AdRequest.Builder().build());
		
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.google_full_id));
		interstitialAd.setAdListener(new SecondAdListener(this));
		interstitialAd.loadAd(new AdRequest.Builder().build());
	}
	
	final void reloadAd() {
		interstitialAd.loadAd(new AdRequest.Builder().build());
	}
	
	/**
	 * If no ad has loaded, navigation still happens without one.
	 */
	private void showAd(){
		if (interstitialAd.isLoaded()){
			interstitialAd.show();
		}
	}
	
	/**
	 * The target screen is started first and the ad is shown right after, so a missing ad never
	 * blocks navigation.
	 */
	private void openCreateRingtone() {
		startActivity(new Intent(this, LoadAudioActivity.class));
		showAd();
	}
	
	private void openMyCreation() {
		startActivity(new Intent(this, MyCreationActivity.class));
		showAd();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.llcreateringtone:
			openCreateRingtone();
			break;
		case R.id.llmycreation:
			openMyCreation();
			break;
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
		setContentView(R.layout.activity_second);
		
		// Ads are set up before the buttons are wired, so interstitialAd exists before any click
		// can reach showAd.
		setupAds();
		initButtons();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
}
