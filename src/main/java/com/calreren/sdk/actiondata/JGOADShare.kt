/*
 * Lets the user share content built from the action's parameters and reports the choice. perform
 * waits for the share dialog's chosen destination, maps it to a report event type, and reports the
 * title, the description and parameter 2, joined by ';'.
 */
package com.calreren.sdk.actiondata

import com.calreren.sdk.report.JGOReportEventType
import com.calreren.sdk.ui.ShareAction
import com.calreren.sdk.ui.JGOShareDestination
import com.calreren.sdk.ui.ShareData
import kotlin.jvm.internal.m_2

internal class JGOADShare(private val params: ActionRequest): Action {

    override suspend fun perform(context: ActionContext) {
        val destination = context.dialogs.await(
            ShareAction(buildShareData())
        ) as JGOShareDestination
        val eventType = when (destination) {
            JGOShareDestination.FACEBOOK -> JGOReportEventType.SHARE_FACEBOOK
            JGOShareDestination.TWITTER -> JGOReportEventType.SHARE_TWITTER
            JGOShareDestination.EMAIL -> JGOReportEventType.SHARE_EMAIL
            JGOShareDestination.SMS -> JGOReportEventType.SHARE_SMS
            JGOShareDestination.UNKNOWN -> JGOReportEventType.SHARE
        }
        // Blank or null parts are dropped before joining; for example, title "Hi", a blank
        // description and "x" give "Hi;x".
        context.report.report(
            eventType,
            listOf(
                buildShareData().title,
                buildShareData().description,
                m_2.A0(params.forIndex(2))
            ).filter {
                !it.isNullOrBlank()
            }.joinToString(";")
        )
    }

    /**
     * Rebuilt on every call from parameters 0, 1, 3 and 4. The store link uses the base URL with
     * its scheme removed; when the base URL has no "://", substringAfter keeps the whole string.
     */
    private fun buildShareData(): ShareData =
        ShareData(
            m_2.A0(params.forIndex(0)),
            m_2.A0(params.forIndex(1)),
            m_2.A0(params.forIndex(3))?.let {
                // Resolved against the server's base URL only when parameter 3 has a value;
                // otherwise contentUrl stays null.
                params.box.params.scene.context.urlFactory.encodeUrl(it)
            },
            null,
            m_2.A0(params.forIndex(4)),
            "https://store.example/a/${params.box.params.scene.context.urlFactory.baseUrl().substringAfter("://")}/store"
        )

    override fun toString(): String = "SHARE>${buildShareData()}"
}
