/*
 * Robolectric tests that FirstActivity and Exit_Activity load an app catalog from a local stub
 * server into a grid and open a store page only when the dialog is confirmed. Each test points the
 * activity's serverUrl at the server before setup. check then idles the main looper until the
 * grid's first row fills and compares the shown names with APPS. It confirms the dialog to expect
 * a market intent, then cancels it to expect none.
 */
package white.lemon.ringtone.maker.studio.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import white.lemon.ringtone.maker.studio.R;

@RunWith(RobolectricTestRunner.class)
public class CatalogGridTest {

    /** catalog.json less this app's own entry. */
    private static final Map<String, String> APPS = new HashMap<>();
    static {
        APPS.put("Red Notes", "example.catalog.rednotes");
        APPS.put("Green Timer", "example.catalog.greentimer");
        APPS.put("Blue Radio", "example.catalog.blueradio");
    }

    private String base;

    // CatalogServer (stubs/catalog, a test source root) is in the default package: reach it by name.
    @Before
    public void startServer() throws Exception {
        // Port 0 lets the server pick a free port, which start returns and which goes into base.
        base = "http://127.0.0.1:" + Class.forName("CatalogServer").getMethod("start", int.class).invoke(null, 0);
    }

    @After
    public void stopServer() throws Exception {
        // The server stops after every test, so each test starts a fresh one.
        Class.forName("CatalogServer").getMethod("stop").invoke(null);
    }

    @Test
    public void firstActivityListsCatalogAndOpensStore() throws Exception {
        ActivityController<FirstActivity> c = Robolectric.buildActivity(FirstActivity.class);
        // Set before setup, so the fetch that setup starts already uses the stub server.
        c.get().serverUrl = base + "/start/apps.php";
        check(c.setup().get(), R.id.start_app_list);
    }

    @Test
    public void exitActivityListsCatalogAndOpensStore() throws Exception {
        ActivityController<Exit_Activity> c = Robolectric.buildActivity(Exit_Activity.class);
        c.get().serverUrl = base + "/exit/apps.php";
        check(c.setup().get(), R.id.rvAppList);
    }

    private void check(Activity activity, int gridId) throws Exception {
        // The grid's first child is the row that holds the app items.
        ViewGroup row = (ViewGroup) ((ViewGroup) activity.findViewById(gridId)).getChildAt(0);
        // Polls up to 100 times at 50 ms, about 5 s, idling the main looper so posted results
        // reach the views.
        for (int i = 0; i < 100 && row.getChildCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Map<String, String> shown = new HashMap<>();
        for (int i = 0; i < row.getChildCount(); i++) {
            String name = ((TextView) row.getChildAt(i).findViewById(R.id.txtName)).getText().toString();
            // A name missing from APPS maps to null, so any unexpected, missing or extra name
            // makes the maps differ.
            shown.put(name, APPS.get(name));
        }
        assertEquals(APPS, shown);

        // The second item is used, so the click must map the tapped position and not always the
        // first entry.
        View item = row.getChildAt(1);
        String name = ((TextView) item.findViewById(R.id.txtName)).getText().toString();
        item.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to open " + name + " in Google Play Store?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity consumes the recorded intent, so the cancel check below sees only
        // what the second click started.
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + APPS.get(name), store.getDataString());

        item.performClick();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Cancelling must dismiss the dialog and start nothing.
        assertFalse(dialog.isShowing());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
