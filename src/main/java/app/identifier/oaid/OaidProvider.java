/*
 * Declares one operation that fetches an OAID for a Context; OaidHelper caches one implementation
 * of it.
 */
package app.identifier.oaid;

import android.content.Context;

public interface OaidProvider {
    String fetchOaid(Context context);
}
