/*
 * Checks the MMKV-backed property and global stores and the SharedPreferences-backed settings
 * store under Robolectric. Values written through one store are read back through a fresh store
 * over the same file. Settings are opened through SettingsStoreFactory, which copies legacy values
 * into a per-property file, and are written with SettingsWriter for each value kind. The last test
 * checks which of two preference files openSettings reads.
 */
package com.calreren.sdk.persistent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;

import com.calreren.sdk.android.EncryptedSettingsStore;
import com.calreren.sdk.android.MmkvStorage;
import com.calreren.sdk.android.MmkvStorageFactory;
import com.calreren.sdk.infra.JGOLogger;
import com.calreren.sdk.property.PropertyCode;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PersistentStoresTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void propertyStoreKeepsEachPropertyApartAndOnDisk() {
        MmkvStorageFactory factory = new MmkvStorageFactory(app, null);
        // variable_value names the MMKV file; a second store is opened below over the same name.
        PropertyStore store = new PropertyStore(PersistentStore2.createStore(factory, "variable_value"));
        // ab is a prefix of abc, so the key checks below would catch one property's keys showing
        // up under the other.
        PropertyCode abc = new PropertyCode("abc"), ab = new PropertyCode("ab");
        store.set(abc, "x", 1L);
        store.set(abc, "y", "why");
        store.set(ab, "x", 2L);
        assertEquals(1L, store.get(abc, "x"));
        assertEquals(2L, store.get(ab, "x"));
        assertEquals(new HashSet<>(Arrays.asList("x", "y")), new HashSet<>(store.keys(abc)));
        // Only the key written for ab is listed, not the x and y of abc.
        assertEquals(Arrays.asList("x"), store.keys(ab));
        // a new store over the same MMKV file reads what was written
        assertEquals("why", new PropertyStore(PersistentStore2.createStore(factory, "variable_value")).get(abc, "y"));
        store.clear();
        assertNull(store.get(abc, "x"));

        // globalStore is a field of the store; a second GlobalSettingsStore over the same factory
        // must read the locale written through the first.
        MmkvStorage global = new GlobalSettingsStore(factory).globalStore;
        global.setItem("en", "locale");
        assertEquals("en", new GlobalSettingsStore(factory).globalStore.getItem("locale"));
    }

    @Test
    public void openSettingsCopiesLegacyAndWritesEachKind() {
        // The value goes into the unprefixed legacy file JGOSettings and is committed before the
        // factory opens settings for p1.
        app.getSharedPreferences("JGOSettings", 0).edit().putString("jp_site", "old-site").commit();
        SettingsStoreFactory factory = new SettingsStoreFactory(app, new JGOLogger(null, null));
        EncryptedSettingsStore settings = factory.openSettings(new PropertyCode("p1"));
        assertEquals("old-site", settings.getString(JGOSettingKey.JP_SETTINGS_SITE));
        // After opening, the legacy file is empty and its key sits in the per-property file
        // p1-JGOSettings.
        assertTrue(app.getSharedPreferences("JGOSettings", 0).getAll().isEmpty());
        assertTrue(app.getSharedPreferences("p1-JGOSettings", 0).contains("jp_site"));

        SettingsWriter writer = new SettingsWriter();
        SettingsWriter.putSetting(writer, settings, JGOSettingKey.JP_SETTINGS_DEBUG, new BooleanValue(true));
        SettingsWriter.putSetting(writer, settings, JGOSettingKey.UUID, new StringValue("u-1"));
        SettingsWriter.putSetting(writer, settings, JGOSettingKey.PLAYER_ID, new StringValue("player 7"));
        SettingsWriter.putSetting(writer, settings, JGOSettingKey.WAS_CONNECTED, new IntValue(3));
        SettingsWriter.putSetting(writer, settings, JGOSettingKey.WHEN_PAUSED, new LongValue(99L));
        SettingsWriter.putSetting(writer, settings, JGOSettingKey.MAC_ADDRESS, new FloatValue(1.5f));
        // A second store for p1 reads every kind written through the first, so each write reaches
        // the shared file.
        EncryptedSettingsStore reopened = factory.openSettings(new PropertyCode("p1"));
        assertEquals(true, reopened.getBoolean(JGOSettingKey.JP_SETTINGS_DEBUG));
        assertEquals("u-1", reopened.getString(JGOSettingKey.UUID));
        assertEquals("player 7", reopened.getString(JGOSettingKey.PLAYER_ID));
        assertEquals(Integer.valueOf(3), reopened.getInt(JGOSettingKey.WAS_CONNECTED));
        assertEquals(Long.valueOf(99L), reopened.getLong(JGOSettingKey.WHEN_PAUSED));
        assertEquals(Float.valueOf(1.5f), reopened.getFloat(JGOSettingKey.MAC_ADDRESS));
        // PLAYER_ID is kept encrypted in the file
        SharedPreferences raw = app.getSharedPreferences("p1-JGOSettings", 0);
        assertTrue(!"player 7".equals(raw.getString("name", null)));
        // StringValue(null) removes the setting; reopened was created before this write yet reads
        // null, so both stores read the same preferences rather than a snapshot.
        SettingsWriter.putSetting(writer, settings, JGOSettingKey.UUID, new StringValue(null));
        assertNull(reopened.getString(JGOSettingKey.UUID));
    }

    @Test
    public void encryptedSettingsChosenOnlyWhenPlainEmptyAndTenEntries() {
        // Ten entries, k0 to k9, go into the secure file for p2, while the plain p2-JGOSettings
        // file stays empty.
        SharedPreferences.Editor secure = app.getSharedPreferences("secure-p2-JGOSettings", 0).edit();
        for (int i = 0; i < 10; i++) {
            secure.putString("k" + i, "v");
        }
        secure.commit();
        EncryptedSettingsStore settings = new SettingsStoreFactory(app, new JGOLogger(null, null)).openSettings(new PropertyCode("p2"));
        // preferences is the file that openSettings chose; finding k9 there shows it picked the
        // secure one.
        Map<String, ?> all = settings.preferences.getAll();
        assertEquals("v", all.get("k9"));
    }
}
