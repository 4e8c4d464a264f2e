/*
 * Builds and holds the app-wide Android services for one session: logging, threads, storage,
 * notifications, networking, permissions and text measurement, all made from the Application.
 * Field initializers and the init block run in declaration order, so each member can use only the
 * members above it. Construction also reads or creates the encryption passphrase for MMKV storage.
 * It deletes two databases and moves two shared-preference values into the global store.
 */
package com.calreren.sdk.infra

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import v7.BoxProperty
import com.bugsnag.android.b0_2
import com.calreren.sdk.android.AndroidDeviceEvents
import com.calreren.sdk.android.AndroidNetworkConnectivity
import com.calreren.sdk.android.AndroidPlatform
import com.calreren.sdk.android.AppThreads
import com.calreren.sdk.android.FilePropertyStore
import com.calreren.sdk.android.GlobalSettingsStore
import com.calreren.sdk.android.MmkvStorageFactory
import com.calreren.sdk.android.notifications.NotificationHandlerApi23
import com.calreren.sdk.android.notifications.NotificationHandlerLegacy
import com.calreren.sdk.android.notifications.NotificationStore
import com.calreren.sdk.network.ImageBackend
import com.calreren.sdk.persistent.SettingsStoreFactory
import com.calreren.sdk.property.PropertyCode
import com.calreren.sdk.ui.compose.AndroidTextMeasurer
import com.calreren.sdk.util.Observer
import java.security.SecureRandom
import java.util.Random

internal class SessionState(
    appContext: Application,
    observer: Observer<ReportedError>,
    secondObserver: Observer<Breadcrumb>
) {
    @JvmField val application = appContext
    @JvmField val valueCoercion = b0_2()
    @JvmField val localization = AndroidLocalization(appContext)
    @JvmField val appThreads = AppThreads()
    /**
     * Initializers run top to bottom, and later members take logger, appThreads and
     * activityInteractor, so these must stay above them.
     */
    @JvmField val logger = JGOLogger(observer, secondObserver)
    @JvmField val activityInteractor = ActivityInteractor(
        appContext,
        logger,
        appThreads
    )
    @JvmField val notificationStore = NotificationStore(appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
    @JvmField val platformInfo = PlatformInfoImpl(appContext)
    @JvmField val filePropertyStore = FilePropertyStore(
        appContext,
        logger
    )
    val deviceEvents = AndroidDeviceEvents(filePropertyStore, logger)
    val locationService = AndroidPlatform(appContext)
    @JvmField val textMeasurer = AndroidTextMeasurer(appContext)
    @JvmField val permissionPrompts = PermissionPrompts(
        appContext,
        activityInteractor,
        logger
    )

    @JvmField val imageBackend = ImageBackend(appContext)
    @JvmField val networkConnectivity = AndroidNetworkConnectivity(
        appContext
    )

    @JvmField val securePrefs = GlobalSettingsStore(appContext)
    /**
     * The passphrase is created only when none is stored, so later sessions reuse the saved value.
     */
    @JvmField val mmkvStorageFactory = MmkvStorageFactory(
        appContext,
        run {
            synchronized(securePrefs) {
                val sharedPreferences = securePrefs.preferences
                sharedPreferences.getString("encryptionPassphrase", null)
                    ?: buildString {
                        val random: Random = SecureRandom()
                        // Each of the 257 characters is drawn uniformly from
                        // GlobalSettingsStore.ALPHABET using SecureRandom.
                        repeat(257) {
                            val characters = GlobalSettingsStore.ALPHABET
                            append(characters[random.nextInt(characters.size)])
                        }
                    }.also {
                        // commit() writes synchronously, so the new passphrase is saved before
                        // MMKV storage is built with it.
                        sharedPreferences.edit().putString("encryptionPassphrase", it).commit()
                    }
            }
        }
    )
    /**
     * The name is fully qualified because the imported GlobalSettingsStore is a different class
     * from the android package.
     */
    @JvmField val globalSettings = com.calreren.sdk.persistent.GlobalSettingsStore(mmkvStorageFactory)

    /**
     * API 23 (M) and later get NotificationHandlerApi23; older devices get the legacy handler.
     * Both wrap the system NotificationManager.
     */
    val notificationHandler = run {
        val systemService = application
            .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> NotificationHandlerApi23(
                systemService
            )
            else -> NotificationHandlerLegacy(
                systemService
            )
        }
    }

    /**
     * This block runs after every field above it, so securePrefs and globalSettings are ready.
     * settingsStoreFactory below is not yet assigned here.
     */
    init {
        application.deleteDatabase(
            "calreren.db"
        )
        application.deleteDatabase(
            "secure-calreren.db"
        )

        // Move values from shared preferences into the persistent store
        securePrefs.preferences.getString("activePropertyCode", null)
            ?.takeUnless { it.isBlank() }
            ?.let { PropertyCode(it) }
            ?.let {
                // A missing or blank code is skipped. Otherwise the code is stored in the global
                // store first and then removed from preferences, so a later start finds nothing
                // left to move.
                globalSettings.globalStore.put(
                    BoxProperty(it.code),
                    "activePropertyCode"
                )
                securePrefs.preferences.edit().remove("activePropertyCode").commit()
            }

        // The comma list becomes a list property, e.g. "en,de" stores ["en","de"]. An empty string
        // gives a single empty entry, because split returns [""].
        securePrefs.preferences.getString("supportedLocales", null)
            ?.split(",")
            ?.let { BoxProperty(it) }
            ?.let {
                globalSettings.globalStore.put(
                    it,
                    "supportedLocales"
                )
                securePrefs.preferences.edit().remove("supportedLocales").commit()
            }
    }

    /**
     * Because it is declared after init, this is the last member created.
     */
    @JvmField val settingsStoreFactory = SettingsStoreFactory(application, logger)
}
