/*
 * Connects a web page to the scene. It holds the request settings (include URL, method, headers
 * and post data), decides which navigations and bridge requests the page may make, and turns page
 * messages into scene actions and reports. handleAction maps each DestinationRequests case to a
 * WebviewAction. handleMessage parses the JSON strings the page sends and may return a JSON reply,
 * and reportMessage forwards report payloads to the scene reporter with a property name added.
 * Viewing time is tracked through currentUrl and viewStartTime: reportViewTime sends a duration
 * event and restarts the period, and it runs on entry and on dispose.
 */
package com.calreren.sdk.box

import com.bugsnag.android.b0_2
import com.google.android.gms.wearable.internal.h0_2
import com.calreren.sdk.actiondata.Action
import com.calreren.sdk.actiondata.ActionRequestCompanion
import com.calreren.sdk.actiondata.ExternalUrlAction
import com.calreren.sdk.actiondata.JGOActionType
import com.calreren.sdk.actiondata.JGOCauseType
import com.calreren.sdk.actiondata.NavigationAction
import com.calreren.sdk.box.params.AttributeValueType
import com.calreren.sdk.box.params.JGONodeAttributeKey
import com.calreren.sdk.box.params.MapValueType
import com.calreren.sdk.box.params.CoercedValueType
import com.calreren.sdk.box.params.NodeAttribute
import com.calreren.sdk.jslite.JsUrl
import com.calreren.sdk.network.models.JGOWebviewBoxModel
import com.calreren.sdk.report.EventReporter
import com.calreren.sdk.report.JGOReportEventType
import com.calreren.sdk.ui.BindingTarget
import com.calreren.sdk.ui.JGOWebviewViewModel
import com.calreren.sdk.ui.LoaderCancelAction
import com.calreren.sdk.ui.ViewTarget
import com.calreren.sdk.ui.bindView
import com.calreren.sdk.ui.createDestination
import com.calreren.sdk.util.TimeSpan
import java.util.HashMap
import v7.ActionHandler
import kotlin.jvm.internal.m_2

internal class WebviewBox(p: BoxParameters) : JGOBox(p), ViewTarget {
    companion object {
        /**
         * Union of SceneRequestKeys.RESERVED with sceneid, report and contentid.
         */
        val RESERVED_PARAMS: Set<String> =
            SceneRequestKeys.RESERVED + setOf("sceneid", "report", "contentid")

        /**
         * Both types coerce any value that is not a Map to null.
         */
        val POST_DATA_ATTRIBUTE_TYPE = m_2.T1(MapValueType) { value -> value as? Map<*, *> }
        val HEADER_ATTRIBUTE_TYPE = m_2.T1(MapValueType) { value -> value as? Map<*, *> }
    }

    private val model = p.spec as JGOWebviewBoxModel
    val includeUrl = createParam(model.includeUrl, JGONodeAttributeKey.WEBVIEWBOX_INCLUDE_URL, h0_2.c, null)
    val postData = createAttrParam(this, model.postData, JGONodeAttributeKey.WEBVIEWBOX_POST_DATA, POST_DATA_ATTRIBUTE_TYPE)
    val requestMethod = createParam(model.requestMethod, JGONodeAttributeKey.WEBVIEWBOX_REQUEST_METHOD, h0_2.c, null)
    val requestHeaders = createAttrParam(this, model.requestHeaders, JGONodeAttributeKey.WEBVIEWBOX_REQUEST_HEADERS, HEADER_ATTRIBUTE_TYPE)
    /**
     * Holds the last parsed page message. It becomes null when a message is missing or cannot be
     * parsed.
     */
    private val lastMessage = newParam(JGONodeAttributeKey.WEBVIEWBOX_LAST_MESSAGE, MapValueType, null)
    /**
     * Starts from the model's includeUrl only when its text is not blank, so a blank string gives
     * null rather than an empty JsUrl. onAttributeChanged keeps it in step with later includeUrl
     * changes.
     */
    private val loadedUrl = newParam(
        JGONodeAttributeKey.WEBVIEWBOX_CURRENT_URL,
        CoercedValueType(null) { it as? JsUrl },
        model.includeUrl?.value?.toString()?.takeUnless { it.isBlank() }?.let { JsUrl(it) }
    )
    var property: String? = null
    var currentUrl: String? = null
    /**
     * Start of the current viewing period; reportViewTime measures the duration from here and then
     * restarts it.
     */
    var viewStartTime: TimeSpan? = null
    @JvmField var loadingIndicator: LoaderCancelAction? = null

    /**
     * Reports the time gathered so far before the base class handles entry; reportViewTime also
     * restarts the period.
     */
    override fun onEnter() {
        reportViewTime()
        super.onEnter()
    }

    override fun onExit() {
        this.viewStartTime = m_2.i1(params.scene.context.timeSource)
        super.onExit()
    }

    override fun dispatch(target: BindingTarget) {
        val view = target as JGOWebviewViewModel
        bindView(this, view)
    }

    override fun onRelease() = detachView()

    override fun dispose() {
        // A second dispose returns here, so the loader is cancelled and the final view time is
        // reported at most once.
        if (disposed) return
        super.dispose()
        loadingIndicator?.cancel()
        reportViewTime()
    }

    fun handleAction(action: DestinationRequests): WebviewAction {
        when (action) {
            is GetData -> {
                // Data requests are answered with a JsAction holding the data script for the
                // requested key.
                val js = params.scene.context.dataRequests.buildCalrerenDataScript(action.key)
                return JsAction(js)
            }
            is SceneRequest -> {
                // A scene request reports its JSON and tracks the four event fields from its
                // params, each null when params is null. It then replaces the root scene with the
                // requested scene and content, passing the back flag.
                reportMessage(action.reportJson)
                params.scene.context.report.track(
                    action.params?.get("eventCategory"),
                    action.params?.get("eventAction"),
                    action.params?.get("eventLabel"),
                    action.params?.get("eventValue")
                )
                params.scene.context.actionQueue.dispatch(
                    JGOActionType.REPLACE_ROOT_SCENE,
                    NavigationAction(
                        JGOCauseType.CT_WEBVIEW,
                        createDestination(action.sceneId, action.contentId),
                        null,
                        null,
                        action.back
                    )
                )
                return DestinationRequestsNone
            }
            is Report -> {
                reportMessage(action.reportJson)
                return DestinationRequestsNone
            }
            is OtherData -> {
                if (action.url.isBlank()) return AllowNavigation
                // Only http, https and data URLs may be loaded inside the webview
                val s = action.url
                    .split(":")
                    .firstOrNull()
                    ?.lowercase()
                return when (s) {
                    "http", "https", "data" -> AllowNavigation
                    else -> BlockNavigation
                }
            }
            is BackRequest -> {
                // Back requests use dispatchOnce, and the method then returns
                // DestinationRequestsNone from its end.
                params.scene.context.actionQueue.dispatchOnce(
                    ActionRequestCompanion.create(this, ActionHandler(listOf(JGOActionType.NAVIGATE_BACK.name)), JGOCauseType.CT_WEBVIEW)
                )
            }
        }
        return DestinationRequestsNone
    }

    fun reportViewTime() {
        // Without a current URL nothing is reported, but the start time is still reset below.
        currentUrl?.let { url ->
            val data = HashMap<String, Any?>().apply {
                put("url", url)
                // The duration is added only when a start time exists, and EventReporter formats
                // it.
                viewStartTime?.let {
                    val before = it.durationTo(m_2.i1(params.scene.context.timeSource))
                    put("duration", EventReporter.formatDuration(before))
                }
            }

            params.scene.context.report.report(JGOReportEventType.WEBVIEW, "webview view time", data)
        }

        viewStartTime = m_2.i1(params.scene.context.timeSource)
    }

    fun handleMessage(message: String?): String? {
        params.scene.context.logger.debug("JGOWebviewBox", null) { "JGOWebviewBox onMessage: $message" }
        // The literal text undefined is treated like a missing message, so both leave lastMessage
        // null and end the method.
        val message = params.scene.context.json.parseObject(message?.takeUnless { it == "undefined" })
        lastMessage.setValue(message)
        if (message == null) return null

        // The extension sees every parsed message before the built-in events below are checked.
        params.scene.context.extension.onWebMessage(message)
        // Expects a shape like {type: OPEN_EXTERNAL_URL, data: {url: ...}}. The URL is not checked
        // for blankness here, unlike in the open_url case below.
        if (message["type"] == "OPEN_EXTERNAL_URL") {
            val url = (message["data"] as? Map<*, *>)?.get("url")?.toString()
            if (url != null) {
                params.scene.context.actionQueue.dispatch(JGOActionType.HTTP, ExternalUrlAction(ActionRequestCompanion.create(this, ActionHandler(listOf(JGOActionType.HTTP.name, url)), JGOCauseType.CT_WEBVIEW)))
            }
            return null
        }

        if (message["event"] == "open_url") {
            val url = message["url"]
                ?.toString()
                ?.takeUnless { it.isBlank() }
            if (url != null) {
                params.scene.context.actionQueue.dispatch(JGOActionType.HTTP, ExternalUrlAction(ActionRequestCompanion.create(this, ActionHandler(listOf(JGOActionType.HTTP.name, url)), JGOCauseType.CT_WEBVIEW)))
            }
            return null
        }

        // Only the GoBack and PromoBackButton actions navigate back; every ROUTE message returns
        // null.
        if (message["event"] == "ROUTE") {
            val action = message["action"]
            if (action == "GoBack" || action == "PromoBackButton") {
                params.scene.context.actionQueue.dispatchOnce(
                    ActionRequestCompanion.create(this, ActionHandler(listOf(JGOActionType.NAVIGATE_BACK.name)), JGOCauseType.CT_WEBVIEW)
                )
            }

            return null
        }

        // The only message that gets a reply: a JSON promise answer carrying empty geofence and
        // microfence lists.
        if (message["event"] == "Promise" && message["action"] == "RetrieveGeoMicroFenceData") {
            return params.scene.context.json.stringify(mapOf(
                "event" to "Promise",
                "action" to "RetrieveGeoMicroFenceData",
                "params" to mapOf(
                    "data" to mapOf(
                        "geofence" to emptyList<Any>(),
                        "microfence" to emptyList<Any>()
                    )
                )
            ))
        }

        return null
    }

    fun reportMessage(event: String?) {
        // Null, empty or blank payloads send nothing.
        if (event == null || event.isBlank()) return

        // Falls back to the global "property" value when the box has none of its own
        var propertyName = property
        if (propertyName.isNullOrEmpty()) {
            propertyName = b0_2.Q(b0_2.n, params.scene.context.sceneGlobals.getValue("property"))
        }

        params.scene.context.report.let {
            if (!event.isNullOrEmpty()) {
                val data = params.scene.context.json.parseObject(event)
                if (data != null) {
                    val eventValue = HashMap<String, String>()
                    for (key in data.keys) {
                        // Every value is flattened to its string form, so nested maps and lists
                        // are sent as text, and a null as "null".
                        eventValue[key] = data[key].toString()
                    }
                    // The property name is added only when the page did not send one, so a payload
                    // {a: 1} with property shop becomes {a: "1", property: "shop"}.
                    if (!propertyName.isNullOrBlank() && !eventValue.containsKey("property")) {
                        eventValue["property"] = propertyName
                    }

                    it.reportEvent(JGOReportEventType.WEBVIEW, "report from webview", eventValue)
                } else {
                    // Payloads that cannot be parsed are logged and not reported.
                    params.scene.context.json.logParseFailure(event)
                }
            }
        }
    }

    override fun onAttributeChanged(attrKey: JGONodeAttributeKey, value: Any?) {
        when (attrKey) {
            // Both attributes are set within this class, and changes to them are not passed to the
            // base class.
            JGONodeAttributeKey.WEBVIEWBOX_CURRENT_URL,
            JGONodeAttributeKey.WEBVIEWBOX_LAST_MESSAGE -> Unit

            JGONodeAttributeKey.WEBVIEWBOX_INCLUDE_URL -> {
                super.onAttributeChanged(attrKey, value)
                // After the base class handles the new include URL, loadedUrl follows it and
                // becomes null for a null or blank value.
                loadedUrl.setValue(
                    value?.toString()?.takeUnless { it.isBlank() }?.let { JsUrl(it) }
                )
            }
            else -> super.onAttributeChanged(attrKey, value)
        }
    }

    /**
     * Maps each webview key to its field, with CURRENT_URL resolving to loadedUrl, and defers all
     * other keys to JGOBox.
     */
    override fun getAttributeParam(attrKey: JGONodeAttributeKey): NodeAttribute? =
        when (attrKey) {
            JGONodeAttributeKey.WEBVIEWBOX_INCLUDE_URL -> includeUrl
            JGONodeAttributeKey.WEBVIEWBOX_CURRENT_URL -> loadedUrl
            JGONodeAttributeKey.WEBVIEWBOX_REQUEST_METHOD -> requestMethod
            JGONodeAttributeKey.WEBVIEWBOX_REQUEST_HEADERS -> requestHeaders
            JGONodeAttributeKey.WEBVIEWBOX_POST_DATA -> postData
            JGONodeAttributeKey.WEBVIEWBOX_LAST_MESSAGE -> lastMessage
            else -> super.getAttributeParam(attrKey)
        }
}
