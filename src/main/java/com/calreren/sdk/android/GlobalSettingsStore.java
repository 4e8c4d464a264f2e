/*
 * Picks the SharedPreferences that hold the global settings. On API 23 and later it uses an
 * EncryptedSharedPreferences file named "secure-JGOGlobalSettings", with AES256-SIV keys and
 * AES256-GCM values under a Keystore master key; below API 23 it uses the plain
 * "JGOGlobalSettings" file. With encryption, the plain file is handed to
 * CoroutineUtils.copyPreferences together with the encrypted store on every construction. Crypto
 * or IO failures while opening the encrypted store leave the constructor unchecked.
 */
package com.calreren.sdk.android;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

import com.calreren.sdk.ui.Preconditions2;
import com.calreren.sdk.util.CoroutineUtils;

import java.io.IOException;
import java.security.GeneralSecurityException;

public final class GlobalSettingsStore
{
    public static final GlobalSettingsStoreCompanion Companion;
    public static final char[] ALPHABET;
    public final SharedPreferences preferences;
    
    public GlobalSettingsStore(final Application application) {
        Preconditions2.checkNotNullParameter(application, "appContext");
        SharedPreferences encrypted;
        // The security-crypto EncryptedSharedPreferences needs API 23, so older devices get the
        // unencrypted file in private mode (0).
        if (Build.VERSION.SDK_INT < 23) {
            encrypted = null;
        }
        else {
            try {
                encrypted = EncryptedSharedPreferences.create("secure-".concat("JGOGlobalSettings"),
                        MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC), application,
                        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
            }
            catch (GeneralSecurityException | IOException e) {
                throw rethrow(e);
            }
        }
        final SharedPreferences result;
        if (encrypted != null) {
            // Carry the plain settings over into the encrypted store
            final SharedPreferences plain = application.getSharedPreferences("JGOGlobalSettings", 0);
            Preconditions2.checkNotNullExpressionValue(plain, "getSharedPreferences(...)");
            CoroutineUtils.copyPreferences(plain, encrypted);
            result = encrypted;
        }
        else {
            result = application.getSharedPreferences("JGOGlobalSettings", 0);
            Preconditions2.checkNotNullExpressionValue(result, "getSharedPreferences(...)");
        }
        this.preferences = result;
    }
    
    static {
        Companion = new GlobalSettingsStoreCompanion();
        // This string has 58 characters: all 26 lowercase letters, the uppercase letters without
        // H, I, O and Q, then the ten digits.
        final char[] charArray = "abcdefghijklmnopqrstuvwxyzABCDEFGJKLMNPRSTUVWXYZ0123456789".toCharArray();
        Preconditions2.checkNotNullExpressionValue(charArray, "toCharArray(...)");
        ALPHABET = charArray;
    }
    
    // Propagates a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // The cast to T is erased, so the original checked exception is thrown unchanged. The
        // RuntimeException return type only lets callers write "throw rethrow(e)" and satisfy
        // definite-assignment rules.
        throw (T)thrown;
    }
}
