/*
 * Packs many unrelated roles into one class: the integer kind chosen at construction decides what
 * payload holds, and each interface method casts payload to the type its role needs, so calling a
 * method meant for another role fails with a ClassCastException. For kind 13, payload is a byte
 * buffer slice that feeds message digests, and for kind 21 it is an array of per-plural format
 * entries. For kind 14, payload is a Tink keyset: readKeyset creates it and getPrimitiveForClass
 * turns it into a wrapped primitive set. The font methods choose a file through pickClosest, build
 * a Typeface via a temporary file, and record native handles in a concurrent map payload. Other
 * methods adapt a BottomAppBar to its floating action button, forward listener events, and route
 * log levels to an EventSourceLogger.
 */
package app.adapter

import android.content.Context
import android.content.res.Resources
import android.graphics.Matrix
import android.graphics.Typeface
import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.appcompat.widget.h2_2
import androidx.core.view.e2_2
import androidx.core.view.f2_2
import androidx.core.view.g2_2
import androidx.emoji2.text.w_2
import camera.CameraHolder
import camerasupport.CameraEventTask
import camerasupport.CameraLog
import com.google.android.exoplayer2.video.h_2
import com.google.android.gms.common.api.internal.ListenerHolder
import com.google.android.gms.internal.location.zzcs
import com.google.android.gms.internal.mlkit_vision_text_common.zzab
import com.google.android.gms.internal.mlkit_vision_text_common.zzr
import com.google.android.gms.internal.mlkit_vision_text_common.zzu
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.OnTokenCanceledListener
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.animation.TransformationCallback
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.crypto.tink.proto.`KeyData$KeyMaterialType`
import com.google.crypto.tink.proto.KeyStatusType
import com.google.crypto.tink.proto.OutputPrefixType
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import com.google.crypto.tink.shaded.protobuf.v_2
import com.google.gson.internal.l_2
import com.google.gson.j_2
import com.ibm.icu.impl.StandardPlural
import com.ibm.icu.impl.f_2
import com.ibm.icu.impl.number.DecimalFormatProperties
import com.ibm.icu.impl.v0_2
import com.ibm.icu.text.CurrencyPluralInfo
import com.calreren.sdk.network.EventSourceLogger
import com.juul.kable.a0_2
import com.launchdarkly.eventsource.ReadyState
import com.launchdarkly.logging.LDLogLevel
import com.otaliastudios.cameraview.CameraView
import crypto.EntryPrefix
import crypto.KeysetDecryptor
import crypto.KeysetEntry
import crypto.KeysetUtil
import crypto.KeysetWrappers
import crypto.WrapperProvider
import definitions.DefinitionStore
import display.DisplayListener
import fontprovider.FontInfo
import fontres.FontFamily
import fontres.FontFile
import fontstyle.FontFileStyle
import fontutil.FontFileUtils
import fontutil.FontInfoStyle
import geometry.PointUtils
import java.io.IOException
import java.io.InputStream
import java.io.Writer
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.security.MessageDigest
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Collections
import java.util.HashSet
import java.util.TreeSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap
import json.JsonValueWriter
import json.JsonWriterConfig
import keysetio.KeysetInput
import keysetproto.EncryptedKeyset
import keysetproto.Keyset
import keysetproto.KeysetKey
import kotlin.jvm.internal.m_2
import kotlinx.coroutines.internal.LockFreeLinkedListNode
import kotlinx.coroutines.q1_2
import textrecognition.TextLine
import typeface.TypefaceCache
import pathdata.WeightFunction

/**
 * Multi-purpose holder: [kind] selects the role of an instance and [payload] carries the state for that role.
 */
open class TaggedAdapter : h2_2, h_2, zzcs, OnTokenCanceledListener, TransformationCallback<FloatingActionButton>,
    com.google.android.play.core.internal.d_2, z5.a_2, l_2, j_2, zzu, f_2, com.ibm.icu.impl.number.c_2,
    k8.a_2, OnSuccessListener<Void> {

    /**
     * Role selector set once by a constructor; after construction only toString reads it, printing
     * keyset info for 14.
     */
    @JvmField
    var kind: Int = 0

    /**
     * Untyped role state; every method casts it to what its role needs, and zzc replaces it with a
     * new holder.
     */
    @JvmField
    var payload: Any? = null

    /**
     * Stores both values unchecked; readKeyset uses this with kind 14 and the gson binder
     * constructor with kind 18.
     */
    constructor(payload: Any?, kind: Int) {
        this.kind = kind
        this.payload = payload
    }

    /**
     * Holds a slice of [buffer] starting at its current position.
     */
    constructor(buffer: ByteBuffer) {
        // Kind 13 marks the byte buffer role that zza and d rely on.
        this.kind = 13
        // The slice shares the bytes but has its own position and limit, starting at 0 at the
        // caller's current position, so d never moves the caller's buffer; e.g. position 10 and
        // limit 50 give a slice of capacity 40.
        this.payload = buffer.slice()
    }

    constructor(
        pluralInfo: CurrencyPluralInfo,
        properties: DecimalFormatProperties
    ) {
        // Kind 21 holds one entry per standard plural form, indexed by ordinal.
        this.kind = 21
        val payload = arrayOfNulls<w_2>(StandardPlural.COUNT)
        this.payload = payload
        // Copying keeps the caller's properties untouched; the same copy is passed to v0_2.W for
        // every plural, and a w_2 is built from it after each pass.
        val propertiesCopy = DecimalFormatProperties()
        propertiesCopy.copyFrom(properties)
        for (plural in StandardPlural.VALUES) {
            v0_2.W(
                pluralInfo.getCurrencyPluralPattern(
                    plural.keyword
                ), propertiesCopy, 0
            )
            // Storing by ordinal lets the lookups below index by StandardPlural.OTHER.ordinal or
            // by the low byte of flags.
            payload[plural.ordinal] = w_2(
                propertiesCopy
            )
        }
    }

    constructor(context: Context) {
        kind = 8
        payload = coil.util.c_2.A(context)
    }

    /**
     * Kind 2 gets a deque, 3 a graphics holder, 4 a concurrent map, 5 a version-dependent object
     * and 25 a DefinitionStore; 27 leaves payload null, and any other kind, e.g. 0 or 13, gets a
     * HashSet.
     */
    constructor(kind: Int) {
        this.kind = kind
        if (kind == 2) {
            payload = ArrayDeque<Any>()
            return
        } else if (kind == 3) {
            payload = androidx.compose.ui.graphics.c_2()
            return
        } else if (kind == 4) {
            payload = ConcurrentHashMap<Any, Any>()
            return
        } else if (kind == 5) {
            // Checks run from newest down so the first match wins: SDK 31 and 30 get g2_2, 29 gets
            // f2_2, and 28 or lower gets e2_2.
            val sdkVersion = Build.VERSION.SDK_INT
            payload = when {
                sdkVersion >= 30 -> g2_2()
                sdkVersion >= 29 -> f2_2()
                else -> e2_2()
            }
            return
        } else if (kind == 25) {
            payload = DefinitionStore()
            return
        } else if (kind != 27) {
            // This HashSet fallback is the set that getUnmodifiableSet expects.
            payload = HashSet<Any>()
        }
    }

    /**
     * Fixes kind at 18 for a gson binder payload.
     */
    constructor(binder: com.google.gson.internal.bind.l_2) : this(binder, 18)

    final override fun n(): Double {
        return (payload as com.ibm.icu.impl.i_2).c()
    }

    /**
     * m, o, t, r and l consult only the OTHER plural entry, whatever plural the caller has in
     * mind.
     */
    final override fun m(): Boolean {
        return (payload as Array<w_2>)[StandardPlural.OTHER.ordinal].m()
    }

    final override fun o(): Boolean {
        return (payload as Array<w_2>)[StandardPlural.OTHER.ordinal].o()
    }

    final override fun t(): Boolean {
        return (payload as Array<w_2>)[StandardPlural.OTHER.ordinal].t()
    }

    /**
     * Answers true without touching payload.
     */
    final override fun q(): Boolean {
        return true
    }

    final override fun r(): Boolean {
        return (payload as Array<w_2>)[StandardPlural.OTHER.ordinal].b
    }

    final override fun l(flag: Int): Boolean {
        return (payload as Array<w_2>)[StandardPlural.OTHER.ordinal].l(flag)
    }

    final override fun getString(flags: Int): String {
        // The low 8 bits of flags pick the plural slot and the full flags are passed on; e.g.
        // flags 0x0103 read slot 3, and a slot at or past StandardPlural.COUNT throws
        // ArrayIndexOutOfBoundsException.
        return (payload as Array<w_2>)[flags and 0xFF].getString(flags)
    }

    final override fun u(flags: Int): Int {
        return (payload as Array<w_2>)[flags and 0xFF].u(flags)
    }

    final override fun h(flags: Int, index: Int): Char {
        return (payload as Array<w_2>)[flags and 0xFF].h(flags, index)
    }

    /**
     * Valid only for kind 3, whose constructor stores this holder type.
     */
    fun asGraphicsHolder(): androidx.compose.ui.graphics.c_2 {
        return payload as androidx.compose.ui.graphics.c_2
    }

    /**
     * Returns a fresh empty TreeSet on each call and ignores payload; without a comparator its
     * elements must be Comparable.
     */
    final override fun k(): Any {
        return TreeSet<Any?>()
    }

    final override fun e() {}

    fun getUnmodifiableSet(): Set<*> {
        // Locks on the set itself, but the returned view is live, so reads made after the block
        // returns are not under that lock.
        synchronized(payload as Set<*>) {
            return Collections.unmodifiableSet(payload as Set<*>)
        }
    }

    /**
     * Returns the slice's capacity, which is the bytes remaining in the original buffer at
     * construction; position and limit changes made by d leave it unchanged.
     */
    final override fun zza(): Long {
        return (payload as ByteBuffer).capacity().toLong()
    }

    /**
     * Synchronized on this, like zzc, so a reader sees the holder most recently installed.
     */
    @Synchronized
    final override fun zza_3(): ListenerHolder<*> {
        return payload as ListenerHolder<*>
    }

    final override fun zzb() {}

    @Synchronized
    final override fun zzc(holder: ListenerHolder<*>) {
        val current = payload as ListenerHolder<*>
        if (current !== holder) {
            current.clear()
            this.payload = holder
        }
    }

    /**
     * Turns a recognized zzr line into a TextLine; payload is a possibly null Matrix handed
     * through as is.
     */
    final override fun zza(o: Any?): Any {
        val matrix = payload as Matrix?
        val line = o as zzr
        val cornerPoints = PointUtils.toPoints(line.zzb)
        // When zzab.zzb reports the text, an empty string is used; when it reports the language,
        // "und" is used, the standard tag for undetermined.
        return TextLine(
            if (zzab.zzb(line.zzd)) "" else line.zzd,
            PointUtils.boundingBox(cornerPoints),
            cornerPoints,
            if (zzab.zzb(line.zzf)) "und" else line.zzf,
            matrix
        )
    }

    final override fun onCanceled() {
        // Calls c() on what TaskCompletionSource.zza returns for the payload source.
        TaskCompletionSource.zza(payload as TaskCompletionSource<*>).c()
    }

    /**
     * Cradle interpolation follows the button's scaleY only while it is visible and the anchor
     * mode is 1; e.g. scaleY 0.5 gives 0.5, and a hidden button gives 0.
     */
    final override fun onScaleChanged(view: FloatingActionButton) {
        val bottomAppBar = payload as BottomAppBar
        bottomAppBar.materialShapeDrawable.setInterpolation(
            if (view.visibility == View.VISIBLE && bottomAppBar.fabAnchorMode == 1) view.scaleY else 0.0f
        )
    }

    final override fun onTranslationChanged(view: FloatingActionButton) {
        val bottomAppBar = payload as BottomAppBar
        // Other anchor modes leave the bar's shape untouched.
        if (bottomAppBar.fabAnchorMode == 1) {
            val translationX = view.translationX
            // Each offset is written and the drawable invalidated only when the value changed,
            // which avoids redraws on unchanged frames.
            if (bottomAppBar.getTopEdgeTreatment().horizontalOffset != translationX) {
                bottomAppBar.getTopEdgeTreatment().horizontalOffset = translationX
                bottomAppBar.materialShapeDrawable.invalidateSelf()
            }
            // Only upward translation raises the cradle: translationY -12 gives 12 and +8 gives 0.
            val verticalOffset = Math.max(0.0f, -view.translationY)
            if (bottomAppBar.getTopEdgeTreatment().cradleVerticalOffset != verticalOffset) {
                bottomAppBar.getTopEdgeTreatment().cradleVerticalOffset = verticalOffset
                bottomAppBar.materialShapeDrawable.invalidateSelf()
            }
            bottomAppBar.materialShapeDrawable.setInterpolation(
                if (view.visibility == View.VISIBLE) view.scaleY else 0.0f
            )
        }
    }

    /**
     * Logs the close event, then posts CameraEventTask with code 2 through the view's k rather
     * than running it on the calling thread.
     */
    final override fun onSuccess(result: Void?) {
        val cameraCallback = (payload as CameraHolder).engineCallback as a0_2
        CameraLog.log(1, arrayOf<Any?>("dispatchOnCameraClosed"))
        (cameraCallback.d as CameraView).k.post(CameraEventTask(cameraCallback, 2))
    }

    fun drainList(element: com.mikepenz.aboutlibraries.util.b_2) {
        // A null result from findNode ends the call without a walk.
        val head = (payload as DefinitionStore)
            .findNode(element) as q1_2?
        if (head != null) {
            // Walks the node list once around; nothing is done per node.
            var currentNode = head.next as LockFreeLinkedListNode
            while (currentNode != head) {
                currentNode = currentNode.nextNode
            }
        }
    }

    final override fun a(displayListener: DisplayListener) {
        // Reports the WindowManager's current default display straight to the listener.
        displayListener.onDefaultDisplayChanged((payload as WindowManager).defaultDisplay)
    }

    /**
     * DEBUG passes the message through a "{}" template; the other levels pass it as is, and NONE
     * drops it.
     */
    final override fun b(level: LDLogLevel, message: String) {
        when (level) {
            LDLogLevel.DEBUG -> (payload as EventSourceLogger).debug("{}", message)
            LDLogLevel.INFO -> (payload as EventSourceLogger).info(message.toString())
            LDLogLevel.WARN -> (payload as EventSourceLogger).warn(message.toString())
            LDLogLevel.ERROR -> (payload as EventSourceLogger).error(message.toString())
            LDLogLevel.NONE -> {
            }
        }
    }

    final override fun c(level: LDLogLevel, formatString: String, param: Any?) {
        // Formatting is skipped for DEBUG, because that branch hands the raw format and parameter
        // to the logger.
        val formattedMessage: String? = if (level == LDLogLevel.DEBUG) {
            null
        } else {
            val builder = StringBuilder()
            // m_2.A1 receives the builder, and its returned index marks where the rest of
            // formatString is appended.
            builder.append(formatString.substring(m_2.A1(0, param, formatString, builder))).toString()
        }

        when (level) {
            LDLogLevel.DEBUG -> (payload as EventSourceLogger).debug(formatString, param)
            LDLogLevel.INFO -> (payload as EventSourceLogger).info(formattedMessage)
            LDLogLevel.WARN -> (payload as EventSourceLogger).warn(formattedMessage)
            LDLogLevel.ERROR -> (payload as EventSourceLogger).error(formattedMessage)
            LDLogLevel.NONE -> {
            }
        }
    }

    final override fun j(level: LDLogLevel, oldState: ReadyState, newState: ReadyState) {
        // As in c, only non-DEBUG levels build the text, so debugStateChange receives the two
        // states themselves.
        val formattedMessage: String? = if (level == LDLogLevel.DEBUG) {
            null
        } else {
            val builder = StringBuilder()
            // The index returned by the first A1 call, for oldState, is the start for the second,
            // for newState; the template after that index is then appended.
            builder.append(
                "readyState change: {} -> {}".substring(
                    m_2.A1(
                        m_2.A1(0, oldState, "readyState change: {} -> {}", builder),
                        newState,
                        "readyState change: {} -> {}",
                        builder
                    )
                )
            ).toString()
        }

        when (level) {
            LDLogLevel.DEBUG -> (payload as EventSourceLogger).debugStateChange(oldState, newState)
            LDLogLevel.INFO -> (payload as EventSourceLogger).info(formattedMessage)
            LDLogLevel.WARN -> (payload as EventSourceLogger).warn(formattedMessage)
            LDLogLevel.ERROR -> (payload as EventSourceLogger).error(formattedMessage)
            LDLogLevel.NONE -> {
            }
        }
    }

    final override fun d(digests: Array<MessageDigest>, startPosition: Long, dataSize: Int) {
        // Position, limit and slice are set under the buffer's lock so that concurrent calls
        // cannot mix their ranges; e.g. start 100 and size 20 yield a 20-byte view over slice
        // bytes 100 to 119.
        val dataBuffer = synchronized(payload as ByteBuffer) {
            val buffer = payload as ByteBuffer
            val start = startPosition.toInt()
            buffer.position(start)
            (payload as ByteBuffer).limit(start + dataSize)
            (payload as ByteBuffer).slice()
        }

        // Every digest receives the same bytes.
        for (digest in digests) {
            // update consumes the view up to its limit, so the position is reset to 0 before each
            // digest.
            dataBuffer.position(0)
            digest.update(dataBuffer)
        }
    }

    /**
     * Picks the nearest font file, builds and caches its Typeface, then maps the Typeface's native
     * handle to the family in the concurrent map payload.
     */
    open fun createTypeface(
        context: Context,
        fontFamily: FontFamily,
        resources: Resources,
        style: Int
    ): Typeface? {
        val styleExtractor = FontFileStyle(this, 5)
        // An empty entries array makes pickClosest return null, so no file is loaded.
        val fontFile = pickClosest(fontFamily.entries, style, styleExtractor) as FontFile? ?: return null
        val resourceId = fontFile.resourceId
        val fileName = fontFile.fileName
        val typeface = TypefaceCache.impl.createTypefaceFromResource(context, resources, resourceId, fileName, style)
        if (typeface != null) {
            val key = TypefaceCache.createResourceUid(resources, resourceId, fileName, 0, style)
            TypefaceCache.cache.put(key, typeface)
        }
        // Typeface keeps its native handle in a hidden field.
        val nativeInstance: Long = if (typeface != null) {
            try {
                val declaredField = Typeface::class.java.getDeclaredField("native_instance")
                declaredField.isAccessible = true
                (declaredField.get(typeface) as Number).toLong()
            } catch (e: NoSuchFieldException) {
                0L
            } catch (e: IllegalAccessException) {
                0L
            }
        } else {
            0L
        }
        // A zero handle is never recorded, so a failed lookup leaves the map unchanged.
        if (nativeInstance != 0L) {
            (payload as ConcurrentHashMap<Long, FontFamily>)[nativeInstance] = fontFamily
        }
        return typeface
    }

    open fun createTypefaceFromFonts(
        context: Context,
        fonts: Array<FontInfo>,
        style: Int
    ): Typeface? {
        var inputStream: InputStream? = null
        // An empty array returns null before the content resolver is touched.
        if (fonts.size < 1) {
            return null
        }
        val closestFont = findBestFont(style, fonts)
        return try {
            // With at least one font, pickClosest returns an entry, so the non-null assertion
            // holds for non-null elements.
            inputStream = context.contentResolver.openInputStream(closestFont!!.uri)
            createTypefaceFromStream(context, inputStream)
        } catch (e: IOException) {
            null
        } finally {
            // Runs on every path, including IOException, so the stream opened above is never left
            // open.
            FontFileUtils.closeQuietly(inputStream)
        }
    }

    open fun createTypefaceFromStream(context: Context, stream: InputStream?): Typeface? {
        // Without a temp file the stream is not read at all.
        val tempFile = FontFileUtils.getTempFile(context) ?: return null
        return try {
            // A failed copy returns null, and a RuntimeException from Typeface creation is turned
            // into null as well.
            if (FontFileUtils.copyToFile(tempFile, stream)) {
                Typeface.createFromFile(tempFile.path)
            } else {
                null
            }
        } catch (e: RuntimeException) {
            null
        } finally {
            // The temp file is deleted on every outcome; the Typeface is built from the file
            // before this block runs.
            tempFile.delete()
        }
    }

    open fun createTypefaceFromResource(
        context: Context,
        resources: Resources,
        resourceId: Int,
        path: String?,
        style: Int
    ): Typeface? {
        // Same flow as createTypefaceFromStream, but the bytes are copied from the font resource.
        val tempFile = FontFileUtils.getTempFile(context) ?: return null
        return try {
            if (FontFileUtils.copyToFile(tempFile, resources, resourceId)) {
                Typeface.createFromFile(tempFile.path)
            } else {
                null
            }
        } catch (e: RuntimeException) {
            null
        } finally {
            tempFile.delete()
        }
    }

    @Throws(IOException::class)
    fun writeJson(
        obj: Any?,
        out: Writer
    ) {
        // Payload must be a JsonWriterConfig whose fields configure a new writer on each call.
        val config = payload as JsonWriterConfig
        val writer = JsonValueWriter(
            out, config.style, config.indent,
            config.escaping, config.flags
        )
        writer.write(obj)
        writer.finish()
        // Flushing after finish pushes any buffered output to out; IOExceptions reach the caller.
        writer.out.flush()
    }

    final override fun toString(): String {
        when (kind) {
            14 -> {
                // Kind 14 prints the keyset's info, which comes from KeysetUtil.getKeyset info
                // rather than from the raw keyset.
                return KeysetUtil.getKeysetInfo(payload as Keyset).toString()
            }

            else -> {
                return super.toString()
            }
        }
    }

    /**
     * Same scoring as createTypeface, applied to FontInfo through FontInfoStyle.
     */
    open fun findBestFont(style: Int, fonts: Array<FontInfo>): FontInfo? =
        pickClosest(fonts, style, FontInfoStyle(this, 5)) as FontInfo?

    fun getPrimitiveForClass(cls: Class<*>): Any? {
        // First validates the enabled keys, then builds a primitive set from them, and finally
        // wraps that set with the class's registered wrapper.
        val wrapper = KeysetWrappers.wrappers.get(cls) as WrapperProvider?
        val inputClass: Class<*>? = wrapper?.getInputClass()
        if (inputClass == null) {
            throw GeneralSecurityException("No wrapper found for ".concat(cls.name))
        }
        val keyset = payload as Keyset
        val primaryKeyId = keyset.getPrimaryKeyId()
        var enabledKeyCount = 0
        var hasPrimaryKey = false
        var allKeysPublic = true
        for (key in keyset.getKeyList() as List<KeysetKey>) {
            // Disabled and destroyed keys are skipped, so they neither count nor can serve as
            // primary.
            if (key.getStatus() != KeyStatusType.ENABLED) {
                continue
            }
            if (!key.hasKeyData()) {
                throw GeneralSecurityException(String.format("key %d has no key data", key.getKeyId()))
            }
            if (key.getOutputPrefixType() == OutputPrefixType.UNKNOWN_PREFIX) {
                throw GeneralSecurityException(String.format("key %d has unknown prefix", key.getKeyId()))
            }
            if (key.getStatus() == KeyStatusType.UNKNOWN_STATUS) {
                throw GeneralSecurityException(String.format("key %d has unknown status", key.getKeyId()))
            }
            // The primary id may match only one enabled key; a second match throws.
            if (key.getKeyId() == primaryKeyId) {
                if (hasPrimaryKey) {
                    throw GeneralSecurityException("keyset contains multiple primary keys")
                }
                hasPrimaryKey = true
            }
            if (key.getKeyData().getKeyMaterialType() != `KeyData$KeyMaterialType`.ASYMMETRIC_PUBLIC) {
                allKeysPublic = false
            }
            enabledKeyCount++
        }
        if (enabledKeyCount == 0) {
            throw GeneralSecurityException("keyset must contain at least one ENABLED key")
        }
        // A missing primary is accepted only when every enabled key is ASYMMETRIC_PUBLIC; e.g. two
        // enabled keys, neither primary, one symmetric, throws.
        if (!hasPrimaryKey && !allKeysPublic) {
            throw GeneralSecurityException("keyset doesn't contain a valid primary key")
        }
        val primitiveSet = androidx.appcompat.app.e_2(inputClass)
        for (key in (payload as Keyset).getKeyList() as List<KeysetKey>) {
            val status = key.getStatus()
            val enabled = KeyStatusType.ENABLED
            if (status == enabled) {
                val primitive: Any? = KeysetWrappers.getPrimitive(
                    key.getKeyData().getTypeUrl(),
                    key.getKeyData().getValue(), inputClass
                )
                if (key.getStatus() != enabled) {
                    throw GeneralSecurityException("only ENABLED key is allowed")
                }
                // The identifier is a 5-byte prefix with a version byte and a big-endian key id;
                // e.g. a TINK key with id 42 gives bytes 01 00 00 00 2A, and LEGACY or CRUNCHY
                // start with 00.
                val identifier: ByteArray = when (key.getOutputPrefixType()) {
                    OutputPrefixType.LEGACY, OutputPrefixType.CRUNCHY ->
                        ByteBuffer.allocate(5).put(0.toByte()).putInt(key.getKeyId()).array()
                    OutputPrefixType.TINK ->
                        ByteBuffer.allocate(5).put(1.toByte()).putInt(key.getKeyId()).array()
                    OutputPrefixType.RAW -> org.slf4j.helpers.c_2.g
                    else -> throw GeneralSecurityException("unknown output prefix type")
                }
                val entry = KeysetEntry(primitive, identifier, key.getStatus(), key.getOutputPrefixType())
                val entryList = ArrayList<Any?>()
                entryList.add(entry)
                val prefix = EntryPrefix(entry.getIdentifier())
                // put returns any list already stored under the same prefix; keys that share a
                // prefix are then merged in key order into a new unmodifiable list.
                val previous = (primitiveSet.b as ConcurrentMap<Any, Any>)
                    .put(prefix, Collections.unmodifiableList(entryList)) as List<*>?
                if (previous != null) {
                    val mergedList = ArrayList<Any?>()
                    mergedList.addAll(previous)
                    mergedList.add(entry)
                    (primitiveSet.b as ConcurrentMap<Any, Any>).put(prefix, Collections.unmodifiableList(mergedList))
                }
                // The primary entry must be enabled and present under its prefix before it is set
                // as primitiveSet.c.
                if (key.getKeyId() == (payload as Keyset).getPrimaryKeyId()) {
                    if (entry.status != enabled) {
                        throw IllegalArgumentException("the primary entry has to be ENABLED")
                    }
                    if (primitiveSet.C(entry.getIdentifier()).isEmpty()) {
                        throw IllegalArgumentException("the primary entry cannot be set to an entry which is not held by this primitive set")
                    }
                    primitiveSet.c = entry
                }
            }
        }
        val finalWrapper = KeysetWrappers.wrappers.get(cls) as WrapperProvider?
            ?: throw GeneralSecurityException(
                "No wrapper found for ".concat((primitiveSet.d as Class<*>).name)
            )
        // The wrapper is looked up again, and its input class must equal the class that
        // primitiveSet.d records; otherwise the call throws.
        if (finalWrapper.getInputClass() != primitiveSet.d as Class<*>) {
            throw GeneralSecurityException(
                "Wrong input primitive class, expected ${finalWrapper.getInputClass()}, got ${primitiveSet.d as Class<*>}"
            )
        }
        return finalWrapper.wrap(primitiveSet)
    }

    companion object {
        /**
         * Volatile, so a value stored by one thread is seen by others.
         */
        @JvmField
        @Volatile
        var sharedInstance: TaggedAdapter? = null

        @JvmStatic
        @Throws(GeneralSecurityException::class, IOException::class)
        fun readKeyset(
            input: KeysetInput,
            keysetDecryptor: KeysetDecryptor
        ): TaggedAdapter {
            // Parses with the default extension registry from v_2.a.
            val encryptedKeyset = EncryptedKeyset.parseFrom(
                input.read(),
                v_2.a()
            )
            // An empty ciphertext is rejected before decryption is attempted.
            if (encryptedKeyset.getEncryptedKeyset().size() == 0) {
                throw GeneralSecurityException("empty keyset")
            }
            val decryptedKeyset: Keyset
            try {
                // decrypt receives a zero-length byte array as its second argument.
                decryptedKeyset = Keyset.parseFrom(
                    keysetDecryptor.decrypt(
                        encryptedKeyset.getEncryptedKeyset().toByteArray(),
                        ByteArray(0)
                    ), v_2.a()
                )
                // This exception is not caught below, so it reaches the caller unchanged; only
                // protobuf parse errors are remapped.
                if (decryptedKeyset.getKeyCount() <= 0) {
                    throw GeneralSecurityException("empty keyset")
                }
            } catch (e: InvalidProtocolBufferException) {
                throw GeneralSecurityException("invalid keyset, corrupted key material")
            }
            return TaggedAdapter(
                decryptedKeyset,
                14
            )
        }

        /**
         * Picks the entry closest to [style]: bit 0 asks for weight 700 instead of 400, bit 1 asks for italic.
         * A weight difference counts twice, an italic mismatch adds one; the first best entry wins.
         */
        @JvmStatic
        fun <T> pickClosest(array: Array<out T>, style: Int, transform: WeightFunction<T>): T? {
            // Example: style 3 targets weight 700, italic; an upright 600 scores 100 times 2 plus
            // 1, which is 201, and an italic 700 scores 0.
            val targetWeight = if ((style and 1) == 0) 400 else 700
            val italic = (style and 2) != 0
            var minObject: T? = null
            var minScore = Int.MAX_VALUE
            for (element in array) {
                val score = Math.abs(transform.getWeight(element) - targetWeight) * 2 +
                    (if (transform.isItalic(element) == italic) 0 else 1)
                // Because the comparison is strict, a tie keeps the earlier entry; an empty array
                // returns null.
                if (minObject == null || minScore > score) {
                    minObject = element
                    minScore = score
                }
            }
            return minObject
        }
    }
}
