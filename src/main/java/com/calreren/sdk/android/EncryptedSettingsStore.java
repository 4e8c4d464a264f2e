/*
 * Stores SDK settings in SharedPreferences and encrypts the string values of a fixed set of keys
 * with a package-derived passphrase and a per-install random salt. The constructor loads the salt;
 * if there is none, it creates and saves one and wipes any encrypted values. Typed getters go
 * through read, which returns null rather than a default when a key is missing or holds another
 * type. saveSettings writes a whole map in one committed edit, where a null value removes its key.
 */
package com.calreren.sdk.android;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.calreren.sdk.persistent.BooleanValue;
import com.calreren.sdk.persistent.FloatValue;
import com.calreren.sdk.persistent.IntValue;
import com.calreren.sdk.persistent.JGOSettingKey;
import com.calreren.sdk.persistent.JGOSettingsDatabase;
import com.calreren.sdk.persistent.LongValue;
import com.calreren.sdk.persistent.SettingValue;
import com.calreren.sdk.persistent.StringValue;
import com.calreren.sdk.util.CoroutineUtils;

import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

public final class EncryptedSettingsStore implements JGOSettingsDatabase {
    public static final EncryptedSettingsStoreCompanion Companion = new EncryptedSettingsStoreCompanion();
    /**
     * Only string values under these two keys are encrypted; other value types saved under them
     * are stored in plain form.
     */
    public static final Set encryptedKeys = kotlin.collections.SetsKt.setOf(new JGOSettingKey[]{
            JGOSettingKey.PLAYER_ID,
            JGOSettingKey.SESSION_KEY});
    public final Context context;
    public final SharedPreferences preferences;
    /**
     * Per-install salt of 32 random bytes, passed to every encrypt and decrypt call.
     */
    public final byte[] salt;

    public EncryptedSettingsStore(Application context, SharedPreferences preferences) {
        this.context = context;
        this.preferences = preferences;
        JGOSettingKey saltKey = JGOSettingKey.SALT;
        String saltB64 = preferences.getString(saltKey.getKey(), null);
        // NO_WRAP on both encode and decode keeps the stored salt on a single line with no newline
        // characters.
        byte[] saltBytes = saltB64 != null ? Base64.decode(saltB64, Base64.NO_WRAP) : null;
        if (saltBytes == null) {
            SecureRandom random = new SecureRandom();
            saltBytes = new byte[32];
            random.nextBytes(saltBytes);
            String b64 = Base64.encodeToString(saltBytes, Base64.NO_WRAP);
            preferences.edit()
                    .putString(saltKey.getKey(), b64)
                    .commit();

            // values encrypted with a previous salt can no longer be read: clear them
            Map inBoth = new LinkedHashMap();
            for (JGOSettingKey key : (Set<JGOSettingKey>) encryptedKeys) {
                // Runs before this.salt is assigned, but only presence matters: any non-blank
                // stored value reads as non-null, empty at worst when decryption fails, so each
                // such key is queued for removal.
                if (getString(key) != null) {
                    // A StringValue holding null makes saveSettings remove the key.
                    inBoth.put(key, new StringValue(null));
                }
            }
            saveSettings(inBoth);
        }
        this.salt = saltBytes;
    }

    public final Boolean getBoolean(JGOSettingKey key) {
        // The default passed to read is never returned, because read calls the getter only when
        // the key exists; a missing key gives null.
        return (Boolean) read(SharedPreferencesGetBoolean.INSTANCE, key.getKey(), Boolean.FALSE);
    }

    public final Float getFloat(JGOSettingKey key) {
        return (Float) read(SharedPreferencesGetFloat.INSTANCE, key.getKey(), Float.NaN);
    }

    public final Integer getInt(JGOSettingKey key) {
        return (Integer) read(SharedPreferencesGetInt.INSTANCE, key.getKey(), 0);
    }

    public final Long getLong(JGOSettingKey key) {
        return (Long) read(SharedPreferencesGetLong.INSTANCE, key.getKey(), 0L);
    }

    public final String getString(JGOSettingKey key) {
        // Example: a blank stored SESSION_KEY reads as null, a value that fails to decrypt reads
        // as an empty string, and a non-encrypted key returns its stored text unchanged.
        String value = (String) read(SharedPreferencesGetString.INSTANCE, key.getKey(), null);
        String result = null;
        if (value != null) {
            if (encryptedKeys.contains(key)) {
                if (!StringsKt.isBlank(value)) {
                    // saveSettings uses the same package-derived passphrase; both must match,
                    // along with the salt, for stored values to decrypt.
                    String preShared = CoroutineUtils.toJGOString(context.getPackageName());
                    result = "";
                    try {
                        result = CoroutineUtils.decryptString(preShared, value, this.salt);
                    } catch (Exception e) {
                        // values that cannot be decrypted read as empty
                    }
                }
            } else {
                result = value;
            }
        }
        return result;
    }

    public final void saveSettings(Map settings) {
        SharedPreferences.Editor editor = preferences.edit();
        for (Map.Entry entry : (Set<Map.Entry>) settings.entrySet()) {
            JGOSettingKey key = (JGOSettingKey) entry.getKey();
            SettingValue value = (SettingValue) entry.getValue();
            if (value instanceof BooleanValue) {
                Boolean v = ((BooleanValue) value).value;
                if (v == null) {
                    editor.remove(key.getKey());
                } else {
                    editor.putBoolean(key.getKey(), v);
                }
            } else if (value instanceof IntValue) {
                Integer v = ((IntValue) value).value;
                if (v == null) {
                    editor.remove(key.getKey());
                } else {
                    editor.putInt(key.getKey(), v);
                }
            } else if (value instanceof LongValue) {
                Long v = ((LongValue) value).value;
                if (v == null) {
                    editor.remove(key.getKey());
                } else {
                    editor.putLong(key.getKey(), v);
                }
            } else if (value instanceof StringValue) {
                String stringValue = ((StringValue) value).value;
                if (stringValue == null) {
                    editor.remove(key.getKey());
                } else if (encryptedKeys.contains(key)) {
                    String v;
                    // Example: saving an empty string for SESSION_KEY puts null, which
                    // SharedPreferences treats as removal, so it later reads as null; a failed
                    // encryption stores an empty string, which getString also reads as null
                    // because it is blank.
                    if (stringValue.length() != 0) {
                        String preShared = CoroutineUtils.toJGOString(context.getPackageName());
                        v = "";
                        try {
                            v = CoroutineUtils.encryptString(preShared, stringValue, salt);
                        } catch (Exception e) {
                            // store an empty value if encryption fails
                        }
                    } else {
                        v = null;
                    }
                    editor.putString(key.getKey(), v);
                } else {
                    // Non-encrypted keys keep the string as given, including an empty one.
                    editor.putString(key.getKey(), stringValue);
                }
            } else if (value instanceof FloatValue) {
                Float v = ((FloatValue) value).value;
                if (v == null) {
                    editor.remove(key.getKey());
                } else {
                    editor.putFloat(key.getKey(), v);
                }
            } else {
                // Any other SettingValue subtype aborts the loop before commit, so none of the
                // map's changes are written.
                throw new NoWhenBranchMatchedException();
            }
        }
        // commit applies every queued change in one step and blocks until it is written.
        editor.commit();
    }

    /**
     * reader applies the matching SharedPreferences getter to the preferences, key and default.
     * Example: getInt on a key stored as a string throws ClassCastException in the getter and
     * returns null here.
     */
    public final Object read(Function3 reader, String key, Object defaultValue) {
        SharedPreferences preferences = this.preferences;
        if (preferences.contains(key)) {
            try {
                return reader.invoke(preferences, key, defaultValue);
            } catch (ClassCastException e) {
                // stored under a different type
            }
        }
        return null;
    }
}
