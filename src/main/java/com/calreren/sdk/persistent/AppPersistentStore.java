package com.calreren.sdk.persistent;

import com.calreren.sdk.android.EncryptedSettingsStore;
import com.calreren.sdk.property.JGOPropertyManager;
import com.calreren.sdk.property.PropertyCode;
import com.calreren.sdk.ui.Preconditions2;

/**
 * The active property's settings, read from its settings store when first needed and again after
 * the active property changes: the server host and whether it is reached over https (the default).
 */
public class AppPersistentStore implements PersistentStore, DeviceSettings {
    public final JGOPropertyManager propertyManager;
    public final SettingsStoreFactory settingsFactory;
    public final boolean debugMode;
    public PropertyCode propertyCode;
    public String host;
    public boolean secure;
    /**
     * The last start-up answer, as JGOStartupLauncher stores it to tell whether the home or start
     * scene changed since: the app id, the home, start and fallback scenes with their parameters,
     * the return timeout in seconds (ReturnTimeoutGuard) and the system bar themes. The home and start
     * scenes are kept in the settings store too (HOME_/START_TEMPLATE_ID, their parameters under
     * HOME_/START_CONTENT_ID), so a restart compares the answer with the last one.
     */
    public String appId;
    public com.calreren.sdk.box.SceneId homeScene;
    public java.util.Map<String, String> homeSceneParams;
    public com.calreren.sdk.box.SceneId startScene;
    public java.util.Map<String, String> startSceneParams;
    public com.calreren.sdk.box.SceneId fallbackScene;
    public int returnTimeout;
    public com.calreren.sdk.ui.SystemBarTheme statusBarTheme;
    public com.calreren.sdk.ui.SystemBarTheme navBarTheme;
    /** The scene stack as JSON (JGOAppSceneStack.save, SceneStackRestorer) and when the app went to the background (elapsedRealtime ms, ReturnTimeoutGuard). */
    public String sceneStackJson;
    public long backgroundedAt;
    /** Set when a return timeout asks the web views to reset (ReturnTimeoutGuard). */
    public boolean resetWebViewPending;
    /** What the answers' x-calreren-* headers set (CalrerenResponseHeaders): a pending forced upgrade and the patron id. */
    public boolean forceUpgradePending;
    public String serverPatronId;

    public AppPersistentStore(com.bugsnag.android.b0_2 valueCoercion, JGOPropertyManager propertyManager,
            SettingsStoreFactory settingsFactory, SettingsStoreFactory secureSettingsFactory, boolean debugMode) {
        Preconditions2.checkNotNullParameter(propertyManager, "propertyManager");
        Preconditions2.checkNotNullParameter(settingsFactory, "settingsFactory");
        this.propertyManager = propertyManager;
        this.settingsFactory = settingsFactory;
        this.debugMode = debugMode;
    }

    public final synchronized void ensureLoaded() {
        PropertyCode active = propertyManager.getActivePropertyCode();
        if (active.equals(propertyCode)) {
            return;
        }
        EncryptedSettingsStore settings = settingsFactory.openSettings(active);
        host = settings.getString(JGOSettingKey.JP_SETTINGS_SERVER);
        Boolean secureSetting = settings.getBoolean(JGOSettingKey.JP_SETTINGS_SECURE);
        secure = secureSetting == null || secureSetting;
        sceneStackJson = settings.getString(JGOSettingKey.SCENES_STACK);
        homeScene = com.calreren.sdk.box.JGOSceneId$Companion.fromString(settings.getString(JGOSettingKey.HOME_TEMPLATE_ID));
        homeSceneParams = sceneParams(settings.getString(JGOSettingKey.HOME_CONTENT_ID));
        startScene = com.calreren.sdk.box.JGOSceneId$Companion.fromString(settings.getString(JGOSettingKey.START_TEMPLATE_ID));
        startSceneParams = sceneParams(settings.getString(JGOSettingKey.START_CONTENT_ID));
        propertyCode = active;
    }

    /** Scene parameters as JGOStartupLauncher stores them (a JSON object); null when none are. */
    private static java.util.Map sceneParams(String json) {
        return json == null ? null : jsonutil.JsonUtilKt.toPlainMap((kotlinx.serialization.json.JsonObject) com.calreren.sdk.parsers.JsonParser.parse(json));
    }

    /** The active property's settings store. */
    public final EncryptedSettingsStore storage() {
        ensureLoaded();
        return settingsFactory.openSettings(propertyCode);
    }

    public static void writeSetting(EncryptedSettingsStore storage, JGOSettingKey key, SettingValue value) {
        storage.saveSettings(java.util.Collections.singletonMap(key, value));
    }

    public final void setDebugFromServer(boolean debug) {
        writeSetting(storage(), JGOSettingKey.SERVER_IS_DEBUG_ENABLED, new BooleanValue(debug));
    }

    public final void setServerMinimumSdkVersion(String version) {
        writeSetting(storage(), JGOSettingKey.SERVER_MINIMUM_VERSION, new StringValue(version));
    }

    /** The last reset id the server sent (x-calreren-reset). */
    public final String getLastServerReset() {
        return storage().getString(JGOSettingKey.SERVER_RESET_KEY);
    }

    public final void setLastServerReset(String resetId) {
        writeSetting(storage(), JGOSettingKey.SERVER_RESET_KEY, new StringValue(resetId));
    }

    /** The scene a logout goes to, as the start-up answer stored it; null when none was given. */
    public final com.calreren.sdk.box.SceneId getLogoutSceneId() {
        return com.calreren.sdk.box.JGOSceneId$Companion.fromString(storage().getString(JGOSettingKey.LOGOUT_TEMPLATE_ID));
    }

    /**
     * The scene, content and property keyword a tapped push asked for, kept until the app shows them;
     * nulls clear them.
     */
    public final void setPendingPush(com.calreren.sdk.box.SceneId sceneId, com.calreren.sdk.box.ContentId contentId, String smsKeyword) {
        EncryptedSettingsStore settings = storage();
        writeSetting(settings, JGOSettingKey.PUSH_NAVTO_SCENEID, new StringValue(sceneId == null ? null : sceneId.toString()));
        writeSetting(settings, JGOSettingKey.PUSH_NAVTO_CONTENTID, new StringValue(contentId == null ? null : contentId.toString()));
        writeSetting(settings, JGOSettingKey.PUSH_NAVTO_SMSKEYWORD, new StringValue(smsKeyword));
    }

    public final com.calreren.sdk.box.SceneId getPushSceneId() {
        return com.calreren.sdk.box.JGOSceneId$Companion.fromString(storage().getString(JGOSettingKey.PUSH_NAVTO_SCENEID));
    }

    public final com.calreren.sdk.box.ContentId getPushContentId() {
        return com.calreren.sdk.box.JGOContentId$Companion.fromString(storage().getString(JGOSettingKey.PUSH_NAVTO_CONTENTID));
    }

    /** The property the push was for, by its keyword; null when it named none. */
    public final String getPushPropertyCode() {
        return storage().getString(JGOSettingKey.PUSH_NAVTO_SMSKEYWORD);
    }

    /** The last location stored in the active property's settings; null when none is. */
    public final com.calreren.sdk.location.LocationData loadLocation() {
        EncryptedSettingsStore settings = storage();
        Float latitude = settings.getFloat(JGOSettingKey.GPS_LATITUDE);
        Float longitude = settings.getFloat(JGOSettingKey.GPS_LONGITUDE);
        if (latitude == null || longitude == null) {
            return null;
        }
        return new com.calreren.sdk.location.LocationData(latitude, longitude, settings.getString(JGOSettingKey.LOCATION_EXTRA));
    }

    /** The session key the server gave, kept in the active property's settings; null before a session. */
    public final String getSessionKey() {
        ensureLoaded();
        return settingsFactory.openSettings(propertyCode).getString(JGOSettingKey.SESSION_KEY);
    }
}
