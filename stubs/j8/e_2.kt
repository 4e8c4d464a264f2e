// Stand-in for R8's short name of LaunchDarkly's EventHandler (okhttp-eventsource): a = onComment,
// b = onOpen, c = onClosed, d = onMessage, e = onError; each real callback hands on to its short name.
package j8

import com.launchdarkly.eventsource.EventHandler
import com.launchdarkly.eventsource.MessageEvent

interface e_2 : EventHandler {
    fun a(comment: String)
    fun b()
    fun c()
    fun d(event: String, messageEvent: m_2)
    fun e(t: Throwable)

    override fun onComment(comment: String) = a(comment)
    override fun onOpen() = b()
    override fun onClosed() = c()
    override fun onMessage(event: String, messageEvent: MessageEvent) = d(event, m_2(messageEvent))
    override fun onError(t: Throwable) = e(t)
}
