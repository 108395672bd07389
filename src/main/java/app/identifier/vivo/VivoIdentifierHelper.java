/*
 * Acts as a static facade: each method calls IdentifierClient.getInstance(context) anew and hands
 * one identifier query to the client it returns, passing the result back unchanged.
 */
package app.identifier.vivo;

import android.content.Context;

public class VivoIdentifierHelper {
    /**
     * appID is passed straight through to the client's AAID lookup.
     */
    public static String getAaid(Context context, String appID) {
        return IdentifierClient.getInstance(context).getAaid(appID);
    }

    public static String getVaid(Context context) {
        return IdentifierClient.getInstance(context).getVaid();
    }

    public static String getOaid(Context context) {
        return IdentifierClient.getInstance(context).getOaid();
    }

    public static String getValueByKey(Context context, String key) {
        return IdentifierClient.getInstance(context).getValueByKey(key);
    }

    public static boolean isSupported(Context context) {
        return IdentifierClient.getInstance(context).isSupported();
    }
}
