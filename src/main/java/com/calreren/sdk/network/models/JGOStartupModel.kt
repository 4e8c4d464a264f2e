package com.calreren.sdk.network.models

import com.calreren.sdk.box.SceneId
import com.calreren.sdk.box.`JGOSceneId$Companion`
import com.calreren.sdk.network.StartupCacheItem
import com.calreren.sdk.ui.SystemBarTheme
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonElement

/**
 * The start-up data: the app id, the server variables (name to value type), the media and font
 * files to keep on disk, variable values, locales, scene versions, the home, start and fallback
 * scenes with their params, the home timeout in seconds and the bar themes.
 */
@Serializable
class JGOStartupModel(val success: Boolean = false, val data: Data? = null) {
    @Serializable
    class Data(
        val appId: String? = null,
        val serverVariables: Map<String, String> = emptyMap(),
        val audio: List<@Serializable(with = StartupCacheItemSerializer::class) StartupCacheItem> = emptyList(),
        val video: List<@Serializable(with = StartupCacheItemSerializer::class) StartupCacheItem> = emptyList(),
        val fonts: List<@Serializable(with = StartupCacheItemSerializer::class) StartupCacheItem> = emptyList(),
        val variableValues: Map<String, JsonElement>? = null,
        val locales: List<String> = emptyList(),
        val sceneVersions: Map<String, Long>? = null,
        @Serializable(with = SceneIdTextSerializer::class) val homeScene: SceneId? = null,
        val homeSceneParams: Map<String, String>? = null,
        @Serializable(with = SceneIdTextSerializer::class) val startScene: SceneId? = null,
        val startSceneParams: Map<String, String>? = null,
        @Serializable(with = SceneIdTextSerializer::class) val fallbackScene: SceneId? = null,
        val homeTimeout: Long? = null,
        @Serializable(with = SystemBarThemeSerializer::class) val statusBarTheme: SystemBarTheme? = null,
        @Serializable(with = SystemBarThemeSerializer::class) val navBarTheme: SystemBarTheme? = null,
    )

    override fun toString() = "JGOStartupModel(success=$success, appId=${data?.appId})"
}

/** A file entry as {"name": ..., "url": ...}. */
internal object StartupCacheItemSerializer : KSerializer<StartupCacheItem> {
    @Serializable
    private class Entry(val name: String, val url: String)

    override val descriptor = Entry.serializer().descriptor
    override fun deserialize(decoder: Decoder) =
        decoder.decodeSerializableValue(Entry.serializer()).let { StartupCacheItem(it.name, it.url) }
    override fun serialize(encoder: Encoder, value: StartupCacheItem) =
        encoder.encodeSerializableValue(Entry.serializer(), Entry(value.name, value.url))
}

/** A scene id as its text; text that is no valid id reads as null. */
internal object SceneIdTextSerializer : KSerializer<SceneId?> {
    override val descriptor = PrimitiveSerialDescriptor("SceneId", PrimitiveKind.STRING)
    override fun deserialize(decoder: Decoder) = `JGOSceneId$Companion`.fromString(decoder.decodeString())
    override fun serialize(encoder: Encoder, value: SceneId?) = encoder.encodeString(value?.id ?: "")
}
