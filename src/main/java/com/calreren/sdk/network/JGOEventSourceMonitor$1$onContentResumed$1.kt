package com.calreren.sdk.network

/** The log line of a key whose server-sent events start again when the content resumes. */
internal class `JGOEventSourceMonitor$1$onContentResumed$1`(private val key: String) : () -> String {
    override fun invoke(): String = "content resumed: observing $key again"
}
