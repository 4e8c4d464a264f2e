// Stand-in for R8's short name of LaunchDarkly's EventSource: t reads its ready state.
package j8

import com.launchdarkly.eventsource.EventSource
import com.launchdarkly.eventsource.ReadyState
import java.util.function.Supplier

class j_2(val source: EventSource) {
    val t: Supplier<ReadyState> get() = Supplier { source.state }
}
