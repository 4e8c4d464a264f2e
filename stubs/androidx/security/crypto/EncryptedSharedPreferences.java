// Stand-in for androidx.security:security-crypto's EncryptedSharedPreferences (Google Maven only):
// it keeps the values in the platform SharedPreferences file of the given name, unencrypted.
package androidx.security.crypto;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class EncryptedSharedPreferences implements SharedPreferences {
    public enum PrefKeyEncryptionScheme { AES256_SIV }

    public enum PrefValueEncryptionScheme { AES256_GCM }

    private final SharedPreferences prefs;

    protected EncryptedSharedPreferences(String fileName, Context context) {
        this.prefs = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public static SharedPreferences create(String fileName, String masterKeyAlias, Context context,
            PrefKeyEncryptionScheme keyScheme, PrefValueEncryptionScheme valueScheme)
            throws java.security.GeneralSecurityException, java.io.IOException {
        // Unlike the library, which encrypts keys with AES-256-SIV and values with AES-256-GCM
        // under the master key, this stub ignores the alias and both schemes and keeps everything
        // as plain text.
        return new EncryptedSharedPreferences(fileName, context);
    }

    @Override public Map<String, ?> getAll() { return new HashMap<>(prefs.getAll()); }
    @Override public String getString(String key, String defValue) { return prefs.getString(key, defValue); }
    @Override public Set<String> getStringSet(String key, Set<String> defValues) { return prefs.getStringSet(key, defValues); }
    @Override public int getInt(String key, int defValue) { return prefs.getInt(key, defValue); }
    @Override public long getLong(String key, long defValue) { return prefs.getLong(key, defValue); }
    @Override public float getFloat(String key, float defValue) { return prefs.getFloat(key, defValue); }
    @Override public boolean getBoolean(String key, boolean defValue) { return prefs.getBoolean(key, defValue); }
    @Override public boolean contains(String key) { return prefs.contains(key); }
    /**
     * The editor writes plain values, whereas the library's editor encrypts each one before
     * storing it.
     */
    @Override public Editor edit() { return prefs.edit(); }
    @Override public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener l) { prefs.registerOnSharedPreferenceChangeListener(l); }
    @Override public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener l) { prefs.unregisterOnSharedPreferenceChangeListener(l); }
}
