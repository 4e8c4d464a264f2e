/*
 * Loads fonts for Compose text from the app's "fonts" asset folder and, for families listed in
 * googleFonts, from the Google fonts provider. getAssetFamilies scans the asset folder once under
 * cacheLock, loads each typeface, records it through updateCacheAfterSuccessfulFontLoad and caches
 * the result grouped by family. preload runs loadFontBlock on the task queue, which answers from
 * the asset cache first and otherwise requests a Google font on the dedicated fonts thread,
 * storing the typeface in pendingLoads. The companion gives a fixed system family for each font
 * category.
 */
package com.calreren.sdk.assets

import android.app.Application
import android.graphics.Typeface
import android.os.Handler
import android.os.HandlerThread
import android.provider.FontRequest
import android.provider.FontsContract
import androidx.compose.ui.text.font.a_2
import androidx.compose.ui.text.font.e0_2
import androidx.compose.ui.text.font.p_2
import androidx.compose.ui.text.font.r_2
import androidx.compose.ui.text.font.u_2
import java.util.concurrent.CopyOnWriteArraySet as ConcurrentSet
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.network.NetworkClient
import com.calreren.sdk.ui.compose.toFontWeight
import com.calreren.sdk.ui.tasks.TaskExecutor
import com.calreren.sdk.util.TaskQueue
import java.util.Optional
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.coroutines.suspendCoroutine

class JGOAndroidFontLoader(
    private val context: Application,
    taskExecutor: TaskExecutor,
    private val logger: JGOLogger,
    private val networkClient: NetworkClient,
) : JGOFontLoader() {
    private val taskQueue = TaskQueue(
        executor = taskExecutor.queueExecutor(),
    )

    private val cacheLock = ReentrantLock()
    /**
     * Stays null until the asset folder has been scanned, and becomes null again if the folder
     * listing returns null, so the next call scans again.
     */
    private var familyCache: Map<String, u_2>? = null

    /**
     * Holds every asset typeface that loaded without error; updateCacheAfterSuccessfulFontLoad
     * rebuilds each family's list from these entries.
     */
    private val loadedTypefaces = ConcurrentHashMap<FontDescriptor, p_2>()
    /** The Google fonts asked for: the typeface the fonts provider sent, or none when it has no such font. */
    @JvmField internal val pendingLoads = ConcurrentHashMap<FontDescriptor, Optional<Typeface>>()
    private val loadingDescriptors = ConcurrentHashMap<FontDescriptor, Unit>()
    private val loadedDescriptors: MutableSet<FontDescriptor> = ConcurrentSet()
    private val familyFonts = ConcurrentHashMap<String, u_2>()

    /**
     * The thread is started here, at construction. Requests are posted to this handler, and the
     * same handler is passed to the provider for the callback.
     */
    private val handler: Handler = Handler(
        HandlerThread("fonts").apply { start() }.looper,
    )

    /** The families the start-up data names as Google fonts. */
    var googleFonts: List<String> = emptyList()

    /** The fonts loaded so far, and the family of each loaded family name. */
    val loadedFonts: Set<FontDescriptor> get() = loadedDescriptors
    val fontFamilies: Map<String, u_2> get() = familyFonts

    fun getAssetFamilies(): Map<String, u_2> = cacheLock.withLock {
        if (familyCache == null) {
            // A file that throws is logged and dropped. The survivors are grouped by family, and
            // when two files parse to the same descriptor, the first one's typeface is kept.
            familyCache = context.assets.list("fonts")?.mapNotNull { file ->
                val descriptor = FontDescriptorParser.parseFileName(file)
                try {
                    val weight = descriptor.weight.toFontWeight()
                    // fontForDescriptor matches on these same two values.
                    val style = when (descriptor.italic) {
                        true -> 1
                        false -> 0
                    }
                    val typeface = a_2(
                        context.assets,
                        "fonts/$file",
                        weight,
                        style,
                        org.bouncycastle.tls.q_2.c(weight, style),
                    )
                    // Load the typeface once now; a null result means the asset is unusable
                    if (!typeface.f && typeface.g == null) {
                        typeface.g = typeface.c(context)
                    }
                    typeface.f = true
                    // Throwing sends the file to the catch below, so an unusable asset never
                    // enters the caches.
                    if (typeface.g == null) throw RuntimeException("Typeface loader returned null")
                    loadedTypefaces[descriptor] = typeface
                    // cacheLock is already held here, and ReentrantLock lets the same thread take
                    // it again inside that call.
                    updateCacheAfterSuccessfulFontLoad(descriptor = descriptor)
                    descriptor to typeface
                } catch (t: Throwable) {
                    logger.error("JGOFontLoader", t) { "Failed to load font $descriptor" }
                    null
                }
            }?.groupBy { (descriptor, _) ->
                descriptor.family
            }?.mapValues { (_, values) ->
                values.distinctBy { (descriptor, _) -> descriptor }
                    .map { (_, typeface) -> typeface }
                    .let(::u_2)
            }
        }
        // Returns an empty map when the folder listing was null.
        familyCache ?: emptyMap()
    }

    /**
     * Rebuilds the descriptor's whole family list from loadedTypefaces rather than appending, so
     * the list always reflects every font of that family loaded so far.
     */
    fun updateCacheAfterSuccessfulFontLoad(descriptor: FontDescriptor) = cacheLock.withLock {
        // Every loaded font of the descriptor's family, one per descriptor
        val familyFonts = sequence {
            yieldAll(loadedTypefaces.entries)
        }.filter { (candidate, _) ->
            candidate.family == descriptor.family
        }.distinctBy { (candidate, _) ->
            candidate
        }.map { (_, font) ->
            font
        }.toList()
        this.familyFonts[descriptor.family] = u_2(familyFonts)
        loadedDescriptors += descriptor
    }

    override suspend fun preload(descriptor: FontDescriptor): `JGOFontLoader$Source` {
        // A blank family is answered at once and never queued.
        if (descriptor.family.isBlank()) return `JGOFontLoader$Source`.NOT_FOUND

        val task = taskQueue.submit({
            loadFontBlock(descriptor = descriptor)
        }, descriptor)

        return task.await()
    }

    /**
     * A font among the app's assets is ready once they are scanned; a family the start-up marks
     * Google is asked of the fonts provider, unless it answered before that it has no such font;
     * others are not found, and their text keeps its fallback font.
     */
    private suspend fun loadFontBlock(descriptor: FontDescriptor): `JGOFontLoader$Source` = when {
        fontForDescriptor(descriptor) != null -> `JGOFontLoader$Source`.ASSETS
        // This passes when the descriptor has no entry yet or holds a typeface; only a stored
        // empty entry skips the provider.
        descriptor.family in googleFonts && pendingLoads[descriptor]?.isPresent != false -> try {
            pendingLoads[descriptor] = Optional.of(requestGoogleFont(descriptor))
            `JGOFontLoader$Source`.GOOGLE
        } catch (e: RuntimeException) {
            logger.error("JGOFontLoader", e) { "Failed to load font $descriptor" }
            `JGOFontLoader$Source`.NOT_FOUND
        }
        else -> `JGOFontLoader$Source`.NOT_FOUND
    }

    /** The platform's font request to the Google fonts provider, on the fonts thread; FontLoadCallback resumes it. */
    private suspend fun requestGoogleFont(descriptor: FontDescriptor): Typeface = suspendCoroutine { continuation ->
        val query = "name=${descriptor.family}&weight=${descriptor.weight.toFontWeight().weight}&italic=${if (descriptor.italic) 1 else 0}"
        val request = FontRequest("com.google.android.gms.fonts", "com.google.android.gms", query, emptyList<List<ByteArray>>())
        val callback = FontLoadCallback(continuation, this, descriptor, query)
        handler.post { FontsContract.requestFonts(context, request, handler, null, callback) }
    }

    /**
     * Scans the assets on first use. Returns null when the family is absent or no typeface has
     * both the exact weight and the matching italic or upright style.
     */
    fun fontForDescriptor(descriptor: FontDescriptor): p_2? {
        return getAssetFamilies()[descriptor.family]?.firstOrNull {
            val matchesWeight = it.a() == descriptor.weight.toFontWeight()
            val matchesStyle =
                (descriptor.italic && it.b() == 1) ||
                    (!descriptor.italic && it.b() == 0)
            matchesWeight && matchesStyle
        }
    }

    companion object {
        fun JGOFontCategory.toFontFamily(): e0_2 = when (this) {
            // UNKNOWN shares the sans-serif result.
            JGOFontCategory.UNKNOWN,
            JGOFontCategory.SANS,
            -> r_2.b
            JGOFontCategory.MONOSPACE,
            JGOFontCategory.SERIF_MONOSPACE,
            -> r_2.d
            JGOFontCategory.SERIF -> r_2.c
        }

        fun systemFontFamily(category: JGOFontCategory): e0_2 = category.toFontFamily()
    }
}
