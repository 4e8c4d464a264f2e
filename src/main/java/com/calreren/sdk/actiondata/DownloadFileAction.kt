package com.calreren.sdk.actiondata

import com.calreren.sdk.DownloadFile

/**
 * Saves a file in the downloads: parameter 0 is its uri (data:, file: or http(s)) and parameter 1
 * the file name, by default the uri's last path segment.
 */
internal class DownloadFileAction(private val params: ActionRequest) : Action {
    override suspend fun perform(context: ActionContext): Any? {
        val uri = params.forIndex(0).asStringOrNull() ?: return false
        val path = if (uri.startsWith("data:", ignoreCase = true)) uri.substringBefore(',') else uri.substringBefore('?').substringBefore('#')
        val filename = params.forIndex(1).asStringOrNull() ?: path.substringAfterLast('/')
        return context.intents.launch(DownloadFile(uri, filename))
    }

    override fun toString(): String = "DOWNLOAD>${params.forIndex(0).asString()}"
}
