// Stand-in for the Android support library's AppCompatActivity, which is served only as an AAR.
// A plain platform Activity here.
package android.support.v7.app;

import android.app.Activity;

/**
 * The support library's class extends FragmentActivity; this one does not, so it is not a
 * FragmentActivity.
 */
public class AppCompatActivity extends Activity {
}
