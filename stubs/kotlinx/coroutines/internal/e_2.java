// Stand-in for kotlinx.coroutines' ContextScope under an R8 short name: a scope over a context.
package kotlinx.coroutines.internal;

import kotlin.coroutines.CoroutineContext;

public final class e_2 implements kotlinx.coroutines.c0_2 {
    private final CoroutineContext context;

    public e_2(CoroutineContext context) {
        this.context = context;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }
}
