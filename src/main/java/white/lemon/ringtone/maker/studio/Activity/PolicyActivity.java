/*
 * Shows the privacy policy page in a WebView when a connection is up, and also loads an
 * interstitial ad. Back shows that ad if it has loaded, and otherwise finishes the screen.
 * Offline, only a toast appears: the WebView is not set up and no ad is created.
 */
package white.lemon.ringtone.maker.studio.Activity;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import white.lemon.ringtone.maker.studio.R;

public class PolicyActivity extends Activity{
	
    protected WebView webView;
    private static final String PRIVACY_URL = "https://www.app-catalog.example/privacy/privacy_policy.html";
    
    private InterstitialAd interstitialAd;
    
    /**
     * Called only on the online path of onCreate, so interstitialAd stays null when offline.
     */
    private void loadAd() {
		
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.google_full_id));
		
		interstitialAd.setAdListener(new PolicyAdListener(this));
		interstitialAd.loadAd(new AdRequest.Builder().build());
	}
	
    /**
     * True only for an active network that is available and connected.
     */
    public boolean isNetworkAvailable() {
    	ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();

		boolean isConnected = (activeNetwork != null) && (activeNetwork.isConnectedOrConnecting());

		if (isConnected) {
			if ((connectivity.getActiveNetworkInfo().isAvailable()) && (connectivity.getActiveNetworkInfo().isConnected()))
				return true;
			else
				return false;
		}
		return false;
    }
    
    @Override
    public void onBackPressed() {
    	// The ad is only created when a connection was available
    	if (interstitialAd != null && interstitialAd.isLoaded()){
			// A loaded ad is shown in place of finishing the screen; the else branch covers both
			// offline and not-yet-loaded cases.
			interstitialAd.show();
		}
    	else{
    		finish();
    	}
    }
    
    @Override    
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	
    	// Must come before setContentView, or the platform throws an AndroidRuntimeException.
    	requestWindowFeature(Window.FEATURE_NO_TITLE);
    	setContentView(R.layout.whitelemon_activity_privacy);
    	
    	if(isNetworkAvailable()){
    		loadAd();
    		 webView=(WebView)findViewById(R.id.webView);
 			// With a WebViewClient set, links load inside this view instead of opening an external
 			// browser.
 			webView.setWebViewClient(new WebViewClient());
 			// Wide viewport plus overview mode scales the page to fit the screen width; zoom is
 			// enabled with built-in controls.
 			webView.getSettings().setUseWideViewPort(true);
 			webView.getSettings().setLoadWithOverviewMode(true);
 			webView.getSettings().setSupportZoom(true);
 			webView.getSettings().setBuiltInZoomControls(true);
 			refreshWebView(webView);
         }else{
         	 Toast.makeText(getApplicationContext(), "Please Check Your Internet Connection...", Toast.LENGTH_LONG).show();
         }
    }
    
    
    /**
     * Loads the fixed policy page into the webView field. That field is only assigned on the
     * online path of onCreate.
     */
    public void refreshWebView(View view){
    	webView.loadUrl(PRIVACY_URL);
    }
}
