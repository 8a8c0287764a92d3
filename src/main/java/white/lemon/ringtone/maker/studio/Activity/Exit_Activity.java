/*
 * Shows the exit screen, with yes, no, rate and privacy buttons and, when a connection is up, a
 * grid of other apps from a remote list. onCreate wires the buttons and then checks connectivity.
 * When online it starts an ExitShuffleTask bound to this activity; otherwise it shows a blocking
 * alert. fetchApps posts this app's package name to the server and turns the returned "data" array
 * into AppInfo entries in appItems, skipping this app's own entry. populateData binds a list to
 * the grid, with ExitListAdapter for display and ExitItemClickListener for taps.
 */
package white.lemon.ringtone.maker.studio.Activity;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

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

public class Exit_Activity extends AppCompatActivity implements View.OnClickListener {

    private TextView yesButton;
    private TextView noButton;
    private TextView rateButton;
	private TextView privacyButton;
	
	/**
	 * response holds the raw body from the last fetchApps call; packageName is set again on every
	 * loop pass.
	 */
	String response, packageName;
	ArrayList usedIndices;
	
	/**
	 * Endpoint that receives this app's package name as the form field "packagename".
	 */
	String serverUrl = "https://www.app-catalog.example/exit/apps.php";
	/**
	 * Grows across fetchApps calls and is never cleared here, so a second fetch appends to the
	 * first.
	 */
	ArrayList appItems = new ArrayList();
	private TwoWayGridView appGrid;
	ArrayList shuffledApps = new ArrayList();
	Handler responseHandler = new ExitHandler(this);
	
	
	/**
	 * The same list goes to both the adapter and the click listener, so a tapped position maps to
	 * the entry that is drawn there.
	 */
	void populateData(ArrayList arrayList) {
		if(0 <= arrayList.size()){
			appGrid = (TwoWayGridView) findViewById(R.id.rvAppList);
			
			ExitListAdapter exitAdapter = new ExitListAdapter(this, arrayList); 
			appGrid.setAdapter(exitAdapter);
			appGrid.setOnItemClickListener(new ExitItemClickListener(this, arrayList));
		}
	}
	
	/**
	 * Does blocking network I/O. On Android it must run off the main thread, or the platform
	 * throws NetworkOnMainThreadException.
	 */
	final void fetchApps(){
		
		DefaultHttpClient hc=new DefaultHttpClient();  
		 HttpPost postMethod=new HttpPost(serverUrl); 
		  try {
			 ArrayList nameValuePairs = new ArrayList(3);
			 // The request body is a single form field: this app's package name.
			 nameValuePairs.add(new  BasicNameValuePair("packagename",  getApplicationContext().getPackageName()));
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
			// Shuts down the client's connection manager once the body is read. A new client is
			// built on each call.
			hc.getConnectionManager().shutdown();
			Log.i("Response : ",response);
				
			// Expects {"data":[{"AppName","PkgName","AppIcon"},...]}. A missing key throws
			// JSONException, which is caught below, and any entries added before it stay in
			// appItems.
			JSONObject jsonObject = new JSONObject(response);
			JSONArray jArray = jsonObject.getJSONArray("data");
			
			for(int i = 0; i < jArray.length(); i++){
				
				JSONObject objJson = jArray.getJSONObject(i);
				
				String AppName = objJson.getString("AppName");
			
				String PkgName=objJson.getString("PkgName");
			    String AppIcon=objJson.getString("AppIcon");
				packageName =  getApplicationContext().getPackageName().trim();
			    // Example: if the server lists five apps and one is this app, four entries are
			    // added, so the grid never offers the app itself.
			    if (!PkgName.equals(packageName))//For current package no need to add
				{
			    	
					AppInfo info = new AppInfo();
			    	
	                info.setAppName(AppName);
	                info.setPackageName(PkgName);
	                info.setAppIcon(AppIcon);
	              
	                appItems.add(info);
	                // Hands the growing list to AppInfo's static setter after each add, so any
	                // reader of it sees every entry added so far.
	                AppInfo.setAppList(appItems);
	                
				}
			    
			}
		
			
			 }
			 catch (JSONException e1) {
			} catch (IOException e2) {
			}
		 }

	private void initButtons() {
		
		yesButton = (TextView) findViewById(R.id.btnYes);
		yesButton.setOnClickListener(this);
		
		noButton = (TextView) findViewById(R.id.btnNo);
		noButton.setOnClickListener(this);
        
        rateButton = (TextView) findViewById(R.id.btnRate);
        rateButton.setOnClickListener(this);
        
        privacyButton = (TextView) findViewById(R.id.btnPrivacy);
        privacyButton.setOnClickListener(this);
	}
	
	
	public void showAlert(String message) {

		AlertDialog alertDialog = new AlertDialog.Builder(Exit_Activity.this).create();
		alertDialog.setTitle("Alert !");
		alertDialog.setMessage(message);
		alertDialog.setCancelable(false);
		// The listener receives the dialog itself. Because the dialog is not cancelable, the OK
		// button is the only way to close it.
		alertDialog.setButton("OK", new ExitDialogDismissListener(this, alertDialog));
		alertDialog.show();
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		moveTaskToBack(true);
		android.os.Process.killProcess(android.os.Process.myPid());
		System.exit(0);
		Exit_Activity.this.finish();
	}


	@Override
	public void onClick(View view) {
       // Yes works the same way as back. No only finishes this screen, returning to whatever
       // started it.
       if (view.getId() == R.id.btnYes) {
           super.onBackPressed();
           moveTaskToBack(true);
   		   android.os.Process.killProcess(android.os.Process.myPid());
           System.exit(0);
           Exit_Activity.this.finish();
           
       } else if (view.getId() == R.id.btnNo) {
    	   Exit_Activity.this.finish();
       } 
       else if(view.getId()==R.id.btnRate){
		   rateApp();
	   } 
       else if(view.getId() == R.id.btnPrivacy){
    	   Intent intent = new Intent(Exit_Activity.this, PolicyActivity.class);
		   startActivity(intent);
       }
	}

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exit);
		
		
		initButtons();
		// The app grid is loaded only when online; offline gets the alert and an empty grid.
		if (isNetworkAvailable()) {

			ExitShuffleTask shuffleTask = new ExitShuffleTask(Exit_Activity.this);
			shuffleTask.execute();
	
		}
		else{
			showAlert("Please Connect Internet !!!!");
		}
	}
	
	
	/**
	 * Returns true only if an active network exists and reports connected-or-connecting, available
	 * and connected. A network that is only connecting yields false.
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
	
	public void rateApp()
	{
		try
		{
			// The market: URI opens the store's page for this package. If no activity handles it,
			// a toast is shown instead of crashing.
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
		}
		catch (ActivityNotFoundException e)
		{
			Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
		}
	}
}
