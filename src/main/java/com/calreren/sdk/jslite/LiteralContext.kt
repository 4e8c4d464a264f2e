/*
 * Turns a literal parse-tree node into a value when an ExpressionVisitor visits it. The
 * alternative field picks the form: 0 builds an array, 1 builds an object map, and any other value
 * evaluates the single wrapped expression. Array elements become Argument pairs of evaluated value
 * and spread flag, which JsLiteVisitorDelegate.flattenArguments receives. Object properties become
 * key/value pairs gathered with toMap. Visitors of other types only get visitChildren, and
 * listeners get no callbacks.
 */
package com.calreren.sdk.jslite

import org.antlr.v4.runtime.ParserRuleContext
import org.antlr.v4.runtime.tree.ParseTreeListener
import org.antlr.v4.runtime.tree.ParseTreeVisitor

class LiteralContext(
    parent: ParserRuleContext?,
    invokingState: Int,
    val alternative: Int
) : ParserRuleContext(parent, invokingState) {
    /**
     * The index follows alternative, so this one class reports two rule indices; alternatives
     * beyond 1 report 0.
     */
    override fun getRuleIndex(): Int = when (alternative) {
        0 -> 11 // arrayLiteral
        1 -> 12 // objectLiteral
        else -> 0
    }

    /**
     * Left empty, so a ParseTreeListener gets no enter or exit event for this node itself.
     */
    override fun enterRule(listener: ParseTreeListener?) {
        // No-op
    }

    override fun exitRule(listener: ParseTreeListener?) {
        // No-op
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : Any?> accept(visitor: ParseTreeVisitor<out T?>?): T? {
        // Each branch's result goes through an unchecked cast to T; a null visitor yields null.
        return when (alternative) {
            0 -> { // arrayLiteral
                if (visitor is ExpressionVisitor) {
                    val elementList = getRuleContext(ElementListContext::class.java, 0)

                    // An empty array has no element list, so arguments stays null and null is what
                    // reaches flattenArguments.
                    val arguments = elementList?.getRuleContexts(ElementContext::class.java)?.map { elementCtx ->
                        Argument(
                            visitor.visit(elementCtx.getRuleContext(SingleExpressionContext::class.java, 0)),
                            // Token type 37 marks a spread element
                            elementCtx.getToken(37, 0) != null
                        )
                    }
                    JsLiteVisitorDelegate.flattenArguments(arguments) as T
                } else {
                    visitor?.visitChildren(this)
                }
            }
            1 -> { // objectLiteral
                if (visitor is ExpressionVisitor) {
                    val ctx = visitor.delegate
                    val propList = getRuleContext(PropertyListContext::class.java, 0)
                    val properties = propList?.getRuleContexts(PropertyAssignmentContext::class.java)?.map { prop ->
                        val assignment = prop as PropertyExpressionAssignmentContext
                        val propName = assignment.getRuleContext(PropertyNameContext::class.java, 0)
                        // Token type 44 is a string key, 43 an identifier key
                        val stringToken = propName.getToken(44, 0)
                        // A key is the unescaped string literal, else the identifier's text, else
                        // the computed name parsed as a number by the visitor; a name with none of
                        // these gives a null key.
                        val key: Any? = if (stringToken != null) {
                            JsLiteVisitorDelegate.unescapeString(stringToken.text)
                        } else {
                            val identifierName = propName.getRuleContext(IdentifierNameContext::class.java, 0)
                            if (identifierName != null) {
                                identifierName.getToken(43, 0).toString()
                            } else {
                                propName.getRuleContext(ComputedPropertyNameContext::class.java, 0)?.let {
                                    visitor.parseNumber(it)
                                }
                            }
                        }
                        // The result is a map in source order; a repeated key keeps its last value.
                        key to visitor.visit(assignment.getRuleContext(SingleExpressionContext::class.java, 0))
                    }
                    (properties?.toMap() ?: mapOf()) as T
                } else {
                    visitor?.visitChildren(this)
                }
            }
            else -> {
                if (visitor is ExpressionVisitor) {
                    visitor.visit(getRuleContext(SingleExpressionContext::class.java, 0))
                } else {
                    visitor?.visitChildren(this)
                }
            }
        } as T
    }
}
