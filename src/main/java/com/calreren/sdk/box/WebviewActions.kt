package com.calreren.sdk.box

/**
 * What the web view does with a URL it is asked to load, as WebviewBox.handleAction answers.
 */
sealed class WebviewAction

/** Run this script in the page. */
class JsAction(val script: String?) : WebviewAction()

/** Load the URL in the web view. */
object AllowNavigation : WebviewAction()

/** Do not load the URL. */
object BlockNavigation : WebviewAction()

/** The box has handled the URL; the web view loads nothing. */
object DestinationRequestsNone : WebviewAction()
