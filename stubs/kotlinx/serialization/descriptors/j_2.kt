// Stand-in for R8's short name of kotlinx.serialization.descriptors.SerialDescriptorsKt:
// a(name, kind) = PrimitiveSerialDescriptor(name, kind).
package kotlinx.serialization.descriptors

import kotlinx.serialization.internal.i1_2

object j_2 {
    @JvmStatic
    fun a(name: String, kind: PrimitiveKind) = i1_2(PrimitiveSerialDescriptor(name, kind))
}
