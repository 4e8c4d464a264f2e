package com.calreren.sdk.network

import java.util.concurrent.CancellationException

/** Stops the reading of the server-sent event streams until the content resumes. */
class `JGOEventSourceMonitor$TemporaryCancellationException`(message: String) : CancellationException(message)
