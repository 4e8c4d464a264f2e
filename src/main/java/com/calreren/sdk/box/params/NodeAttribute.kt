/*
 * Stores one attribute of an observable node: a current value, an optional expression, and a value
 * type that parses writes and formats evaluated results. Reads pass through evaluateWithType,
 * which either returns the stored value or evaluates the expression in a copied parser state whose
 * stack includes this node/key pair, so a cycle yields the default instead of recursing. A read
 * under a non-empty stack registers the reader as an observer. Writes that change the parsed value
 * mark it dirty and invalidate the attribute on the node.
 */
package com.calreren.sdk.box.params

import com.calreren.sdk.box.JGOBox
import com.calreren.sdk.box.ObservableNode
import com.calreren.sdk.box.VariableBox2
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.monitor.JGOVariable
import com.calreren.sdk.parsers.ParserState

class NodeAttribute(
    val node: ObservableNode,
    val key: JGONodeAttributeKey,
    val valueType: AttributeValueType,
    val evaluator: BoxParamExpression<*>?,
    initialValue: Any?,
) : JGOBoxParamProvider {
    @set:JvmName("assignValue") // Java calls setValue(value), which parses and updates
    var value: Any? = initialValue
    /**
     * While true, EVAL_IF_NEEDED returns the stored value without evaluating; it is set after a
     * cached evaluation or a changed setValue.
     */
    var dirty: Boolean = false

    // Evaluates the expression in a nested context; an attribute already on the context stack yields the default value
    fun evaluateNested(context: ParserState): Any? {
        // With no expression the stored value is returned unformatted, and no recursion check
        // happens.
        val eval = evaluator ?: return value
        return node.let { node ->
            val nodeAttrKey = Pair(node, key)
            val activeHandlerContext =
                if (context.stack.contains(nodeAttrKey)) {
                    JGOLogger.verbose(node.environment.logger, "JGONodeAttribute") {
                        "Skipping recursive evaluation of ${this@NodeAttribute} in $context"
                    }
                    null
                } else {
                    // Building a new list leaves the caller's stack unchanged for its other reads.
                    ParserState.copy(context, ArrayList(context.stack + nodeAttrKey), context.widths, 2)
                }
            return if (activeHandlerContext != null) {
                @Suppress("UNCHECKED_CAST")
                val result = (eval as BoxParamExpression<ObservableNode>).evaluate(node, this@NodeAttribute, activeHandlerContext)
                valueType.formatValue(result, node.scheduler, activeHandlerContext)
            } else {
                valueType.defaultValue()
            }
        }
    }

    override fun evaluate(context: ParserState): Any? {
        return evaluateWithType(
            valueType = GetValueType.EVAL_IF_NEEDED,
            context = context,
        ).also {
            // Top-level reads with an empty stack, and the NONE key, register no observer.
            if (context.stack.isNotEmpty() && key != JGONodeAttributeKey.NONE) {
                node.addObserver(key, context.node, context.attributeKey)
            }
        }
    }

    /** The value in [context], as evaluate gives it. */
    operator fun invoke(context: ParserState): Any? = evaluate(context)

    /** The value in [context], or cached in an empty state, as evaluate gives it. */
    operator fun get(context: ParserState = ParserState.EMPTY): Any? = evaluate(context)

    fun isConstant(): Boolean {
        return evaluator == null
    }

    fun evaluateWithType(valueType: GetValueType, context: ParserState): Any? {
        val evaluate = when (valueType) {
            GetValueType.CACHED_VALUE -> false
            GetValueType.EVAL_IF_NEEDED -> !dirty
            GetValueType.EVAL -> true
        }
        return if (evaluate) {
            evaluateNested(context).also {
                // Only evaluations with empty widths are cached; other evaluations return the
                // result without touching value or dirty.
                if (context.widths.isEmpty()) {
                    value = it
                    dirty = true
                }
            }
        } else {
            value
        }
    }

    fun evaluateIfNeeded(): Any? = evaluateWithType(valueType = GetValueType.EVAL_IF_NEEDED, context = ParserState.EMPTY)

    fun updateAttribute(notify: Boolean) {
        if (node.disposed) return
        node.invalidateAttribute(key, notify)
    }

    // Assign a new value to an attribute, parsing if necessary
    @JvmOverloads
    fun setValue(value: Any?, update: Boolean = true, notify: Boolean = false) {
        val newValue = valueType.parseValue(value, node.scheduler, ParserState.EMPTY)
        // An equal parsed value changes nothing, so repeated writes don't invalidate the node.
        if (this.value != newValue) {
            this.value = newValue
            dirty = true
            if (update) {
                updateAttribute(notify)
            }
        }
    }

    fun putValue(value: Any?) {
        setValue(value)
    }

    fun assign(value: Any?) {
        // A null write to a constant attribute keeps the value and only invalidates, without
        // notifying.
        if (isConstant() && value == null) {
            updateAttribute(notify = false)
            return
        }
        // The result is parsed here and again inside setValue.
        putValue(
            value = valueType.parseValue(
                // Evaluate the expression when no value is given
                value ?: evaluateNested(
                    context = ParserState.EMPTY,
                ),
                node.scheduler,
                ParserState.EMPTY,
            )
        )
    }

    override fun toString(): String {
        val attributeName = key.jsonName
        // Any node other than these three kinds makes toString throw.
        return when (node) {
            is JGOBox -> "${node.name}.$attributeName"
            is JGOVariable -> "${node.key}.$attributeName"
            is VariableBox2 -> "${node.monitor.key}.$attributeName"
            else -> throw IllegalArgumentException()
        }
    }

    companion object
}
