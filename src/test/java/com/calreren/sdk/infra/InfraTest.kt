/*
 * Exercises the SDK's infrastructure through SdkFixture, which builds the full AppContainer and
 * records what reaches the host's error and breadcrumb observers. Two fixtures opened one after
 * the other act as two starts over the same app storage, so what the first saves the second must
 * load. The other tests read the return-timeout guard, the crash handler and logger, the platform
 * formatter, the locale settings and logout back from the container.
 */
package com.calreren.sdk.infra

import com.calreren.sdk.box.ContentId
import com.calreren.sdk.box.SceneId
import com.calreren.sdk.infra.`JGOLogger$ReportedError$Severity` as Severity
import com.calreren.sdk.monitor.JGOVariableValueType
import com.calreren.sdk.network.JGONetworkError
import com.calreren.sdk.parsers.ParserState
import com.calreren.sdk.persistent.JGOSettingKey
import com.calreren.sdk.persistent.StringValue
import com.calreren.sdk.report.JGOReportEventType
import com.calreren.sdk.util.Currency2
import com.calreren.sdk.util.CurrencyStyle
import com.calreren.sdk.util.DecimalStyle
import com.calreren.sdk.util.JGODistanceUnit
import com.calreren.sdk.util.`JGONumberFormatOptions$CurrencySign` as CurrencySign
import com.calreren.sdk.util.`JGONumberFormatOptions$RoundingMode`.HALF_EXPAND as HALF
import com.calreren.sdk.util.JGOUnitDisplay
import com.calreren.sdk.util.NumberFormatOptions
import com.calreren.sdk.util.Observer
import com.calreren.sdk.util.TimeSpan
import com.calreren.sdk.util.UnitStyle
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import com.calreren.sdk.SdkTestRunner
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock

@RunWith(SdkTestRunner::class)
class InfraTest {
    private val en = JGOLocale("en", "US", "")
    private val ctx = ParserState.EMPTY

    /**
     * Reduces each stack item to its template id and content value, null where either is absent,
     * so a whole restored stack compares in one assertEquals.
     */
    private fun AppContainer.stack() = sceneStack.snapshot().map { it.templateId?.id to it.contentId?.value }

    @Test
    fun theSceneStackIsSavedAsJsonAndRestoredAtTheNextStart() {
        // each fixture is one start of the app over the same files
        SdkFixture().use { f ->
            f.container.sceneStack.updateStack(listOf(JGOSceneStackItem(SceneId("home")), JGOSceneStackItem(SceneId("menu"), ContentId("c7"))))
            // Setting the stack sends the host a breadcrumb holding the top item, index 1, and 2,
            // the size of the stack just set.
            assertEquals(Breadcrumb(f.container.sceneStack.snapshot()[1], 2), f.crumbs.last())
        }
        SdkFixture().use { f ->
            assertEquals(listOf("home" to null, "menu" to "c7"), f.container.stack())
        }
    }

    @Test
    fun theLegacyStackIsReadAndSavedAgainAsJson() {
        // Stores the older text form: items split on "::::", each a scene and then a content after
        // a comma, where [JGONULL] and an empty content both read as none; the trailing separator
        // adds no item, so three items result.
        SdkFixture().use { it.container.persistentStore.storage().saveSettings(mapOf(JGOSettingKey.SCENES_STACK to StringValue("home,[JGONULL]::::menu,c7::::deals,::::"))) }
        SdkFixture().use { f ->
            assertEquals(listOf("home" to null, "menu" to "c7", "deals" to null), f.container.stack())
            // Loading that text rewrote the setting, which now opens as a JSON array.
            assertTrue(f.container.persistentStore.storage().getString(JGOSettingKey.SCENES_STACK)!!.startsWith("["))
        }
    }

    @Test
    fun aReturnPastTheTimeoutAsksOnceForAReset() = SdkFixture().use { f ->
        val c = f.container
        val guard = c.returnTimeoutGuard
        // Worked timing with a limit of 90, counted in the seconds the clock advances: 85 after a
        // stop answers false, and 95 after the next stop answers true.
        c.persistentStore.returnTimeout = 90
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        c.lifecycleEvents.emit(LifecycleEvent.AllViewsStopped.INSTANCE)
        ShadowSystemClock.advanceBy(Duration.ofSeconds(85))
        assertFalse(guard.checkAndResetReturnTimeout())
        c.lifecycleEvents.emit(LifecycleEvent.AllViewsStopped.INSTANCE)
        ShadowSystemClock.advanceBy(Duration.ofSeconds(95))
        assertTrue(guard.checkAndResetReturnTimeout())
        // A true answer also flags the web view for reset, both in memory and in storage.
        assertTrue(c.persistentStore.resetWebViewPending)
        assertEquals(true, c.persistentStore.storage().getBoolean(JGOSettingKey.RETURN_TIMEOUT_RESET_WEBVIEW_ID))
        // The reset is consumed, so asking again at once answers false.
        assertFalse(guard.checkAndResetReturnTimeout())
    }

    @Test
    fun reportsReachTheHostAndAnUncaughtExceptionIsFatal() {
        val original = Thread.getDefaultUncaughtExceptionHandler()
        val handled = mutableListOf<Throwable>()
        // Installed before SdkFixture is built, so the handler SdkBootstrap wraps is this
        // recorder; close() restores the recorder, and finally restores the original.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> handled += e }
        try {
            SdkFixture().use { f ->
                val boom = IllegalStateException("boom")
                Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), boom)
                // The SDK's handler reports the throwable as FATAL to the host and also passes the
                // same object on to the recorder it wrapped.
                assertEquals(listOf(ReportedError(Severity.FATAL, boom)), f.errors)
                assertEquals(listOf<Throwable>(boom), handled)
                // the crash is reported as the app's stop, then as APP_CRASH with its trace
                val (stop, crash) = f.container.eventReporter.events.filter { it.type.name.startsWith("APP_") }
                assertEquals(JGOReportEventType.APP_STOP to "exit application (crash) > boom", stop.type to stop.message)
                assertEquals(JGOReportEventType.APP_CRASH, crash.type)
                // The first argument shows the real trace on failure; the prefix is the
                // exception's toString followed by a first frame in this class.
                assertTrue(crash.message, crash.message.startsWith("java.lang.IllegalStateException: boom\n\tat com.calreren.sdk.infra.InfraTest."))
                // a content error is passed on; socket and server failures are only logged
                val notFound = JGONetworkError(null, false, 404)
                f.container.logger.reportContentError(notFound)
                f.container.logger.report(Severity.ERROR, JGONetworkError(null, true, 0))
                f.container.logger.report(Severity.ERROR, JGONetworkError(null, false, 503))
                assertEquals(ReportedError(Severity.CONTENT, notFound), f.errors.last())
                // The fatal crash plus the 404 content error make two, so neither ERROR report was
                // forwarded to the host.
                assertEquals(2, f.errors.size)
            }
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(original)
        }
    }

    @Test
    fun phoneNumberMessageAndDateFormats() = SdkFixture().use { f ->
        val l = f.container.platformFormatter
        assertEquals("(202) 555-0123", l.formatPhoneNumber("202-555-0123", JGOPhoneNumberFormat.NATIONAL, "US", ctx))
        assertEquals("+44 20 7946 0018", l.formatPhoneNumber("020 7946 0018", JGOPhoneNumberFormat.INTERNATIONAL, "GB", ctx))
        // Rounds 1234.567 to two fraction digits with HALF_EXPAND, the 7 in the third place
        // rounding up, and groups thousands with a comma.
        assertEquals("1,234.57", l.toDisplayString(NumberFormatOptions(1234.567, DecimalStyle.INSTANCE, en, null, 2, HALF)))
        // n = 3 selects the other branch, where # prints the count, and the who argument fills its
        // placeholder.
        assertEquals("3 seats for Ann", l.formatText("{n, plural, one {# seat} other {# seats}} for {who}", MapMessageArguments(mapOf("n" to 3, "who" to "Ann")), en, ctx))
        // PHP-style letters: D weekday, d two-digit day, M short month, Y year, H:i 24-hour time;
        // TimeSpan(0) is the epoch, read in UTC.
        assertEquals("Thu, 01 Jan 1970 00:00", l.formatDateTime(TimeSpan(0), PhpFormat("D, d M Y H:i"), "UTC", en))
        assertEquals(TimeSpan(1704191400000), l.parseDateTime("01/02/2024 10:30", "m/d/Y H:i", en, "UTC"))
    }

    @Test
    fun formatsFollowTheirBranchesAndRefuseWhatTheyCannotRead() = SdkFixture().use { f ->
        val l = f.container.platformFormatter
        assertEquals("+12025550123", l.formatPhoneNumber("(202) 555-0123", JGOPhoneNumberFormat.E164, "US", ctx))
        assertEquals("", l.formatPhoneNumber("call me", JGOPhoneNumberFormat.E164, "US", ctx))
        // ACCOUNTING puts a negative amount in parentheses instead of a minus sign.
        assertEquals("(\$5.00)", l.toDisplayString(NumberFormatOptions(-5, CurrencyStyle(CurrencySign.ACCOUNTING, Currency2.USD), en, null, null, HALF)))
        assertEquals("5 km", l.toDisplayString(NumberFormatOptions(5, UnitStyle(JGOUnitDisplay.SHORT, JGODistanceUnit.KILOMETER), en, null, null, HALF)))
        assertEquals("2 of 4", l.formatText("{0} of {1}", ListMessageArguments(listOf(2, 4)), en, ctx))
        // Month 13 and day 45 give null rather than rolling over.
        assertNull(l.parseDateTime("2024-13-45", "Y-m-d", en, "UTC"))
        // Format c is the ISO 8601 letter; even with spaces around it, the same instant as the
        // m/d/Y parse above comes back.
        assertEquals(TimeSpan(1704191400000), l.parseDateTime("2024-01-02T10:30:00Z", " c ", en, "UTC"))
    }

    /**
     * The qualifiers set the device locale to Spanish for the US, so es-US is the supported entry
     * chosen.
     */
    @Test
    @Config(qualifiers = "es-rUS")
    fun supportedLocalesPickTheDeviceOneAndFillTheLocaleVariables() = SdkFixture().use { f ->
        val c = f.container
        // The locale variables come into being when the locale is first saved.
        val published = mutableListOf<Any?>()
        // Subscribed before any locale is set; exactly two locales arrive, so subscribing
        // published nothing by itself.
        c.platformFormatter.locales.subscribe(Observer<Any?> { published += it })
        c.localeSettings.setSupportedLocales(listOf("en-US", "es-US"))
        assertEquals(listOf("es-US", "es", "US"), listOf("locale", "language_code", "country_code").map { c.variableRepository.findVariable(it)!!.value })
        c.localeSettings.saveLocale("fr")
        assertEquals(JGOLocale("fr", "US", ""), c.localeSettings.currentLocale())
        assertEquals(listOf(JGOLocale("es", "US", ""), JGOLocale("fr", "US", "")), published)
    }

    @Test
    fun logoutClearsTheSessionAndTheAccountVariables() = SdkFixture().use { f ->
        val c = f.container
        val store = c.persistentStore.storage()
        store.saveSettings(mapOf(JGOSettingKey.SESSION_KEY to StringValue("s-1"), JGOSettingKey.PLAYER_ID to StringValue("ann")))
        val vars = c.variableRepository
        val account = vars.createEnvVariable("accountnumber", JGOVariableValueType.Name.OBJECT.type, "42", false)
        val unread = vars.createEnvVariable("offers_unread_count", JGOVariableValueType.Name.OBJECT.type, 3, false)
        val points = vars.createEnvVariable("points", JGOVariableValueType.Name.OBJECT.type, 10, false)
        var loggedOut = 0
        c.appVariableProvider.logoutEvents.subscribe(Observer<Any?> { loggedOut++ })
        // logout(true) removes both stored keys and resets the variables by name: the account
        // number to null and the unread count to 0, while points stays at 10.
        c.appVariableProvider.logout(true)
        assertNull(store.getString(JGOSettingKey.SESSION_KEY))
        assertNull(store.getString(JGOSettingKey.PLAYER_ID))
        assertEquals(listOf(null, 0, 10), listOf(account.value, unread.value, points.value))
        assertEquals(1, loggedOut)
    }
}
