package configutil;

import android.content.res.Configuration;

import localelist.LocaleListWrapper;

/**
 * The configuration's locale list (androidx.core's ConfigurationCompat.getLocales, under the name
 * its caller gives it).
 */
public final class MutexFactory {
    private MutexFactory() {
    }

    public static LocaleListWrapper getLocales(Configuration configuration) {
        return new LocaleListWrapper(configuration.getLocales());
    }
}
