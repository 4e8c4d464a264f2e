/*
 * Shows a scene whose text reads a variable with source SERVER, renders it as the root scene, and
 * checks two things: that refresh_variable and a stop and restart of monitoring each make the SDK
 * request /v2/variables again, and that the served value reaches the text. renderRootScene runs in
 * an IO coroutine while until drives the main looper until the render completes.
 */
package com.calreren.sdk.box

import com.calreren.sdk.SdkTestRunner
import com.calreren.sdk.actiondata.ActionRequestCompanion
import com.calreren.sdk.actiondata.JGOCauseType
import com.calreren.sdk.box.params.JGONodeAttributeKey
import com.calreren.sdk.box.params.JGOTransition
import com.calreren.sdk.box.params.SceneDataImpl
import com.calreren.sdk.parsers.ParserState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import v7.ActionHandler

/** A scene's server variable, requested from the stand-in server (variables.json). */
@RunWith(SdkTestRunner::class)
class ServerVariablesTest {
    private val fixture = TrayFixture()

    @After
    fun close() = fixture.close()

    @Test
    fun refreshVariableRequestsTheValueAndTheServedValueIsShown() {
        fixture.show("wallet", """"rootBox":{"type":"text","text":"^'Credits: ' + this.scene.vars.credits"},"variables":{"credits":{"source":"SERVER"}}""")
        val shown = CoroutineScope(Dispatchers.IO).async {
            fixture.actions.taskPool.renderRootScene(SceneDataImpl(SceneId("wallet"), null, null, null), JGOTransition.FADE, null, JGOCauseType.CT_APP_LAUNCH)
        }
        fixture.until { shown.isCompleted }
        val credits = fixture.sdk.variableMonitor.find("credits")!!
        // Waits for the first fetch to settle before forcing a known value, so that fetch cannot
        // overwrite it.
        fixture.until { !credits.info.needsRefresh }
        // Setting 0 makes the later change to 875 proof that the refresh fetched it.
        credits.variable.setValue(0L, false, true)
        val text = { fixture.sdk.sceneRoot.currentScene!!.rootBox.getAttributeParam(JGONodeAttributeKey.TEXTBOX_TEXT).evaluate(ParserState.EMPTY) }
        // The text expression joins 'Credits: ' with the value, here 0.
        assertEquals("Credits: 0", text())

        val request = ActionRequestCompanion.create(fixture.sdk.sceneRoot.currentScene!!.rootBox, ActionHandler(listOf("refresh_variable", "credits")), JGOCauseType.CT_BUTTON_PRESS)!!
        fixture.actions.actionQueue.dispatchOnce(request)
        fixture.until { text() == "Credits: 875" }
        // The last variables request names only credits in its form.
        assertEquals("credits", fixture.server.requests.last { it.path == "/v2/variables" }.form["names"])
    }

    @Test
    fun monitoringStoppedAndStartedAgainRequestsTheValueAgain() {
        fixture.show("wallet", """"rootBox":{"type":"text","text":"^this.scene.vars.credits"},"variables":{"credits":{"source":"SERVER"}}""")
        val shown = CoroutineScope(Dispatchers.IO).async {
            fixture.actions.taskPool.renderRootScene(SceneDataImpl(SceneId("wallet"), null, null, null), JGOTransition.FADE, null, JGOCauseType.CT_APP_LAUNCH)
        }
        fixture.until { shown.isCompleted }
        val monitor = fixture.sdk.variableMonitor
        val credits = monitor.find("credits")!!
        fixture.until { !credits.info.needsRefresh }
        val requests = { fixture.server.requests.count { it.path == "/v2/variables" } }
        // Counts the requests made so far, so a count above it after the restart proves a new
        // request was made.
        val before = requests()
        monitor.stopAllServerVariables()
        monitor.startAllServerVariables()
        fixture.until { !credits.info.needsRefresh && requests() > before }
    }
}
