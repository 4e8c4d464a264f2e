/*
 * Provides a per-install device token and a six-character short form of it. getDeviceToken checks
 * the in-memory field first, then the persisted UUID setting, and only then generates a new id and
 * writes it back, so later runs reuse the stored value. generateUuid prefers a hash of the Wi-Fi
 * MAC address plus package name, then a hash of the Android ID plus package name, and finally a
 * random UUID. Both getters synchronize on the instance, so the lazy caches are filled by one
 * thread at a time.
 */
package com.calreren.sdk.infra;

import android.app.Application;
import android.content.ContentResolver;
import android.provider.Settings;

import com.calreren.sdk.android.WifiMacAddress;
import com.calreren.sdk.persistent.AppPersistentStore;
import com.calreren.sdk.persistent.JGOSettingKey;
import com.calreren.sdk.persistent.StringValue;
import com.calreren.sdk.util.CoroutineUtils;

import java.util.Locale;
import java.util.UUID;

public final class DeviceIdentity {
    public static final DeviceIdentityCompanion Companion = new DeviceIdentityCompanion();
    public String deviceToken;
    public String deviceIdSuffix;
    public final Platform platform;
    public final AppPersistentStore settings;
    public final JGOLogger logger;

    public DeviceIdentity(PlatformInfoImpl platform, AppPersistentStore settings, JGOLogger logger) {
        this.platform = platform;
        this.settings = settings;
        this.logger = logger;
    }

    /**
     * The random fallback differs on every call, so the result has to be persisted to stay stable.
     */
    public final String generateUuid() {
        PlatformInfoImpl platformInfo = (PlatformInfoImpl) platform;
        Application application = platformInfo.application;
        String wifiMac = WifiMacAddress.getMacAddress(application);
        String deviceId;
        if (wifiMac != null && !kotlin.text.StringsKt.isBlank(wifiMac)) {
            // Lower-cased with Locale.US so the same MAC gives the same hash input whatever case
            // it is reported in or whatever the device locale is.
            String lowerCaseMac = wifiMac.toLowerCase(Locale.US);
            deviceId = CoroutineUtils.hash(lowerCaseMac + application.getPackageName());
        } else {
            ContentResolver contentResolver = application.getContentResolver();
            String androidId;
            if (contentResolver != null) {
                androidId = Settings.Secure.getString(contentResolver, "android_id");
            } else {
                androidId = null;
            }
            // A null Android ID, or one equal to this listed constant, falls through to a random
            // UUID.
            if (androidId != null && !"9774d56d682e549c".equals(androidId)) {
                deviceId = CoroutineUtils.hash(androidId + application.getPackageName());
            } else {
                deviceId = UUID.randomUUID().toString();
            }
        }
        logger.debug("JGOUuid", null, () -> "generated uuid " + deviceId);
        return deviceId;
    }

    public final synchronized String getShortDeviceId() {
        String suffix = deviceIdSuffix;
        if (suffix == null) {
            String token = getDeviceToken();
            // A token shorter than six characters returns an empty string without caching, so the
            // check repeats on the next call.
            if (token.length() < 6) {
                return "";
            }
            // Last six characters of the device token
            suffix = token.substring(token.length() - 6);
            this.deviceIdSuffix = suffix;
        }
        return suffix;
    }

    public final synchronized String getDeviceToken() {
        String token = deviceToken;
        if (token == null || token.length() == 0) {
            AppPersistentStore store = (AppPersistentStore) settings;
            String stored = store.storage().getString(JGOSettingKey.UUID);
            // The stored value is cached even when empty; the emptiness check below then replaces
            // it with a freshly generated id.
            deviceToken = stored;
            if (stored == null || stored.length() == 0) {
                String generated = deviceToken = generateUuid();
                AppPersistentStore.writeSetting(store.storage(), JGOSettingKey.UUID, new StringValue(generated));
            }
        }
        return deviceToken;
    }
}
