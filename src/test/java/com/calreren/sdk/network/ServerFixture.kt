/*
 * Starts a StandInServer over a folder of files and builds the SDK network stack against it for
 * tests. Kotlin runs property initializers and init blocks in the order written. The init block
 * therefore saves the server host, secure off and a session key for property p1 after the store
 * exists but before UrlBuilder, HttpClient and JGONetworkQueue are built from it. Moving the init
 * block below those properties would build them before the settings are saved.
 */
package com.calreren.sdk.network

import com.calreren.sdk.box.UrlBuilder
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.parsers.JsonParser
import com.calreren.sdk.persistent.AppPersistentStore
import com.calreren.sdk.persistent.BooleanValue
import com.calreren.sdk.persistent.JGOSettingKey
import com.calreren.sdk.persistent.SettingsStoreFactory
import com.calreren.sdk.persistent.StringValue
import com.calreren.sdk.property.JGOProperty
import com.calreren.sdk.property.JGOPropertyManager
import com.calreren.sdk.property.PropertyCode
import org.robolectric.RuntimeEnvironment
import standin.StandInServer
import java.io.File

/**
 * The stand-in server over [folder], and the SDK's network objects reaching it through the stored
 * host and secure flag (off), with a stored session key.
 */
class ServerFixture(folder: File = File("src/test/resources/server")) : AutoCloseable {
    val app = RuntimeEnvironment.getApplication()
    /**
     * The server starts at construction and close stops it, so use the fixture in a use block or
     * close it in teardown.
     */
    val server = StandInServer(folder).start()
    val logger = JGOLogger(null, null)
    private val property = PropertyCode("p1")
    private val settings = SettingsStoreFactory(app, logger)
    val store = AppPersistentStore(null, JGOPropertyManager(property), settings, settings, false)

    init {
        settings.openSettings(property).saveSettings(
            mapOf(
                JGOSettingKey.JP_SETTINGS_SERVER to StringValue(server.host),
                JGOSettingKey.JP_SETTINGS_SECURE to BooleanValue(false),
                JGOSettingKey.SESSION_KEY to StringValue("s-123"),
            ),
        )
    }

    val urls = UrlBuilder(store, JGOProperty(property))
    val provider = HttpClientProvider(app)
    val http = HttpClient(logger, provider, EventSourceLoggerContext(logger))
    val queue = JGONetworkQueue(http, store, urls, JsonParser(logger), logger)

    override fun close() = server.stop()
}
