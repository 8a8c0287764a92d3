/*
 * Splash screen that, on Android 6.0 (API 23) and later, checks storage and contacts permissions
 * before it starts loading a full-screen ad; on older versions it loads the ad at once.
 * checkPermissions requests whatever is missing and returns false, so the flow resumes in
 * onRequestPermissionsResult. That method loads the ad only when none of the four permissions
 * comes back denied. Loading the ad also schedules SplashFinishRunnable for ten seconds later.
 */
package white.lemon.ringtone.maker.studio.Activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.Window;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import white.lemon.ringtone.maker.studio.R;

public class SplashActivity extends Activity {
    InterstitialAd interstitialAd;
    /**
     * Set as soon as loadInterstitialAd has called loadAd, which only starts an asynchronous
     * request, so true does not mean an ad has arrived.
     */
    boolean adLoaded = false;

    /**
     * Code passed to requestPermissions and matched in onRequestPermissionsResult; results
     * carrying any other code are ignored.
     */
    private static final int permissionRequestCode = 102;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.splash);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkPermissions()) {
                loadInterstitialAd();
            }
        } else {
            loadInterstitialAd();
        }
    }

    /**
     * Both buttons share one listener, so the listener must tell them apart by its which argument
     * (BUTTON_POSITIVE or BUTTON_NEGATIVE).
     */
    private void showDialog(String msg, DialogInterface.OnClickListener listener) {
        AlertDialog dialogBuilder = new AlertDialog.Builder(this)
                .setMessage(msg)
                .setPositiveButton("OK", listener)
                .setNegativeButton("Cancel", listener)
                .create();
        dialogBuilder.show();
    }

    private void loadInterstitialAd() {
        // Each call creates a new ad object and replaces any earlier one in the field.
        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId(getString(R.string.google_full_id));
        this.interstitialAd.loadAd(new AdRequest.Builder().build());
        adLoaded = true;
        this.interstitialAd.setAdListener(new SplashAdListener(this));
        // new Handler() binds to the calling thread's looper, here the main thread from onCreate
        // or the permission callback; the runnable fires after 10000 ms whether or not the ad has
        // loaded.
        new Handler().postDelayed(new SplashFinishRunnable(this), 10000);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case permissionRequestCode: {
                // Each entry defaults to PERMISSION_GRANTED. checkPermissions
                // requests only the missing permissions, so ones granted earlier are absent from
                // the result and count as granted. Only those reported here as denied block the
                // ad.
                Map<String, Integer> perms = new HashMap<String, Integer>();
                perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.WRITE_CONTACTS, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.READ_CONTACTS, PackageManager.PERMISSION_GRANTED);
                // An empty result means the request was interrupted; then no ad is loaded and no
                // message is shown.
                if (grantResults.length > 0) {
                    // Example: if only READ_CONTACTS was requested and then denied, its entry
                    // becomes PERMISSION_DENIED while the other three keep their defaults, so the
                    // else branch runs.
                    for (int i = 0; i < permissions.length; i++)
                        perms.put(permissions[i], grantResults[i]);
                    if (perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                            && perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                            && perms.get(Manifest.permission.WRITE_CONTACTS) == PackageManager.PERMISSION_GRANTED
                            && perms.get(Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                        loadInterstitialAd();
                    } else {
                        // shouldShowRequestPermissionRationale is true for a permission denied
                        // without "don't ask again"; if any is, a dialog explains the need,
                        // otherwise only a toast points to settings.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(SplashActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
                                ActivityCompat.shouldShowRequestPermissionRationale(SplashActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) ||
                                ActivityCompat.shouldShowRequestPermissionRationale(SplashActivity.this, Manifest.permission.WRITE_CONTACTS) ||
                                ActivityCompat.shouldShowRequestPermissionRationale(SplashActivity.this, Manifest.permission.READ_CONTACTS)) {
                            showDialog("Storage Permission required for this app", new SplashExitDialogListener(this));
                        } else {
                            Toast.makeText(SplashActivity.this, "Go to settings and enable permissions", Toast.LENGTH_LONG)
                                    .show();
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * Returns true only when all four permissions are already granted. Otherwise it requests just
     * the missing ones under permissionRequestCode and returns false, and the answer arrives later
     * in onRequestPermissionsResult.
     */
    public boolean checkPermissions() {
        int writeExternalPermission = ContextCompat.checkSelfPermission(SplashActivity.this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        int readExternalPermission = ContextCompat.checkSelfPermission(SplashActivity.this,
                Manifest.permission.READ_EXTERNAL_STORAGE);

        int writecontact = ContextCompat.checkSelfPermission(SplashActivity.this,
                Manifest.permission.WRITE_CONTACTS);

        int readcontact = ContextCompat.checkSelfPermission(SplashActivity.this,
                Manifest.permission.READ_CONTACTS);

        List<String> listPermissionsNeeded = new ArrayList<>();

        if (writeExternalPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (readExternalPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (writecontact != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_CONTACTS);
        }
        if (readcontact != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_CONTACTS);
        }
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(SplashActivity.this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()])
                    , permissionRequestCode);
            return false;
        }

        return true;
    }

}
