// Stand-in for kotlinx.coroutines.flow.FlowCollector under its R8 short name, as the Java files
// implement it: emit takes the R8 Continuation (d_2); FlowCollector's own emit hands on to it.
package kotlinx.coroutines.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.d_2;

public interface h_2 extends FlowCollector<Object> {
    Object emit(Object value, d_2 continuation);

    @Override
    default Object emit(Object value, Continuation continuation) {
        return emit(value, continuation instanceof d_2 ? (d_2) continuation : new d_2<Object>() {
            public CoroutineContext getContext() { return continuation.getContext(); }

            public void resumeWith(Object result) { continuation.resumeWith(result); }
        });
    }
}
