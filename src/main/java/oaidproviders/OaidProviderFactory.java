package oaidproviders;

import android.content.Context;
import android.os.Build;

import app.identifier.oaid.OaidProvider;
import app.identifier.vivo.VivoIdentifierHelper;

/**
 * Picks the OAID source of the device's maker; null where the maker offers none.
 */
public final class OaidProviderFactory {
    private OaidProviderFactory() {
    }

    public static OaidProvider create(Context context) {
        String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        if (maker.contains("vivo") && VivoIdentifierHelper.isSupported(context)) {
            return VivoIdentifierHelper::getOaid;
        }
        return null;
    }
}
