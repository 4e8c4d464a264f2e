/*
 * Builds, only when invoked, a log message that names an upload status's JSON value and the file
 * URI.
 */
package com.calreren.sdk.infra

private class UploadStatusMessage(
    private val status: JGOUploadStatus,
    private val fileUri: String
) : () -> String {
    override fun invoke(): String {
        return "Setting status ${status.jsonValue} for uri $fileUri"
    }
}
