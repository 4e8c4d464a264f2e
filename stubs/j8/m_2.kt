// Stand-in for R8's short name of LaunchDarkly's MessageEvent: b() is its data, e its last event id.
package j8

import com.launchdarkly.eventsource.MessageEvent

class m_2(private val event: MessageEvent) {
    fun b(): String = event.data
    val e: String? get() = event.lastEventId
}
