/*
 * EditLoadThread posts this after a successful decode to open the editor through showEditor.
 */
package white.lemon.ringtone.maker.studio.Activity;

class EditLoadSuccessRunnable implements Runnable {
    final EditLoadThread loadThread;

    EditLoadSuccessRunnable(EditLoadThread loadThread) {
        this.loadThread = loadThread;
    }

    @Override
    public void run() {
        this.loadThread.activity.showEditor();
    }
}
