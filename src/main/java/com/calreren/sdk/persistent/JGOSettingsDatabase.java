package com.calreren.sdk.persistent;

import java.util.Map;

/**
 * The per-property settings database, read and written by JGOSettingKey.
 */
public interface JGOSettingsDatabase {
    Boolean getBoolean(JGOSettingKey key);

    Integer getInt(JGOSettingKey key);

    Long getLong(JGOSettingKey key);

    Float getFloat(JGOSettingKey key);

    String getString(JGOSettingKey key);

    void saveSettings(Map settings);
}
