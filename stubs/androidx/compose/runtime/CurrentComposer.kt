// Stand-in for Compose runtime's currentComposer (Google Maven): the composer a Kotlin composable
// hands to a composable compiled in the composer form (the Java files, which take n_2). With no
// composition behind it, nothing is remembered or skipped: every slot reads empty, every argument
// reads changed, composition locals read their current value (a value standing in for a local is
// itself), and there is no restart scope. It is also the ComposerImpl the Kotlin pieces cast it to.
package androidx.compose.runtime

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy

val currentComposer: n_2 = Proxy.newProxyInstance(n_2::class.java.classLoader, arrayOf(ComposerImpl::class.java)) { proxy, method, args ->
    when {
        method.isDefault -> InvocationHandler.invokeDefault(proxy, method, *(args ?: emptyArray()))
        method.name == "J" -> i_2.a
        method.name == "l" -> args[0].let { if (it is CompositionLocal<*>) it.current else it }
        method.name in setOf("g", "h", "d", "f", "i") && method.returnType == java.lang.Boolean.TYPE -> true
        method.returnType == java.lang.Boolean.TYPE -> false
        method.returnType == Integer.TYPE -> 0
        else -> null
    }
} as n_2
