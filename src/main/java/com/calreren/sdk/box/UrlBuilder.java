/*
 * Builds service URLs from the persisted host, security flag and property code. baseUrl reads the
 * stored host and normalizes it through buildBaseUrl. encodeUrl and buildV2Url build on that base,
 * and the store is loaded first each time.
 */
package com.calreren.sdk.box;

import com.calreren.sdk.persistent.AppPersistentStore;
import com.calreren.sdk.persistent.PersistentStore;
import com.calreren.sdk.property.JGOProperty;
import com.calreren.sdk.property.PropertyCode;
import com.calreren.sdk.ui.Preconditions2;

public final class UrlBuilder {
    public final PersistentStore persistence;
    public final JGOProperty initialProperty;
    public static final UrlBuilderCompanion Companion = new UrlBuilderCompanion();

    /**
     * The store must be an AppPersistentStore, since every method casts it back to that type.
     */
    public UrlBuilder(AppPersistentStore persistance, JGOProperty initialProperty) {
        Preconditions2.checkNotNullParam(initialProperty, "initialProperty");
        this.persistence = persistance;
        this.initialProperty = initialProperty;
    }

    public final String buildBaseUrl(String host) {
        AppPersistentStore pStore = (AppPersistentStore) this.persistence;
        pStore.ensureLoaded();
        PropertyCode property = pStore.propertyCode;

        pStore.ensureLoaded();
        // The scheme follows the stored secure flag.
        String defaultUrlScheme = pStore.secure ? "https" : "http";
        // A null or empty host falls back to the property's own sub-domain, which already carries
        // a scheme and so is returned unchanged below.
        host = host != null && host.length() != 0 ? host : defaultUrlScheme + "://" + property + ".sdkhost.example";
        boolean hasScheme = kotlin.text.StringsKt.startsWith(host, "http://", false) || kotlin.text.StringsKt.startsWith(host, "https://", false);
        if (hasScheme) {
            return host;
        } else {
            // A host containing a dot is taken as a full host name, otherwise as a sub-domain.
            String url;
            if (kotlin.text.StringsKt.contains(host, ".", false)) {
                url = defaultUrlScheme + "://" + host;
            } else {
                url = defaultUrlScheme + "://" + host + ".sdkhost.example";
            }

            host = url;
            return host;
        }
    }

    public final String encodeUrl(String url) {
        Preconditions2.checkNotNullParam(url, "url");

        // Only paths that start with a slash get the base URL; anything else is taken as already
        // absolute.
        String finalUrl = kotlin.text.StringsKt.startsWith(url, "/", false)
                ? baseUrl() + url
                : url;

        // Spaces and single quotes are percent-encoded.
        String out = finalUrl.length() == 0
                ? finalUrl
                : kotlin.text.StringsKt.replace(kotlin.text.StringsKt.replace(finalUrl, " ", "%20", false), "'", "%27", false);

        // An empty URL comes back empty.
        return out;
    }

    public final String buildV2Url(String relativePath) {
        AppPersistentStore appPStore = (AppPersistentStore) this.persistence;
        appPStore.ensureLoaded();
        // The relative path is appended after "/v2/" with no slash handling, so "items" gives the
        // base followed by "/v2/items".
        return baseUrl() + "/v2/" + relativePath;
    }

    public final String baseUrl() {
        AppPersistentStore pStore = (AppPersistentStore)this.persistence;
        pStore.ensureLoaded();
        return this.buildBaseUrl(pStore.host);
    }

}
