package app.identifier.oaid;

import android.content.Context;
import android.os.Looper;

import oaidproviders.OaidProviderFactory;

public class OaidHelper {
    public static OaidProvider provider;
    public static boolean initialized;

    /**
     * Returns the OAID. Must be invoked on a background thread.
     *
     * @throws RuntimeException if context is null
     * @throws IllegalStateException if called on the main thread
     */
    public synchronized static String getOaid(Context context) {
        // This check runs before the thread check, so a null context fails even on the main
        // thread.
        if (context == null) {
            throw new RuntimeException("Context is null");
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Cannot be called from the main thread");
        }
        ensureInitialized(context);
        try {
            return provider != null ? provider.fetchOaid(context) : null;
        } catch (Exception e) {
            // Any exception from the provider is returned as null, the same as having no provider.
            return null;
        }
    }

    public static void ensureInitialized(Context context) {
        if (provider == null && !initialized) {
            synchronized (OaidHelper.class) {
                if (provider == null && !initialized) {
                    provider = OaidProviderFactory.create(context);
                    // Set even when the factory returns null, so a failed creation is never
                    // retried.
                    initialized = true;
                }
            }
        }
    }
}
