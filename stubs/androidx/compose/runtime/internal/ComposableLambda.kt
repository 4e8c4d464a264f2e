// Stand-in for Compose runtime's composableLambda (Google Maven) as the composer-form Kotlin files
// call it: with no composer to track it, the lambda runs its block, as the function type the Java
// files take (Function2, Function3).
@file:Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")

package androidx.compose.runtime.internal

import androidx.compose.runtime.Composer

fun composableLambda(composer: Composer, key: Int, block: Function2<*, *, *>): Function2<Any?, Any?, Any?> = object : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? = (block as Function2<Any?, Any?, Any?>)(p1, p2)
}

fun composableLambda(composer: Composer, key: Int, block: Function3<*, *, *, *>): Function3<Any?, Any?, Any?, Any?> = object : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = (block as Function3<Any?, Any?, Any?, Any?>)(p1, p2, p3)
}
