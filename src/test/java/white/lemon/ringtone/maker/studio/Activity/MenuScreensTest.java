/*
 * Walks the app's menu screens: first screen, main menu, exit screen with rate and privacy
 * buttons, and the policy page. offline() clears the active network in the ConnectivityManager
 * shadow, so a screen takes its no-connection branch. started() pops one started intent per call,
 * so the asserts must follow the order of the starts. The exit check wraps the Yes click in a
 * temporary SecurityManager, because that button calls System.exit.
 */
package white.lemon.ringtone.maker.studio.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Process;
import android.view.View;
import android.webkit.WebView;

import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import white.lemon.ringtone.maker.studio.R;

@RunWith(RobolectricTestRunner.class)
public class MenuScreensTest {

    /**
     * With a null active network, getActiveNetworkInfo returns null; the tests marked offline call
     * this before building a screen.
     */
    private static void offline() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
    }

    private static String started(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so two calls report two different
        // starts; if nothing was started, the chained calls fail on null.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void firstActivityOfflineHidesLinksAndOpensMenuOrExit() {
        offline();
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        // Offline, the first screen hides its link area entirely.
        assertEquals(View.GONE, first.findViewById(R.id.link_layout).getVisibility());

        first.findViewById(R.id.start_btn).performClick();
        assertEquals(SecondActivity.class.getName(), started(first));
        // Back on the first screen opens the exit screen rather than closing, which the
        // isFinishing check confirms.
        first.onBackPressed();
        assertEquals(Exit_Activity.class.getName(), started(first));
        assertFalse(first.isFinishing());
    }

    @Test
    public void secondActivityOpensCreateAndMyCreationAndBackCloses() {
        SecondActivity second = Robolectric.buildActivity(SecondActivity.class).setup().get();
        second.findViewById(R.id.llcreateringtone).performClick();
        assertEquals(LoadAudioActivity.class.getName(), started(second));
        second.findViewById(R.id.llmycreation).performClick();
        assertEquals(MyCreationActivity.class.getName(), started(second));
        second.findViewById(R.id.llBackForMyCreation).performClick();
        assertTrue(second.isFinishing());
    }

    /** Exit_Activity's Yes calls System.exit(0): this keeps the test JVM alive and tells it was asked. */
    @SuppressWarnings("removal")
    private static void clickKeepingJvm(View button) {
        // The old manager is kept so the finally block can put it back; without that, every later
        // test would run with exits blocked.
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                // Throwing here stops System.exit before the JVM halts, and the message carries
                // the status so the caller can check it is 0.
                throw new SecurityException("exit " + status);
            }
        });
        try {
            button.performClick();
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
            return;
        } finally {
            System.setSecurityManager(previous);
        }
        // This line is reached only when the click returned normally, which means exit was never
        // asked for.
        throw new AssertionError("Yes did not end the app");
    }

    @Test
    public void exitYesEndsAppNoReturnsPrivacyOpensPolicy() {
        offline();
        Exit_Activity exit = Robolectric.buildActivity(Exit_Activity.class).setup().get();
        // An offline exit screen shows this alert as soon as it is built.
        assertEquals("Please Connect Internet !!!!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

        exit.findViewById(R.id.btnPrivacy).performClick();
        assertEquals(PolicyActivity.class.getName(), started(exit));
        exit.findViewById(R.id.btnNo).performClick();
        assertTrue(exit.isFinishing());

        // A fresh instance is needed because No has already finished the first one.
        Exit_Activity again = Robolectric.buildActivity(Exit_Activity.class).setup().get();
        clickKeepingJvm(again.findViewById(R.id.btnYes));
        // Besides asking for exit, Yes kills its own process, which ShadowProcess records.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertTrue(again.isFinishing());
    }

    @Test
    public void rateOpensStorePageOrToastsWithoutStore() {
        offline();
        Exit_Activity exit = Robolectric.buildActivity(Exit_Activity.class).setup().get();
        exit.findViewById(R.id.btnRate).performClick();
        Intent store = shadowOf(exit).getNextStartedActivity();
        // The store link names the app's own package as its id.
        assertEquals("market://details?id=white.lemon.ringtone.maker.studio", store.getDataString());

        // checkActivities(true) makes startActivity throw when no activity resolves the intent,
        // which drives the app's fallback toast.
        shadowOf(exit.getApplication()).checkActivities(true);
        exit.findViewById(R.id.btnRate).performClick();
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void policyLoadsPageOnlineAndBackCloses() {
        PolicyActivity policy = Robolectric.buildActivity(PolicyActivity.class).setup().get();
        WebView page = policy.findViewById(R.id.webView);
        // The network is online by default here, so the page loads; only the path suffix is
        // compared.
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("/privacy/privacy_policy.html"));
        policy.onBackPressed();
        assertTrue(policy.isFinishing());
    }

    @Test
    public void policyOfflineToasts() {
        offline();
        PolicyActivity policy = Robolectric.buildActivity(PolicyActivity.class).setup().get();
        assertEquals("Please Check Your Internet Connection...", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf((WebView) policy.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
