/*
 * Reads device identifiers from a system content provider, taking the "value" column of the first
 * row for each query URI, and caches the OAID, VAID and AAID kinds in slots indexed by their KIND_
 * constant. A lazily created singleton holds the application context. The first non-null read of a
 * kind registers a content observer on that URI, and onContentChanged clears the slot so the next
 * getter queries again. Keys passed to getValueByKey are never cached.
 */
package app.identifier.vivo;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;

/**
 * Reads vivo's device identifiers from the system identifier provider and keeps them until the
 * provider reports a change.
 */
public class IdentifierClient {
    public static final String AUTHORITY = "content://com.vivo.vms.IdProvider/IdentifierId";
    public static final int KIND_OAID = 0;
    public static final int KIND_VAID = 1;
    public static final int KIND_AAID = 2;
    /**
     * Volatile, so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile IdentifierClient instance;

    private final Context context;
    /**
     * A null slot is re-queried on every call, so a provider that answers null is queried each
     * time.
     */
    private final String[] cached = new String[3];
    private final ContentObserver[] observers = new ContentObserver[3];

    private IdentifierClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * Only the first caller's context is kept, and later contexts are ignored.
     */
    public static IdentifierClient getInstance(Context context) {
        if (instance == null) {
            synchronized (IdentifierClient.class) {
                if (instance == null) {
                    instance = new IdentifierClient(context);
                }
            }
        }
        return instance;
    }

    public boolean isSupported() {
        return context.getPackageManager().resolveContentProvider("com.vivo.vms.IdProvider", 0) != null;
    }

    public String getOaid() {
        return cachedQuery(KIND_OAID, AUTHORITY + "/OAID");
    }

    public String getVaid() {
        return cachedQuery(KIND_VAID, AUTHORITY + "/VAID_" + context.getPackageName());
    }

    public String getAaid(String appID) {
        return cachedQuery(KIND_AAID, AUTHORITY + "/AAID_" + appID);
    }

    public String getValueByKey(String key) {
        return query(AUTHORITY + "/" + key);
    }

    /** Called by IdentifierObserver: the value of that kind is read again on next use. */
    public void onContentChanged(int kind, String uri) {
        // Out-of-range kinds are ignored. For example, kind 3 with three slots changes nothing.
        if (kind >= 0 && kind < cached.length) {
            synchronized (cached) {
                cached[kind] = null;
            }
        }
    }

    private String cachedQuery(int kind, String uri) {
        synchronized (cached) {
            if (cached[kind] == null) {
                cached[kind] = query(uri);
                if (cached[kind] != null) {
                    // The old observer is unregistered before it is replaced, which keeps at most
                    // one observer registered per kind.
                    if (observers[kind] != null) {
                        context.getContentResolver().unregisterContentObserver(observers[kind]);
                    }
                    observers[kind] = new IdentifierObserver(this, kind, uri);
                    context.getContentResolver().registerContentObserver(Uri.parse(uri), false,
                            observers[kind]);
                }
            }
            return cached[kind];
        }
    }

    private String query(String uri) {
        try (Cursor cursor = context.getContentResolver().query(Uri.parse(uri), null, null, null, null)) {
            if (cursor != null && cursor.moveToNext()) {
                int column = cursor.getColumnIndex("value");
                // getColumnIndex gives -1 when there is no "value" column, and that case returns
                // null.
                return column >= 0 ? cursor.getString(column) : null;
            }
        } catch (RuntimeException e) {
            return null;
        }
        return null;
    }
}
