// Stand-in for R8's short name of kotlinx.serialization.internal.PrimitiveSerialDescriptor: a real
// primitive descriptor.
package kotlinx.serialization.internal

import kotlinx.serialization.descriptors.SerialDescriptor

@OptIn(kotlinx.serialization.ExperimentalSerializationApi::class, kotlinx.serialization.SealedSerializationApi::class)
class i1_2(descriptor: SerialDescriptor) : SerialDescriptor by descriptor
