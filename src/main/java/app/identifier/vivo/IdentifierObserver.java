/*
 * Forwards content-change notifications to an IdentifierClient, tagged with the kind and URI
 * string given at construction, so one client can tell which registered observer fired.
 */
package app.identifier.vivo;

import android.database.ContentObserver;

public class IdentifierObserver extends ContentObserver {
    public static final String TAG = "VMS_IDLG_SDK_Observer";
    public IdentifierClient  listener;
    public int kind;
    public String mUri;

    public IdentifierObserver(IdentifierClient listener, int kind, String uri) {
        // Passing a null Handler makes onChange run directly on the thread that delivers the
        // change.
        super(null);
        this.listener = listener;
        this.kind = kind;
        this.mUri = uri;
    }

    @Override
    public void onChange(boolean selfChange) {
        IdentifierClient listener = this.listener;
        if (listener != null) {
            listener.onContentChanged(this.kind, this.mUri);
        }
    }
}
