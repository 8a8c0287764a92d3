/*
 * Runs the start screen. onCreate loads an interstitial ad and wires the start button to
 * OpenSecondActivityClickListener. When online it starts a FirstShuffleTask that can fetch and
 * show a strip of promoted apps; offline it hides that strip. fetchApps and populateData follow
 * the same fetch-and-bind path as the exit screen, but against the start list endpoint. Back does
 * not leave the app; it opens Exit_Activity.
 */
package white.lemon.ringtone.maker.studio.Activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import white.lemon.ringtone.maker.studio.R;
import white.lemon.ringtone.maker.studio.Utils.AppInfo;
import white.lemon.ringtone.maker.studio.Utils.TwoWayGridView;
import white.lemon.ringtone.maker.studio.adapter.ExitListAdapter;

@SuppressLint("NewApi")
public class FirstActivity extends AppCompatActivity {
	
	
	/**
	 * Set in onCreate before the fetch task starts. fetchApps reads the package name through it,
	 * so it must be assigned before fetchApps runs.
	 */
	private Context	context;
	
	ActionBar actionBar;
	ImageView startButton;
	ImageView imageView;
	@SuppressLint("NewApi")
	String response;
	String   currentPackage;
	ArrayList usedIndices;
	
	private TwoWayGridView appGrid;
	
	/**
	 * Start-screen list endpoint; it receives the package name the same way the exit endpoint
	 * does.
	 */
	String serverUrl = "https://www.app-catalog.example/start/apps.php";
	ArrayList appItems = new ArrayList();
	ArrayList shuffledApps = new ArrayList();
	Handler responseHandler = new FirstActivityHandler(this);
	InterstitialAd fullAd;
	
	/**
	 * Container for the promoted-app grid. It is hidden when offline and made visible by
	 * populateData.
	 */
	RelativeLayout linkLayout;
	
	public FirstActivity() {
    }

	/**
	 * Reveals linkLayout before binding, so the grid only appears once there is a list to show.
	 */
	void populateData(ArrayList arrayList){
		
		if(0 <= arrayList.size()){
			linkLayout.setVisibility(View.VISIBLE);
		    appGrid=(TwoWayGridView)findViewById(R.id.start_app_list);
		    ExitListAdapter exitAdapter = new ExitListAdapter(this, arrayList);
		    appGrid.setAdapter(exitAdapter);
		    appGrid.setOnItemClickListener(new FirstItemClickListener(this, arrayList));
		}
	}
	
	TextView titleText;
	ImageView iconView;
 
	/**
	 * The ad unit id comes from a string resource. reloadAd and showAd are package-private, so the
	 * listener classes in this package can call them.
	 */
	private void setupAd() {
	
		fullAd = new InterstitialAd(this);
		fullAd.setAdUnitId(getString(R.string.google_full_id));
		
		fullAd.setAdListener(new FirstActivityAdListener(this));
		fullAd.loadAd(new AdRequest.Builder().build());
	}
	
	/**
	 * Requests a fresh ad into the same InterstitialAd. An interstitial shows once, so a new load
	 * is needed before it can show again.
	 */
	final void reloadAd() {
		fullAd.loadAd(new AdRequest.Builder().build());
	}
	
	/**
	 * Does nothing if no ad has finished loading yet.
	 */
	final void showAd(){
		if (fullAd.isLoaded()){
			fullAd.show();
		}
	}
	
	@SuppressLint({ "HandlerLeak", "NewApi" })
	final void fetchApps(){
		
		DefaultHttpClient hc=new DefaultHttpClient();  
		 HttpPost postMethod=new HttpPost(serverUrl); 
		  try {
			 ArrayList nameValuePairs = new ArrayList(3);
			 nameValuePairs.add(new  BasicNameValuePair("packagename",  context.getPackageName()));
			 postMethod.setEntity(new  UrlEncodedFormEntity(nameValuePairs));
			 try 
				{
					HttpResponse  httpResponse = hc.execute(postMethod);
					response = EntityUtils.toString(httpResponse.getEntity());  
				} 
			catch (Exception e) 
			{
				   e.toString();
			}
			hc.getConnectionManager().shutdown();
			Log.i("Response : ",response);
				
			JSONObject jsonObject = new JSONObject(response);
			JSONArray jArray = jsonObject.getJSONArray("data");
			
			for(int i = 0; i < jArray.length(); i++){
				
				JSONObject objJson = jArray.getJSONObject(i);
				
				String AppName = objJson.getString("AppName");
			
				String PkgName=objJson.getString("PkgName");
			    String AppIcon=objJson.getString("AppIcon");
				// Only entries whose PkgName differs from this app's trimmed package name are
				// added.
				currentPackage =  getApplicationContext().getPackageName().trim();
			    if (!PkgName.equals(currentPackage))//For current package no need to add
				{
			    	
					AppInfo info = new AppInfo();
			    	
	                info.setAppName(AppName);
	                info.setPackageName(PkgName);
	                info.setAppIcon(AppIcon);
	              
	                appItems.add(info);
	                AppInfo.setAppList(appItems);
	                
				}
			    
			}
		
			
			 }
			 catch (JSONException e1) {
			} catch (IOException e2) {
			}
		 }

	@Override
	public void onBackPressed(){
	
		    Intent intent = new Intent(getApplicationContext(), Exit_Activity.class);
		    startActivity(intent);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.first_activity);
		setupAd();
		linkLayout = (RelativeLayout) findViewById(R.id.link_layout);
		startButton = (ImageView) findViewById(R.id.start_btn);
		startButton.setOnClickListener(new OpenSecondActivityClickListener(this));
		
		// Assigned before the fetch task is created, so context is set by the time fetchApps reads
		// it.
		context = this;
		if(isNetworkAvailable()){
			FirstShuffleTask shuffleTask = new FirstShuffleTask(FirstActivity.this);
			shuffleTask.execute();	
		} else {
			// Offline, the promoted-app strip is hidden and no request is made.
			linkLayout.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Same rule as the exit screen: active, available and connected; merely connecting returns
	 * false.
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
}
