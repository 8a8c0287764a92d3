package white.lemon.ringtone.maker.studio.Activity;

import android.content.DialogInterface;

/**
 * Handles the splash exit dialog's buttons.
 */
class SplashExitDialogListener implements DialogInterface.OnClickListener {
    final SplashActivity activity;

    SplashExitDialogListener(SplashActivity splashActivity) {
        activity = splashActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        switch (which) {
            // -2 is DialogInterface.BUTTON_NEGATIVE, which closes the app. -1 is BUTTON_POSITIVE,
            // which checks permissions again.
            case -2:
                System.gc();
                activity.finish();
                return;
            case -1:
                activity.checkPermissions();
                return;
            default:
                return;
        }
    }
}
