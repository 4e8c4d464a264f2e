/*
 * A named variable keeps its raw value in the lastValue node attribute, and its value type
 * converts that raw value on each read. setValue writes the attribute, copies the value and
 * timestamps into the data store when that store is a VariableStore, and then notifies the
 * context. Callers that read getLastUpdated with a ParserState register as observers, and
 * updateLastUpdated invalidates them. Two variables are equal when their names match ignoring case
 * and their source and type match; scope, key and value play no part.
 */
package com.calreren.sdk.monitor

import com.calreren.sdk.box.AttributeKey
import com.calreren.sdk.box.BoxEnvironment
import com.calreren.sdk.box.ObservableNode
import com.calreren.sdk.box.params.CoercedValueType
import com.calreren.sdk.box.params.JGONodeAttributeKey
import com.calreren.sdk.box.params.NodeAttribute
import com.calreren.sdk.infra.VariableStore
import com.calreren.sdk.parsers.ParserState
import com.calreren.sdk.property.PropertyCode
import v7.BoxProperty

/*
 * A key/value pair where the value is a native type such as string, dictionary, etc.
 */
class JGOVariable(
    @JvmField val name: String,
    @JvmField val source: JGOVariableSource,
    @JvmField val type: JGOVariableValueType,
    @JvmField val key: AttributeKey,
    @JvmField val scope: JGOVariableScope?,
    initialValue: Any?,
    @JvmField var lastValueTime: Long = 0L,
    @JvmField var lastUpdated: Long = 0L,
    @JvmField val context: VariableContext,
    @JvmField val property: PropertyCode,
    val persistent: Boolean = true,
) : ObservableNode() {
    override fun getEnvironment(): BoxEnvironment = context.nodeContext

    private var dirty = false

    /**
     * Evaluates with an empty parser state and converts the stored raw value again on every
     * access.
     */
    val value: Any? get() = readValue(ParserState.EMPTY)

    /**
     * The identity coercion stores values unconverted, leaving conversion to type.convert when the
     * value is read.
     */
    @JvmField val lastValue = NodeAttribute(
        node = this,
        key = JGONodeAttributeKey.VARIABLE_LASTVALUE,
        valueType = CoercedValueType(null) { it },
        evaluator = null,
        initialValue = initialValue,
    )

    fun getLastUpdated(context: ParserState): Long {
        // Registers the caller's node and attribute, so the invalidation in updateLastUpdated
        // reaches them.
        addObserver(JGONodeAttributeKey.VARIABLE_LASTUPDATED, context.node, context.attributeKey)
        return this.lastUpdated
    }

    fun readValue(context: ParserState): Any? {
        return type.convert(lastValue.evaluate(context), context = this.context)
    }

    /**
     * Records when the value was last requested, in memory and, for a VariableStore, keyed by
     * property and attribute key; no observers are notified.
     */
    fun updateLastValueTime(lastValueTime: Long) {
        this.lastValueTime = lastValueTime
        (context.dataStore as? VariableStore)?.let { store ->
            store.variableLastRequested.set(property, key.key, lastValueTime)
        }
    }

    fun updateLastUpdated(lastUpdated: Long) {
        this.lastUpdated = lastUpdated
        dirty = false
        (context.dataStore as? VariableStore)?.let { store ->
            store.variableLastUpdated.set(property, key.key, lastUpdated)
        }
        // Runs after the field is set, so observers that re-read through getLastUpdated see the
        // new timestamp.
        invalidateAttribute(JGONodeAttributeKey.VARIABLE_LASTUPDATED, false)
    }

    fun setValue(
        value: Any?,
        isComputed: Boolean,
        updateDate: Boolean,
    ) {
        // Observers of the attribute are notified only when the value is computed.
        lastValue.setValue(value, notify = isComputed)
        (context.dataStore as? VariableStore)?.let { store ->
            store.variableValues.set(property, key.key, BoxProperty(value))
        }

        // When updateDate is false, the last-updated timestamp and its observers stay as they
        // were.
        if (updateDate) {
            updateLastUpdated(context.timeSource.getTimeMillis())
        }
        context.onValueChanged(this)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is JGOVariable) {
            return false
        }
        if (!name.equals(other.name, ignoreCase = true)) {
            return false
        }
        if (source != other.source) {
            return false
        }
        if (type != other.type) {
            return false
        }
        // Matching name, source and type make two distinct variables equal.
        return true
    }

    override fun hashCode(): Int {
        // Lowercasing matches the case-insensitive name check in equals, so equal variables hash
        // alike.
        var result = name.lowercase().hashCode()
        result = 31 * result + source.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "variable(name=$name, source=$source, scope=$scope, key=$key, type=$type)"
    }

    companion object
}
