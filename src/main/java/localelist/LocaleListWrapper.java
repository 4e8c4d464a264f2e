package localelist;

import android.os.LocaleList;

import java.util.Locale;

/**
 * A locale list in preference order (androidx.core's LocaleListCompat, under the name its caller
 * gives it).
 */
public final class LocaleListWrapper {
    private final LocaleList locales;

    public LocaleListWrapper(LocaleList locales) {
        this.locales = locales;
    }

    public int size() {
        return locales.size();
    }

    public Locale get(int index) {
        return locales.get(index);
    }
}
