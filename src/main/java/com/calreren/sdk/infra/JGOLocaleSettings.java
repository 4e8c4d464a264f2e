/*
 * Keeps the app's locale in step with the variable repository and with the supported-locale list
 * persisted in global settings. The constructor loads that list. currentLocale turns the "locale"
 * variable into a JGOLocale, falling back to the default. saveLocale writes the locale variables
 * and announces the new locale on the platform's locales subject. setSupportedLocales stores a new
 * list and picks a new locale through saveLocale when the current one is no longer supported or
 * when a newly added one is the best device match.
 */
package com.calreren.sdk.infra;

import com.calreren.sdk.box.JGOVariableRepository;
import com.calreren.sdk.monitor.JGOVariable;
import com.calreren.sdk.monitor.StringVariableType;
import com.calreren.sdk.persistent.GlobalSettingsStore;
import com.calreren.sdk.persistent.SettingsStore;
import com.calreren.sdk.ui.Preconditions2;
import v7.BoxProperty;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class JGOLocaleSettings implements HostProvider {
    public static final JGOLocaleSettingsCompanion Companion = new JGOLocaleSettingsCompanion();
    public static final JGOLocale defaultLocale;
    public List supportedLocales;
    public final JGOVariableRepository properties;
    public final JGOLocalization formatter;
    public final SettingsStore settings;
    public final PlatformFormatter platform;

    static {
        JGOLocale.Companion.getClass();
        defaultLocale = JGOLocale.defaultLocale;
    }

    public JGOLocaleSettings(JGOVariableRepository properties, PlatformFormatter formatter, final GlobalSettingsStore globalSettings)
    {
        Preconditions2.checkNotNullParameter(globalSettings, "globalSettings");
        this.properties     = properties;
        this.formatter      = formatter;
        this.platform       = formatter;
        this.settings       = globalSettings;

        Object tempVal = globalSettings.globalStore.get("supportedLocales");

        // Any stored value that is not a List, including a missing entry, becomes null here and
        // then a single "en-US" entry.
        if (tempVal instanceof List) {
            this.supportedLocales = (List) tempVal;
        } else {
            this.supportedLocales = null;
        }

        if (this.supportedLocales == null) {
            this.supportedLocales = kotlin.collections.CollectionsKt.listOf("en-US");
        }
    }

    public final JGOLocale currentLocale() {

        final com.bugsnag.android.b0_2 instanceN = com.bugsnag.android.b0_2.n;
        JGOVariable variable = this.properties.findVariable("locale");
        Object object;

        if (variable != null) {
            object = variable.getValue();
        }
        else {
            object = null;
        }

        final String languageTag = com.bugsnag.android.b0_2.Q(instanceN, object);

        JGOLocale returnLocale = defaultLocale;

        // When no tag is obtained from the variable, defaultLocale is returned unchanged.
        if (languageTag != null) {
            JGOLocale.Companion.getClass();
            JGOLocale parseLocale = LocaleParser.parseTag(languageTag);
            returnLocale = parseLocale;

            if (parseLocale != null) {
                // A tag without a country takes the default locale's country.
                if (kotlin.text.StringsKt.isBlank(parseLocale.country)) {
                    returnLocale = new JGOLocale(parseLocale.language, defaultLocale.country, parseLocale.variant);
                }
            } else {
                // A tag that LocaleParser cannot parse falls back to defaultLocale.
                returnLocale = defaultLocale;
            }

            if (returnLocale == null) {
                returnLocale = defaultLocale;
            }
        }

        return returnLocale;
    }

    /**
     * The tag is written first, then read back through currentLocale, so language_code and
     * country_code get parsed, country-filled values. A variable not defined yet is created.
     */
    public final void saveLocale(String tag) {
        JGOVariable variable = this.properties.getOrCreateVariable("locale", StringVariableType.instance, null, false);
        if (variable != null) {
            variable.setValue(tag, true, true);
        }

        JGOLocale locale = this.currentLocale();
        JGOVariable languageCode = this.properties.getOrCreateVariable("language_code", StringVariableType.instance, null, false);
        if (languageCode != null) {
            languageCode.setValue(locale.language, true, true);
        }

        JGOVariable countryCode = this.properties.getOrCreateVariable("country_code", StringVariableType.instance, null, false);
        if (countryCode != null) {
            countryCode.setValue(locale.country, true, true);
        }
        // Subscribers to the platform's locales subject receive the parsed locale, not the raw
        // tag.
        this.platform.locales.publish(locale);
    }

    /**
     * synchronized serializes concurrent calls, so one call's read of the previous list, write of
     * the new one and choice of locale are not interleaved with another call's.
     */
    public final synchronized void setSupportedLocales(List locales) {
        List destLocales = locales;
        // A null or empty list is replaced by a single entry, the default locale's language tag.
        if (destLocales != null && !destLocales.isEmpty()) {
            destLocales = locales;
        } else {
            destLocales = null;
        }

        if (destLocales == null) {
            destLocales = kotlin.collections.CollectionsKt.listOf(defaultLocale.toLanguageTag());
        }

        this.supportedLocales = destLocales;
        JGOVariable variable = this.properties.findVariable("locale");
        Object object;

        if (variable != null) {
            object = variable.getValue();
        } else {
            object = null;
        }

        String varObject;

        if (object instanceof String) {
            varObject = (String)object;
        } else {
            varObject = null;
        }

        // The previous list is read before the new one is stored by the put below; in the other
        // order every locale would look already known. The cast holds because the constructor
        // receives a GlobalSettingsStore.
        Object storedValue = ((GlobalSettingsStore) this.settings).globalStore.get("supportedLocales");
        List storedLocales = storedValue instanceof List ? (List) storedValue : null;
        Iterable previousLocales = (Iterable) (storedLocales == null ? kotlin.collections.CollectionsKt.listOf("en-US") : storedLocales);
        Collection previous = (Collection) (!(previousLocales instanceof Collection) ? kotlin.collections.CollectionsKt.toList(previousLocales)
                : previousLocales);

        // Locales that were not supported before this call.
        List addedLocales;
        // Example: a stored list ["en-US"] and a new list ["en-US", "fr-FR"] give added ["fr-FR"].
        // With an empty previous list, every new entry counts as added.
        if (previous.isEmpty()) {
            addedLocales = kotlin.collections.CollectionsKt.toList((Iterable) this.supportedLocales);
        } else {
            ArrayList added = new ArrayList<>();
            for (Object locale : (Iterable) this.supportedLocales) {
                if (!previous.contains(locale)) {
                    added.add(locale);
                }
            }
            addedLocales = added;
        }

        GlobalSettingsStore globalSettings = (GlobalSettingsStore) this.settings;
        globalSettings.globalStore.put(new BoxProperty(this.supportedLocales), "supportedLocales");

        LocaleParser parser = JGOLocale.Companion;
        List deviceLocales = this.formatter.getSupportedLocales();
        List currentSupported = this.supportedLocales;
        parser.getClass();
        String bestTag = LocaleParser.matchLocale(deviceLocales, currentSupported);

        // The locale changes only when the current tag is not in the new list or the best device
        // match was just added. In the example above, a best match of "fr-FR" triggers
        // saveLocale("fr-FR"), while a best match of "en-US" with a current "en-US" leaves it
        // alone.
        if (!kotlin.collections.CollectionsKt.contains((Iterable) this.supportedLocales, varObject) || addedLocales.contains(bestTag)) {
            this.saveLocale(bestTag);
        }


    }
}
