// Stand-in for the Android support library's app-compat activity base (obfuscated name "aj"),
// which is served only as an AAR without this name. A plain platform Activity here.
package android.support.v7.app;

import android.app.Activity;

public class aj extends Activity {
}
