// Stand-in for the certificate-transparency library's RawLogListResult (com.babylon, not served):
// the signed log list as fetched, or why it could not be had.
package com.babylon.certificatetransparency.loglist

sealed class RawLogListResult {
    class Success(val logList: String, val signature: ByteArray) : RawLogListResult()

    open class Failure : RawLogListResult()
}
