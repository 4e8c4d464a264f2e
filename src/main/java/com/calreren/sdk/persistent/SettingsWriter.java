/*
 * Writes a single setting by putting the key and value into a one-entry map and passing it to the
 * settings database's saveSettings.
 */
package com.calreren.sdk.persistent;

import com.calreren.sdk.android.EncryptedSettingsStore;

import java.util.Map;

import kotlin.Pair;

public final class SettingsWriter {
    public static final void putSetting(SettingsWriter settingsWriter, JGOSettingsDatabase settingsDatabase, JGOSettingKey key, SettingValue settingValue) {
        settingsWriter.getClass();
        // The database passed in must be an EncryptedSettingsStore; any other implementation fails
        // the cast on the next line.
        Map map = kotlin.collections.MapsKt.mapOf(new Pair<>(key, settingValue));
        ((EncryptedSettingsStore) settingsDatabase).saveSettings(map);
    }
}
