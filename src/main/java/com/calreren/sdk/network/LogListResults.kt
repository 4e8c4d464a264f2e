package com.calreren.sdk.network

import com.babylon.certificatetransparency.loglist.RawLogListResult

/** The log list could not be fetched. */
class ErrorLogListResult(val error: Throwable) : RawLogListResult.Failure() {
    override fun toString() = "ErrorLogListResult($error)"
}

/** The log list answer had no body. */
class EmptyLogList : RawLogListResult.Failure()

/** The log list answer had no line break after its signature. */
class MissingNewlineLogList : RawLogListResult.Failure()
