/*
 * Tests the launch screen's permission flow. launch() resolves the manifest's launcher intent,
 * builds the activity it names and casts it to SplashActivity, which also checks that the manifest
 * points there. The tests feed permission results in directly with request code 102 and the four
 * PERMISSIONS in order, then idle the main looper so delayed or posted work runs. They cover
 * granting all four, a denial with rationale (ask again or close), and a permanent denial that
 * points to settings.
 */
package white.lemon.ringtone.maker.studio.Activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import white.lemon.ringtone.maker.studio.R;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * The order matters: denied() refuses index 2, WRITE_CONTACTS, and the first test checks index
     * 3.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_CONTACTS,
            Manifest.permission.READ_CONTACTS};

    private SplashActivity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // asSubclass fails unless the launcher names an Activity, and the cast below fails unless
        // it is SplashActivity.
        Class<? extends Activity> type = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, launcher).setup();
        return (SplashActivity) controller.get();
    }

    /** The start as a user makes it: the launcher asks, the user grants, FirstActivity follows. */
    @Test
    public void startsAsAUserWould() throws Exception {
        SplashActivity splash = launch();
        // The fourth requested permission is READ_CONTACTS, which shows that the whole set was
        // asked for at launch.
        assertEquals(Manifest.permission.READ_CONTACTS, shadowOf(splash).getLastRequestedPermission().requestedPermissions[3]);

        shadowOf(splash.getApplication()).grantPermissions(PERMISSIONS);
        // new int[4] is all zeros, and 0 is PERMISSION_GRANTED, so every permission reads as
        // granted.
        splash.onRequestPermissionsResult(102, PERMISSIONS, new int[4]);
        // Advances the main looper clock three seconds, so a delayed start posted by the splash
        // screen runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(FirstActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The catalog stand-in (stubs/catalog, default package) on this machine serves the links.
        Class<?> catalog = Class.forName("CatalogServer");
        // The controller is built but not set up, so serverUrl is in place before the activity's
        // lifecycle begins.
        ActivityController<FirstActivity> first = Robolectric.buildActivity(FirstActivity.class, next);
        // The value returned by start becomes the port of the catalog address.
        first.get().serverUrl = "http://127.0.0.1:" + catalog.getMethod("start", int.class).invoke(null, 0) + "/start/apps.php";
        try {
            assertTrue(first.setup().get().findViewById(R.id.start_btn).isShown());
        } finally {
            // Stopping in finally means a failed assert does not leave the server running for
            // later tests.
            catalog.getMethod("stop").invoke(null);
        }
    }

    private static int[] denied() {
        // Only the third permission, WRITE_CONTACTS, is refused; every 0 means granted.
        return new int[]{0, 0, PackageManager.PERMISSION_DENIED, 0};
    }

    @Test
    public void deniedWithRationaleAsksAgainOnOkAndClosesOnCancel() throws Exception {
        SplashActivity splash = launch();
        // With the rationale flag set for the refused permission, the screen explains itself in a
        // dialog instead of giving up.
        shadowOf(splash.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_CONTACTS, true);
        splash.onRequestPermissionsResult(102, PERMISSIONS, denied());

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Storage Permission required for this app", shadowOf(dialog).getMessage());
        // The others are granted, so asking again requests only WRITE_CONTACTS, as the next assert
        // expects.
        shadowOf(splash.getApplication()).grantPermissions(PERMISSIONS[0], PERMISSIONS[1], PERMISSIONS[3]);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(new String[]{Manifest.permission.WRITE_CONTACTS},
                shadowOf(splash).getLastRequestedPermission().requestedPermissions);
        assertFalse(splash.isFinishing());

        splash.onRequestPermissionsResult(102, PERMISSIONS, denied());
        // A second denial shows the dialog again, and its negative button closes the screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void deniedForGoodPointsToSettings() throws Exception {
        SplashActivity splash = launch();
        // No rationale flag is set, so this denial takes the permanent path.
        splash.onRequestPermissionsResult(102, PERMISSIONS, denied());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

        assertEquals("Go to settings and enable permissions", ShadowToast.getTextOfLatestToast());
        assertFalse(splash.isFinishing());
    }
}
