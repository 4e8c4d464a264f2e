package com.calreren.sdk.monitor

import kotlinx.coroutines.Job

/**
 * A server variable that JGOVariableMonitor keeps up to date, with the job of its pending
 * request (cancelled to drop that request).
 */
class MonitoredVariable(
    @JvmField val variable: JGOVariable,
    @JvmField var scope: Job,
) {
    @JvmField val info = Info()
    @JvmField val state = State()

    /** needsRefresh: the value is to be requested again on the next refresh. */
    class Info {
        @JvmField var needsRefresh = false
    }

    /** fired: a push message said that the value changed on the server. */
    class State {
        @JvmField var fired = false
    }
}
