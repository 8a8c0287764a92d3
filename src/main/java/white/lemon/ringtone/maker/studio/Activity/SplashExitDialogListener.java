/*
 * Maps the splash dialog's button codes onto SplashActivity actions. Any button other than
 * positive or negative returns without doing anything.
 */
package white.lemon.ringtone.maker.studio.Activity;

import android.content.DialogInterface;

class SplashExitDialogListener implements DialogInterface.OnClickListener {
    final SplashActivity activity;

    SplashExitDialogListener(SplashActivity splashActivity) {
        activity = splashActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        switch (which) {
            // The negative button closes the app; the positive one checks permissions again.
            case DialogInterface.BUTTON_NEGATIVE:
                // This only asks the runtime to collect garbage before the activity finishes.
                System.gc();
                activity.finish();
                return;
            case DialogInterface.BUTTON_POSITIVE:
                activity.checkPermissions();
                return;
            default:
                return;
        }
    }
}
