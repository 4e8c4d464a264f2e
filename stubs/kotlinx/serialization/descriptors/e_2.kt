// Stand-in for R8's short name of kotlinx.serialization.descriptors.PrimitiveKind: i is STRING.
package kotlinx.serialization.descriptors

object e_2 {
    @JvmField
    val i: PrimitiveKind = PrimitiveKind.STRING
}
