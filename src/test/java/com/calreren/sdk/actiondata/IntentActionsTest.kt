/*
 * Checks that the OS actions turn their handler parameters into system intents. Each test builds a
 * plain activity so the launcher has one to start from, performs the action through the fixture,
 * and takes the next started intent from that activity's shadow. nextStartedActivity removes what
 * it returns, so each assertion sees only the intent of the action just performed, and null means
 * nothing was started.
 */
package com.calreren.sdk.actiondata

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import com.calreren.sdk.SdkTestRunner
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(SdkTestRunner::class)
class IntentActionsTest {
    @Test
    fun theOsActionsStartTheirIntentsThroughTheLauncher() {
        val f = ActionsFixture("a")
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val started = { shadowOf(activity).nextStartedActivity }

        // The padded number is trimmed before it becomes the tel: URI.
        f.perform("tel", " 555-0100 ")
        started().run { assertEquals(Intent.ACTION_DIAL, action); assertEquals("tel:555-0100", dataString) }
        f.perform("sms", "555-0101", "hello")
        started().run {
            assertEquals(Intent.ACTION_SENDTO, action); assertEquals("smsto:555-0101", dataString)
            assertEquals("hello", getStringExtra("sms_body"))
        }
        // The blank body is left out, so the mailto URI carries only the subject; the SENDTO
        // intent arrives inside EXTRA_INTENT of the started intent.
        f.perform("email", "a@b.example", "Hi", " ")
        started().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.run {
            assertEquals(Intent.ACTION_SENDTO, action); assertEquals("mailto:a@b.example?subject=Hi", dataString)
        }
        // Parameters are place name, latitude, longitude and zoom; they land in the geo URI as
        // q=1.5,2.5(cafe) and z=12.
        f.perform("map", "cafe", 1.5, 2.5, 12)
        started().run { assertEquals(Intent.ACTION_VIEW, action); assertEquals("geo", scheme)
            assertEquals("1.5,2.5(cafe)", data!!.getQueryParameter("q")); assertEquals("12", data!!.getQueryParameter("z"))
        }
        // a blank number or a map with neither query nor place is only reported
        f.perform("tel", "  ")
        f.perform("map", null, null, null, 3)
        // Neither of the two calls above started an intent.
        assertNull(started())
    }

    @Test
    fun openAppStartsAUriThatAnInstalledAppOpens() {
        val f = ActionsFixture("a")
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val uri = "partner://wallet"
        val handler = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.example.partner"; name = "Main" } }
        // Registering a resolver for this VIEW intent makes the URI openable by an installed app,
        // which open_app requires before starting it.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(uri)), handler)
        f.perform("open_app", uri)
        shadowOf(activity).nextStartedActivity.run { assertEquals(Intent.ACTION_VIEW, action); assertEquals(uri, dataString) }
    }
}
