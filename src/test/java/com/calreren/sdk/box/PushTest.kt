package com.calreren.sdk.box

import com.calreren.sdk.actiondata.JGOCauseType
import com.calreren.sdk.box.params.JGOTransition
import com.calreren.sdk.box.params.SceneDataImpl
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.persistent.JGOSettingKey
import com.calreren.sdk.persistent.SettingsStoreFactory
import com.calreren.sdk.property.PropertyCode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import com.calreren.sdk.SdkTestRunner

/** Pushes as the host's messaging service hands them to the SDK's push interactor. */
@RunWith(SdkTestRunner::class)
class PushTest {
    private val fixture = TrayFixture()
    private val push = fixture.sdk.pushInteractor

    @After
    fun close() = fixture.close()

    @Test
    fun aNewTokenIsStoredInTheSettings() {
        push.handleNewToken("t-1")
        val settings = SettingsStoreFactory(RuntimeEnvironment.getApplication(), JGOLogger(null, null)).openSettings(PropertyCode("p1"))
        assertEquals("t-1", settings.getString(JGOSettingKey.PUSH_TOKEN))
    }

    @Test
    fun aMessageMarksTheServerVariableItsContentIdNames() {
        // stars, which the stand-in server doesn't serve: a request for it again gives no value
        fixture.show("news", """"rootBox":{"type":"text","text":"^this.scene.vars.stars"},"variables":{"stars":{"source":"SERVER"}}""")
        // shown as the root scene, whose server variables the monitor then watches
        val shown = CoroutineScope(Dispatchers.IO).async {
            fixture.actions.taskPool.renderRootScene(SceneDataImpl(SceneId("news"), null, null, null), JGOTransition.FADE, null, JGOCauseType.CT_APP_LAUNCH)
        }
        fixture.until { shown.isCompleted }
        val points = fixture.sdk.variableMonitor.find("stars")!!
        assertFalse(points.state.fired)

        assertTrue(push.onPushReceived(PushMessage("Hi", "New points", null, ContentId("news:stars"), null, null, mapOf("stars" to "7", "lounge" to "open"))))
        assertTrue(points.state.fired)
        // and its variables take the values it carries
        fixture.until { points.variable.value == "7" }
        // a value no variable takes is kept and reads back
        fixture.until { fixture.sdk.variableRepository.getValue("lounge") == "open" }
    }
}
