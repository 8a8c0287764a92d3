/*
 * Forwards each change reported by the editor view to the activity's refreshState.
 */
package white.lemon.ringtone.maker.studio.Activity;

import white.lemon.ringtone.maker.studio.View.EditorCallback;

class EditorChangeListener implements EditorCallback {
    final EditAudioActivity activity;

    EditorChangeListener(EditAudioActivity editAudioActivity) {
        activity = editAudioActivity;
    }

    @Override
    public void onChange() {
        activity.refreshState();
    }
}
