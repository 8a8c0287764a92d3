package white.lemon.ringtone.maker.studio.adapter;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Sends the share intent once the scan has given the file a content URI, and attaches that URI as
 * the stream.
 */
class ShareScanListener implements MediaScannerConnection.OnScanCompletedListener {

    final CreationAdapter adapter;
    private final String subject;

    ShareScanListener(CreationAdapter creationAdapter, String s) {
        this.adapter = creationAdapter;
        this.subject = s;
    }

    public void onScanCompleted(String path, Uri uri) {
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("audio/*");
        intent.putExtra("android.intent.extra.TEXT", this.subject);
        intent.putExtra("android.intent.extra.STREAM", uri);
        intent.addFlags(524288);
        this.adapter.context.startActivity(Intent.createChooser(intent, "Share Audio"));
    }
}
