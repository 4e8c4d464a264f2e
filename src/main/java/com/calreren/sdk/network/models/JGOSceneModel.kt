package com.calreren.sdk.network.models

import com.calreren.sdk.box.params.JGOOrientationType
import com.calreren.sdk.ui.SystemBarTheme
import com.calreren.sdk.ui.SystemBarThemeParser
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonElement

/**
 * A scene as the server sends it: its box tree, a time to live in seconds (negative: never expires
 * by age), the time it was last modified and its variable declarations.
 */
@Serializable
class JGOSceneModel(
    @JvmField val id: String? = null,
    @JvmField val name: String? = null,
    @JvmField val ttl: Long = -1,
    @JvmField val lastModified: Long = 0,
    @Serializable(with = JGOBoxModelSerializer::class) @JvmField val rootBox: JGOBoxModel? = null,
    @JvmField val orientationLock: JGOOrientationType? = JGOOrientationType.ANY,
    @Serializable(with = SystemBarThemeSerializer::class)
    @JvmField val statusBarTheme: SystemBarTheme? = null,
    @Serializable(with = SystemBarThemeSerializer::class)
    @JvmField val navigationBarTheme: SystemBarTheme? = null,
    @JvmField val variables: Map<String, JsonElement>? = emptyMap(),
)

/** Bar themes are written by their JSON value ("light", "dark"). */
internal object SystemBarThemeSerializer : KSerializer<SystemBarTheme?> {
    override val descriptor = PrimitiveSerialDescriptor("SystemBarTheme", PrimitiveKind.STRING)
    override fun deserialize(decoder: Decoder) = SystemBarThemeParser.parseSystemBarTheme(decoder.decodeString())
    override fun serialize(encoder: Encoder, value: SystemBarTheme?) = encoder.encodeString(value?.jsonValue ?: "")
}
