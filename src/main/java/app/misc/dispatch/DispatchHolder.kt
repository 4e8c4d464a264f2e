/*
 * DispatchHolder keeps one delegate object whose type depends on the kind chosen by the
 * constructor. Each callback or helper casts delegate to the type it needs, so calling a method on
 * a holder built for another kind fails with ClassCastException. The main groups are leveled
 * logging into a LevelLogger, byte writing into a ByteArrayOutputStream, keyset editing and random
 * bytes. The keyset chain runs addKey to createKeyEntry, then generateUniqueKeyId and hasKeyId,
 * all synchronized on the same instance so the id check and insert cannot interleave.
 */
package app.misc.dispatch

import android.content.Context
import android.os.Handler
import android.os.SystemClock
import android.view.MenuItem
import androidx.appcompat.app.a1_2
import androidx.appcompat.view.menu.g_2
import androidx.appcompat.view.menu.h_2
import androidx.appcompat.view.menu.i_2
import androidx.appcompat.view.menu.o_2
import androidx.appcompat.view.menu.q_2
import androidx.appcompat.widget.o4_2
import androidx.appcompat.widget.u1_2
import androidx.appcompat.widget.u2_2
import androidx.collection.l_2
import androidx.compose.ui.input.pointer.a0_2
import androidx.compose.ui.input.pointer.p_2
import androidx.compose.ui.input.pointer.s_2
import androidx.compose.ui.platform.AndroidComposeView
import androidx.emoji2.text.k_2
import androidx.emoji2.text.n_2
import androidx.profileinstaller.ProfileInstallReceiver
import barcode.BarcodeResultListener
import barcode.BarcodeScanResult
import barcode.CaptureController
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.common.api.internal.zabe
import com.google.android.gms.common.internal.zaj
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.OnTokenCanceledListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.wearable.CapabilityClient
import com.google.android.gms.wearable.internal.d1_2
import com.google.android.gms.wearable.internal.zzhv
import com.google.android.play.core.splitcompat.zzl
import com.google.crypto.tink.proto.KeyStatusType
import com.google.crypto.tink.proto.OutputPrefixType
import com.google.i18n.phonenumbers.Phonemetadata.PhoneNumberDesc
import com.ibm.icu.impl.a3_2
import com.ibm.icu.impl.f_2
import com.ibm.icu.impl.r4_2
import com.ibm.icu.impl.y4_2
import com.ibm.icu.text.v2_2
import com.ibm.icu.text.x2_2
import com.ibm.icu.util.l1_2
import com.launchdarkly.eventsource.ReadyState
import com.launchdarkly.logging.LDLogLevel
import common.DispatchRunnable
import common.ObjectTriple
import diagnostics.ResultCallback
import digests.HashDigest
import drbg.HashDrbgProvider
import encoding.EncodableObject
import entropy.EntropyProvider
import handles.HandleHolder
import java.io.ByteArrayOutputStream
import java.io.File
import java.security.GeneralSecurityException
import java.security.SecureRandom
import java.util.Collections
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import keysetproto.KeyProto
import keysetproto.KeyTemplateProto
import keysetproto.KeysetProto
import keysetproto.KeysetProtoBuilder
import kotlin.jvm.internal.m_2
import logadapter.LogChannel
import logging.LevelLogger
import org.bouncycastle.crypto.prng.SP800SecureRandom
import regex.PatternCache
import registry.KeyRegistry
import splitloading.FileCheckListener
import sync.TaskUpdate

/**
 * Multi-purpose holder; [kind] selects what [delegate] holds and which of the
 * implemented callbacks are meaningful.
 */
class DispatchHolder : u1_2, o4_2, u2_2, k_2, ResultCallback, zaj, OnSuccessListener<Any?>,
    RemoteCall<Any?, Any?>, FileCheckListener, f_2, v2_2, BarcodeResultListener, LogChannel,
    Continuation<Any?, Any?> {
    /**
     * Every constructor sets kind, and toString reads it, but reassigning it later never replaces
     * delegate, so the two can stop matching.
     */
    @JvmField
    var kind: Int

    /**
     * Fixed at construction and may be null, for example with kind 19 or a null view_, in which
     * case every method that casts it throws.
     */
    @JvmField
    val delegate: Any?

    constructor(statusUpdateListener: OnTokenCanceledListener) {
        // Kind 12 goes with onSuccess, which ignores the task result and calls onCanceled on this
        // listener.
        kind = 12
        delegate = statusUpdateListener
    }

    /**
     * Nothing checks that view_ has the type the given kind's methods later cast to.
     */
    constructor(view_: Any?, kind: Int) {
        this.kind = kind
        delegate = view_
    }

    constructor(random: SecureRandom, personalization: ByteArray) {
        kind = 27
        // The 32-byte nonce is drawn from the same SecureRandom that also backs the entropy
        // source; randomBytes later reads from the resulting generator.
        val nonce = ByteArray(32)
        random.nextBytes(nonce)
        val entropySource = a1_2(random)
        val personalizationCopy = org.slf4j.helpers.c_2.r(personalization)
        val digest = HashDigest(1)
        delegate = SP800SecureRandom(
            random,
            EntropyProvider(entropySource, 256),
            HashDrbgProvider(digest, nonce, personalizationCopy, 256, 9),
            false,
        )
    }

    /**
     * Later entries with an equal key overwrite earlier ones, and an empty set leaves an empty
     * map; an element that is not a RegisteredEntry throws ClassCastException inside the loop.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(entries: Set<*>) {
        kind = 0
        delegate = HashMap<Any, Any?>()
        for (entry in entries as Set<RegisteredEntry>) {
            val map = delegate as MutableMap<Any, Any?>
            map[entry.key] = entry.value
        }
    }

    constructor(kind: Int) {
        this.kind = kind
        // Kind 10 feeds appendKeyValue and toString, kind 26 the byte-writing helpers, and kind 18
        // matchesNationalNumber; kind 19 stores null, and any other number gets the default
        // delegate.
        delegate = when (kind) {
            10 -> StringBuilder()
            21 -> a3_2()
            26 -> ByteArrayOutputStream()
            18 -> PatternCache(100, 18)
            19 -> null
            else -> l_2<Any?>(null)
        }
    }

    constructor(context: Context) {
        kind = 8
        // Keeps the application context, not the passed one, so a shorter-lived context given here
        // is not retained.
        delegate = context.applicationContext
    }

    /**
     * The marker is ignored; the result is the same as DispatchHolder(21).
     */
    constructor(marker: Any?) : this(21)

    override fun onPossibleResultPoints(list: List<*>?) {
    }

    /**
     * Both arguments are cast without checks, so a call with another client or source type throws
     * ClassCastException before anything is sent.
     */
    override fun accept(o1: Any?, o2: Any?) {
        val listener = delegate as CapabilityClient.OnCapabilityChangedListener
        val client = o1 as zzhv
        val source = o2 as TaskCompletionSource<*>
        client.zzz(d1_2(source), listener)
    }

    /**
     * The enabled check runs before the message is built. Levels other than DEBUG, INFO and WARN
     * test isErrorEnabled, but only ERROR prints, so NONE passes the check and then logs nothing.
     */
    override fun log(level: LDLogLevel, message: String?) {
        val logger = delegate as LevelLogger
        val enabled = when (level) {
            LDLogLevel.DEBUG -> logger.isDebugEnabled()
            LDLogLevel.INFO -> logger.isInfoEnabled()
            LDLogLevel.WARN -> logger.isWarnEnabled()
            else -> logger.isErrorEnabled()
        }
        if (enabled) {
            // A null message is logged as an empty string rather than skipped.
            val text = if (message == null) {
                ""
            } else {
                message.toString()
            }
            when (level) {
                LDLogLevel.DEBUG -> logger.debug(text)
                LDLogLevel.INFO -> logger.info(text)
                LDLogLevel.WARN -> logger.warn(text)
                LDLogLevel.ERROR -> logger.error(text)
                else -> {
                }
            }
        }
    }

    override fun log(level: LDLogLevel, format: String?, arg1: Any?) {
        // This relies on the enum's declaration order matching DEBUG, INFO, WARN, ERROR as in the
        // overload above; ordinal 4 or higher is silently dropped.
        when (level.ordinal) {
            0 -> (delegate as LevelLogger).debug(format, arg1)
            1 -> (delegate as LevelLogger).info(format, arg1)
            2 -> (delegate as LevelLogger).warn(format, arg1)
            3 -> (delegate as LevelLogger).error(format, arg1)
            else -> {
            }
        }
    }

    override fun contains(codePoint: Int): Boolean {
        // 1114111 is 0x10FFFF, the highest Unicode code point, so anything above it or negative is
        // rejected.
        if (codePoint < 0 || codePoint > 1114111) {
            throw IllegalArgumentException("Codepoint out of bounds")
        }
        var contained = false
        // The top byte of the property value is split into two 4-bit fields that become the first
        // two version parts; for example, 0x52 gives 5 and 2.
        val packed = r4_2.j.b(codePoint, 0) shr 24
        val age = l1_2.a(packed shr 4 and 0xf, packed and 0xf, 0, 0)
        val none = x2_2.y0
        val chars = y4_2.a
        // This is a reference comparison, so only the shared no-age instance is treated as
        // unknown, and it is never contained.
        if (age !== none) {
            val limit = delegate as l1_2
            val ageValue = age.a
            val limitValue = limit.a
            // Halves are compared first and the low bit breaks ties. For example, age 6 against
            // limit 7 gives diff 0, then 0-1=-1, so it is contained; age 8 against limit 7 gives
            // 4-3=1, so it is not.
            val diff = (ageValue ushr 1) - (limitValue ushr 1)
            // contained when the code point's age is not newer than the limit
            if ((if (diff == 0) (ageValue and 1) - (limitValue and 1) else diff) <= 0) {
                contained = true
            }
        }
        return contained
    }

    /**
     * Finds the entry whose b is this menu by identity. If none exists it returns after the
     * cancel; otherwise it schedules g_2 with the following entry, which is null when the menu was
     * last. For example, with three entries and the match at index 2, next is null.
     */
    override fun d(menu: o_2?, item: q_2?) {
        val popup = delegate as i_2
        val handler: Handler = popup.g
        // A null token clears every pending callback on this handler, including those posted for
        // other menus.
        handler.removeCallbacksAndMessages(null)
        val size = popup.j.size
        var index = 0
        while (true) {
            if (index >= size) {
                index = -1
                break
            }
            if (menu === (popup.j[index] as h_2).b) {
                break
            }
            index++
        }
        if (index == -1) {
            return
        }
        index++
        val next: h_2? = if (index < popup.j.size) popup.j[index] as h_2 else null
        val runnable = g_2(this, next, item, menu, 0)
        val time = SystemClock.uptimeMillis() + 200L
        // Posting with menu as the token lets i() cancel just this delayed run by passing the same
        // menu.
        popup.g.postAtTime(runnable, menu, time)
    }

    override fun e() {
    }

    override fun onResultReceived(code: Int, data: Any?) {
        // Whatever the code, it is always passed on to the receiver unchanged.
        if (((code == 6) || (code == 7)) || (code == 8)) {
            val error = data as Throwable
        }
        (this.delegate as ProfileInstallReceiver).setResultCode(code)
    }

    /**
     * Each call builds its own executor with at most one thread. An idle thread ends after 15
     * seconds because core threads may time out, and extra tasks wait in the unbounded deque
     * rather than starting threads.
     */
    override fun g(callback: m_2) {
        val threadFactory = androidx.emoji2.text.a_2("EmojiCompatInitializer", 0)
        val threadPoolExecutor = ThreadPoolExecutor(
            0,
            1,
            15L,
            TimeUnit.SECONDS,
            LinkedBlockingDeque(),
            threadFactory,
        )
        threadPoolExecutor.allowCoreThreadTimeOut(true)
        // The executor is handed to the task as well as run by it.
        threadPoolExecutor.execute(n_2(this, 0, callback, threadPoolExecutor))
    }

    override fun onBarcodeResult(result: BarcodeScanResult) {
        // The preview is paused and the beep plays on the calling thread; the result itself is
        // handled later on the controller's handler.
        val controller = this.delegate as CaptureController
        controller.scannerView.barcodeView.preview.pause()
        controller.beepManager.playBeepSoundAndVibrate()
        controller.handler.post(DispatchRunnable(5, this, result))
    }

    /**
     * Unlike d(), this removes only callbacks posted with this menu as token.
     */
    override fun i(menu: o_2?, item: MenuItem?) {
        (delegate as i_2).g.removeCallbacksAndMessages(menu)
    }

    override fun isConnected(): Boolean {
        return (delegate as zabe).isConnected()
    }

    override fun logStateChange(level: LDLogLevel, from: ReadyState?, to: ReadyState?) {
        // Uses the same ordinal mapping as the three-argument log, with from and to filled into
        // the placeholders.
        when (level.ordinal) {
            0 -> {
                (delegate as LevelLogger).debug("readyState change: {} -> {}", from, to)
            }

            1 -> {
                (delegate as LevelLogger).info("readyState change: {} -> {}", from, to)
            }

            2 -> {
                (delegate as LevelLogger).warn("readyState change: {} -> {}", from, to)
            }

            3 -> {
                (delegate as LevelLogger).error("readyState change: {} -> {}", from, to)
            }

            else -> {
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onFileChecked(loader: zzl?, file: File?, valid: Boolean) {
        // Every checked file is recorded, valid or not. The flag is only ever set to false here,
        // so a single invalid file keeps it false whatever later files report.
        val holder = delegate as ObjectTriple
        (holder.second as MutableSet<Any?>).add(file)
        if (!valid) {
            (holder.third as AtomicBoolean).set(false)
        }
    }

    /**
     * Writes lines such as name=3 with the platform line separator; a null key is written as
     * "null".
     */
    fun appendKeyValue(value: Any, key: String?) {
        (this.delegate as StringBuilder).append("$key=$value").append(System.lineSeparator())
    }

    /**
     * The new key is added but not made primary; call setPrimaryKeyId for that. createKeyEntry is
     * also synchronized, and the monitor is reentrant.
     */
    @Synchronized
    @Throws(GeneralSecurityException::class)
    fun addKey(keyTemplate: KeyTemplateProto) {
        val key = createKeyEntry(keyTemplate)
        val builder = delegate as KeysetProtoBuilder
        // c() is called before each direct change to b, the same pattern as in createKeyEntry and
        // setPrimaryKeyId.
        builder.c()
        KeysetProto.addKey(builder.b as KeysetProto, key)
    }

    override fun n(): Double {
        return (delegate as com.ibm.icu.impl.i_2).b()
    }

    fun toByteArray(): ByteArray {
        // ByteArrayOutputStream returns a fresh copy, so later writes do not alter the returned
        // array.
        return (delegate as ByteArrayOutputStream).toByteArray()
    }

    override fun onSuccess(o: Any?) {
        (delegate as OnTokenCanceledListener).onCanceled()
    }

    fun writeEncodedKey(encodable: EncodableObject) {
        // Any failure from getEncoded or write is rethrown unchecked with its message and cause
        // kept.
        try {
            (this.delegate as ByteArrayOutputStream).write(encodable.getEncoded())
        } catch (e: Exception) {
            throw RuntimeException(e.message, e)
        }
    }

    fun writeBytes(bytes: ByteArray) {
        try {
            (this.delegate as ByteArrayOutputStream).write(bytes)
        } catch (e: Exception) {
            throw RuntimeException(e.message, e)
        }
    }

    /**
     * A length of 0 returns an empty array; a negative length throws NegativeArraySizeException
     * before the generator is used.
     */
    fun randomBytes(length: Int): ByteArray {
        val bytes = ByteArray(length)
        (delegate as SP800SecureRandom).nextBytes(bytes)
        return bytes
    }

    @Synchronized
    fun getKeysetHandle(): HandleHolder {
        // Builds through a(), then rejects a keyset with no keys; whether a primary id is set is
        // not checked.
        val keyset = (delegate as KeysetProtoBuilder).a() as KeysetProto
        if (keyset.getKeyCount() <= 0) {
            throw GeneralSecurityException("empty keyset")
        }
        return HandleHolder(keyset, 14)
    }

    override fun then(task: Task<Any?>): Any? {
        val successful = task.isSuccessful
        // The target is updated on success, or on failure only when applyOnFailure is set; the
        // same task is returned either way, so the chain's result stays unchanged.
        if (successful || (delegate as TaskUpdate).applyOnFailure) {
            val update = delegate as TaskUpdate
            update.target.current = update.value
        }
        return task
    }

    override fun toString(): String {
        // Only kind 10 returns the accumulated text; every other kind falls back to the default
        // Object string.
        when (kind) {
            10 -> {
                val string = (this.delegate as StringBuilder).toString()
                return string
            }

            else -> {
                return super.toString()
            }
        }
    }

    @Synchronized
    fun hasKeyId(id: Int): Boolean {
        // A linear scan over the current keys, used by generateUniqueKeyId to reject ids already
        // taken.
        val iterator = Collections.unmodifiableList(
            ((delegate as KeysetProtoBuilder).b as KeysetProto).getKeyList()
        ).iterator()
        while (iterator.hasNext()) {
            val key = iterator.next() as KeyProto
            if (key.getKeyId() == id) {
                return true
            }
        }
        return false
    }

    fun matchesNationalNumber(nationalNumber: CharSequence, generalDesc: PhoneNumberDesc): Boolean {
        val nationalNumberPattern = generalDesc.nationalNumberPattern
        // An empty pattern never matches, even for an empty number.
        if (nationalNumberPattern.length == 0) {
            return false
        }
        val matcher = (delegate as PatternCache).getPatternForRegex(nationalNumberPattern).matcher(nationalNumber)
        // lookingAt checks only a prefix, so matches decides. For example, pattern \d{3} against
        // 1234 passes lookingAt but fails matches, giving false.
        if (!matcher.lookingAt()) {
            return false
        }
        return matcher.matches()
    }

    @Synchronized
    @Throws(GeneralSecurityException::class)
    fun createKeyEntry(keyTemplate: KeyTemplateProto): KeyProto {
        val keyData = KeyRegistry.newKeyData(keyTemplate)
        val uniqueKeyId: Int = generateUniqueKeyId()
        val prefixType = keyTemplate.getOutputPrefixType()
        // UNKNOWN_PREFIX is replaced by TINK; any other prefix type is kept. The status is always
        // set to ENABLED.
        val outputPrefixType = if (prefixType == OutputPrefixType.UNKNOWN_PREFIX) OutputPrefixType.TINK else prefixType
        val key = KeyProto.newBuilder()
        key.c()
        KeyProto.setKeyData(key.b as KeyProto, keyData)
        key.c()
        KeyProto.setKeyId(key.b as KeyProto, uniqueKeyId)
        val status = KeyStatusType.ENABLED
        key.c()
        KeyProto.setStatus(key.b as KeyProto, status)
        key.c()
        KeyProto.setOutputPrefixType(key.b as KeyProto, outputPrefixType)
        return key.a() as KeyProto
    }

    @Synchronized
    fun generateUniqueKeyId(): Int {
        // Draws again until no key in the current keyset has the id, so the id is unique only
        // against keys present at this moment.
        var nextNonZeroInt: Int = nextNonZeroInt()
        while (hasKeyId(nextNonZeroInt)) {
            nextNonZeroInt = nextNonZeroInt()
        }
        return nextNonZeroInt
    }

    @Synchronized
    @Throws(GeneralSecurityException::class)
    fun setPrimaryKeyId(keyId: Int) {
        var index = 0
        // The first key with a matching id decides; a disabled match throws at once instead of
        // searching further.
        while (index < ((delegate as KeysetProtoBuilder).b as KeysetProto).getKeyCount()) {
            val key: KeyProto = ((delegate as KeysetProtoBuilder).b as KeysetProto).getKey(index)
            if (key.getKeyId() == keyId) {
                if (key.getStatus() != KeyStatusType.ENABLED) {
                    throw GeneralSecurityException("cannot set key as primary because it's not enabled: $keyId")
                }
                val builder = delegate as KeysetProtoBuilder
                builder.c()
                KeysetProto.setPrimaryKeyId(builder.b as KeysetProto, keyId)
                return
            }
            index++
        }
        // Reached only when no key has the id, which includes an empty keyset.
        throw GeneralSecurityException("key not found: $keyId")
    }

    fun writeIntBigEndian(value: Int) {
        val stream: ByteArrayOutputStream = delegate as ByteArrayOutputStream
        // write(int) keeps only the low 8 bits, so sign extension from toByte() does no harm. For
        // example, 0x01020304 writes 01 02 03 04.
        stream.write((value ushr 24).toByte().toInt())
        stream.write((value ushr 16).toByte().toInt())
        stream.write((value ushr 8).toByte().toInt())
        stream.write(value.toByte().toInt())
    }

    /**
     * Appends zero bytes until the stream holds size bytes; if it is already that long or longer,
     * nothing is written and nothing is truncated.
     */
    fun padToSize(size: Int) {
        while (true) {
            val stream = delegate as ByteArrayOutputStream
            if (stream.size() >= size) {
                return
            }
            stream.write(0)
        }
    }

    /**
     * For each pointer, the entry stored under its id in delegate supplies the previous values for
     * the change. A pointer with no entry uses its own time and position and previousDown false.
     * After that, the entry is replaced while the pointer is down and marked deleted once it is
     * released.
     */
    @Suppress("UNCHECKED_CAST")
    fun applyPointerChanges(
        changes: androidx.compose.ui.input.pointer.r_2,
        positionCalculator: a0_2,
    ): androidx.compose.ui.input.pointer.f_2 {
        val pointers = changes.a
        val changeMap = l_2<Any?>(pointers.size)
        val size: Int = pointers.size
        for (i in 0 until size) {
            val pointer = pointers[i] as s_2
            val previousPointers = delegate as l_2<Any?>
            val previous = previousPointers.d(pointer.a) as androidx.compose.ui.input.pointer.q_2?
            val previousTime: Long
            val previousPosition: Long
            val previousDown: Boolean
            if (previous == null) {
                previousTime = pointer.b
                previousPosition = pointer.d
                previousDown = false
            } else {
                // The cast means only an AndroidComposeView works as positionCalculator once a
                // pointer has a stored entry.
                previousPosition = (positionCalculator as AndroidComposeView).E(previous.b)
                previousTime = previous.a
                previousDown = previous.c
            }
            val id = pointer.a
            changeMap.h(
                id,
                p_2(
                    id, pointer.b, pointer.d, pointer.e, pointer.f, previousTime, previousPosition,
                    previousDown, pointer.g, pointer.i, pointer.j, pointer.k,
                ),
            )
            val down = pointer.e
            val pointerId = pointer.a
            if (down) {
                previousPointers.h(pointerId, androidx.compose.ui.input.pointer.q_2(pointer.b, pointer.c, down))
            } else {
                // mark the released pointer's slot as deleted
                val keys = previousPointers.b
                val index = org.slf4j.helpers.c_2.l(previousPointers.d, pointerId, keys)
                if (index >= 0) {
                    val values = previousPointers.c
                    val value = values[index]
                    val deleted = androidx.collection.m_2.a
                    // Checking first means a second release of the same id leaves the slot and the
                    // flag untouched.
                    if (value !== deleted) {
                        values[index] = deleted
                        previousPointers.a = true
                    }
                }
            }
        }
        return androidx.compose.ui.input.pointer.f_2(changeMap, changes)
    }

    companion object {
        @JvmStatic
        fun nextNonZeroInt(): Int {
            val random = SecureRandom()
            val bytes = ByteArray(4)
            var value = 0
            while (value == 0) {
                random.nextBytes(bytes)
                // Masking the top byte with 0x7f keeps the sign bit clear, and the loop rejects 0,
                // so results lie in 1..2147483647; for example, bytes FF 00 00 01 give 0x7F000001.
                value = ((bytes[0].toInt() and 0x7f) shl 24) or
                    ((bytes[1].toInt() and 0xff) shl 16) or
                    ((bytes[2].toInt() and 0xff) shl 8) or
                    (bytes[3].toInt() and 0xff)
            }
            return value
        }

        @JvmStatic
        fun createByteWriter(): DispatchHolder {
            // Kind 26 gives the ByteArrayOutputStream that the write, pad and toByteArray helpers
            // expect.
            return DispatchHolder(26)
        }
    }
}
