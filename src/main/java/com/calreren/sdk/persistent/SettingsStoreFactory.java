/*
 * Opens the settings store for one property, choosing either an encrypted preferences file or a
 * plain one named after the property code. It then hands the shared legacy "JGOSettings" file to a
 * copy step together with the chosen store, and wraps the result. The encrypted file is opened
 * only on API 23 and above, and a SecurityException while choosing falls back to the plain file.
 */
package com.calreren.sdk.persistent;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

import com.calreren.sdk.android.EncryptedSettingsStore;
import com.calreren.sdk.infra.JGOLogger;
import com.calreren.sdk.property.PropertyCode;
import com.calreren.sdk.ui.Preconditions2;
import com.calreren.sdk.util.CoroutineUtils;

import java.util.HashMap;
import java.util.Map;

public final class SettingsStoreFactory implements BeaconInRangeFlow {
    public static final Advertisement Companion = new Advertisement();

    public final Application appContext;
    public final JGOLogger logger;

    public SettingsStoreFactory(Application appContext, JGOLogger logger) {
        Preconditions2.checkNotNullParameter(appContext, "appContext");
        Preconditions2.checkNotNullParameter(logger, "logger");
        this.appContext = appContext;
        this.logger = logger;
    }

    public final EncryptedSettingsStore openSettings(PropertyCode propertyCode) {
        Preconditions2.checkNotNullParameter(propertyCode, "propertyCode");
        // For a code whose string form is abc, the plain file is "abc-JGOSettings" and the
        // encrypted one is "secure-abc-JGOSettings".
        String prefsName = propertyCode + "-JGOSettings";
        Application context = this.appContext;
        Preconditions2.checkNotNullParameter(context, "context");
        Preconditions2.checkNotNullParameter(prefsName, "prefsName");
        int sdkInt = Build.VERSION.SDK_INT;
        androidx.security.crypto.c_2 encryptedPreferences;
        if (sdkInt < 23) {
            // no encrypted store below API 23
            encryptedPreferences = null;
        } else {
            // The master key is fetched or created in the Android keystore with the AES-256-GCM
            // spec. Key names are encrypted with AES-256-SIV and values with AES-256-GCM.
            encryptedPreferences = androidx.security.crypto.c_2.a("secure-".concat(prefsName),
                    MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC), context,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
        }
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences plainPreferences = context.getSharedPreferences(prefsName, 0);
        Preconditions2.checkNotNullExpressionValue(plainPreferences, "getSharedPreferences(...)");
        SharedPreferences preferences = plainPreferences;
        if (encryptedPreferences != null) {
            // the encrypted store is used only when the plain one is empty and the encrypted one holds at least 10 entries
            boolean useEncrypted;
            try {
                Map all = plainPreferences.getAll();
                Preconditions2.checkNotNullExpressionValue(all, "getAll(...)");
                useEncrypted = all.isEmpty() && ((HashMap) encryptedPreferences.getAll()).size() >= 10;
            } catch (SecurityException e) {
                JGOLogger.reportError(this.logger, e);
                useEncrypted = false;
            }
            if (useEncrypted) {
                preferences = encryptedPreferences;
                if (sdkInt >= 24) {
                    com.google.android.exoplayer2.mediacodec.d_2.q(context, prefsName);
                } else {
                    // Below API 24, the plain file is read again and cleared only if it holds any
                    // entries.
                    SharedPreferences stalePreferences = context.getSharedPreferences(prefsName, 0);
                    Preconditions2.checkNotNullExpressionValue(stalePreferences, "getSharedPreferences(...)");
                    Map staleAll = stalePreferences.getAll();
                    Preconditions2.checkNotNullExpressionValue(staleAll, "getAll(...)");
                    if (!staleAll.isEmpty()) {
                        stalePreferences.edit().clear().apply();
                    }
                }
            }
        }
        SharedPreferences legacyPreferences = context.getSharedPreferences("JGOSettings", 0);
        Preconditions2.checkNotNullExpressionValue(legacyPreferences, "getSharedPreferences(...)");
        // Runs on every open, whichever store was chosen, with the legacy file as the source and
        // the chosen store as the target.
        CoroutineUtils.copyPreferences(legacyPreferences, preferences);
        return new EncryptedSettingsStore(context, preferences);
    }
}
