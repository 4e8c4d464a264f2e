package com.bugsnag.android

import androidx.appcompat.widget.u4
import com.airbnb.lottie.parser.moshi.a_2
import com.google.android.gms.common.api.Result
import com.google.android.gms.common.internal.PendingResultUtil
import com.google.android.gms.internal.mlkit_vision_text_common.zzu
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.wearable.CapabilityApi
import com.google.android.gms.wearable.internal.k0_2
import com.google.android.gms.wearable.internal.l0_2
import com.google.android.gms.wearable.internal.m0_2
import com.google.mlkit.vision.common.internal.MobileVisionBase
import com.calreren.sdk.box.JGOBox
import com.calreren.sdk.box.JGOContentSize
import com.calreren.sdk.box.params.AttributeResolver
import com.calreren.sdk.box.params.AttributeType
import com.calreren.sdk.box.params.AttributeValueType
import com.calreren.sdk.box.params.AttributeValueTypeProvider
import com.calreren.sdk.box.params.BooleanAttributeType
import com.calreren.sdk.box.params.BoxParamExpression
import com.calreren.sdk.box.params.CenterParamType
import com.calreren.sdk.box.params.CustomAttributeType
import com.calreren.sdk.box.params.CustomValueType
import com.calreren.sdk.box.params.FloatParamType
import com.calreren.sdk.box.params.NodeAttribute
import com.calreren.sdk.box.params.StartParamType
import com.calreren.sdk.box.params.WrappedValueType
import com.calreren.sdk.parsers.ParserState
import com.calreren.sdk.util.ValueConverter
import components.InstanceFactory
import kotlin.jvm.internal.m_2
import model.NamedItem
import parser.JsonValues
import parser.ValueReader
import registry.RegistryEntries
import registry.RegistryEntry

/**
 * Shared stateless implementations of several logger, callback and adapter interfaces.
 */
class l1_2 : g1_2, PendingResultUtil.ResultConverter<Result, Any>, AttributeValueType<Boolean>,
    AttributeResolver<JGOBox>, AttributeValueTypeProvider, OnFailureListener, InstanceFactory,
    zzu<NamedItem, String>, ValueReader<Float> {
    /**
     * The fields are distinct instances, but the class holds no state, so they all behave the
     * same.
     */
    companion object {
        @JvmField
        val a = l1_2()
        @JvmField
        val b = l1_2()
        @JvmField
        val c = l1_2()
        @JvmField
        val d = l1_2()
        @JvmField
        val e = l1_2()
        @JvmField
        val f = l1_2()
        @JvmField
        val g = l1_2()
        @JvmField
        val i = l1_2()
        @JvmField
        val j = l1_2()
    }

    /**
     * These logger methods discard their input.
     */
    override fun b(msg: String) {}
    override fun c(msg: String, throwable: Throwable) {}

    /**
     * The cast throws ClassCastException for any Result that is not a GetAllCapabilitiesResult, so
     * this converter must only be given capability queries.
     */
    override fun convert(result: Result): Any =
        (result as CapabilityApi.GetAllCapabilitiesResult).allCapabilities

    override fun create(container: u4): Any {
        val entries = container.g(RegistryEntry::class.java)
        return RegistryEntries(entries)
    }

    override fun f(msg: String, e: Throwable?) {}

    override fun coerce(value: Any?, typeConverter: ValueConverter, nestedContext: ParserState): Boolean? =
        b0_2.F(value)

    override fun getType(): AttributeType = BooleanAttributeType

    override fun defaultValue(): Boolean = false

    override fun wrap(): WrappedValueType = WrappedValueType(this)

    /**
     * The attribute is ignored; every box resolves to its FIT content size.
     */
    override fun resolve(box: JGOBox, attr: NodeAttribute, context: ParserState?): Any? =
        box.resolveSize(JGOContentSize.FIT, context)

    override fun k(msg: String) {}
    override fun l(message: String?, e: Exception?) {}

    /**
     * Float, start and center types map to shared instances. Custom types get a new
     * CustomValueType on every call. Any other type, including null, yields null, which callers
     * must handle.
     */
    override fun valueTypeFor(node: JGOBox, type: AttributeType?): AttributeValueType<*>? =
        if (type == FloatParamType) l0_2.b
        else if (type == StartParamType) k0_2.b
        else if (type == CenterParamType) m0_2.b
        else if (type is CustomAttributeType) CustomValueType(type)
        else null

    /**
     * The raw number is multiplied by the scale, so 2.5 read with scale 2.0 gives 5.0.
     */
    override fun parse(reader: a_2, scale: Float): Float = JsonValues.readFloat(reader) * scale

    override fun constant(value: Boolean): BoxParamExpression = m_2.R1(this, value)

    /**
     * A preload failure is only logged and is not rethrown.
     */
    override fun onFailure(e: Exception) {
        MobileVisionBase.e.e("MobileVisionBase", "Error preloading model resource", e)
    }

    override fun convert(value: Any?, typeConverter: ValueConverter?, context: ParserState?): Boolean? =
        m_2.y(this, value, typeConverter, context) as Boolean?

    override fun r(msg: String) {}

    /**
     * A missing name becomes an empty string rather than null.
     */
    override fun zza(item: NamedItem): String = item.name ?: ""

    override fun d(msg: String) {}
}
