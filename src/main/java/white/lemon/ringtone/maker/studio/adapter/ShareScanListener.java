/*
 * Receives the media scan result and only then builds the send intent, so the attached stream is
 * the content Uri the scan returned for the file. A chooser then lets the user pick the receiving
 * app.
 */
package white.lemon.ringtone.maker.studio.adapter;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

class ShareScanListener implements MediaScannerConnection.OnScanCompletedListener {

    final CreationAdapter adapter;
    private final String subject;

    ShareScanListener(CreationAdapter creationAdapter, String s) {
        this.adapter = creationAdapter;
        this.subject = s;
    }

    public void onScanCompleted(String path, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("audio/*");
        intent.putExtra(Intent.EXTRA_TEXT, this.subject);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        this.adapter.context.startActivity(Intent.createChooser(intent, "Share Audio"));
    }
}
