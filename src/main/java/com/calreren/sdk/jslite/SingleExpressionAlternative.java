/*
 * Evaluates one parsed expression node of a small JavaScript-like expression language. The node's
 * behaviour is fixed by altNumber, set at construction, and accept dispatches on it. When the
 * visitor is a JsLiteVisitor, accept casts it to ExpressionVisitor, evaluates child expressions
 * through expressionVisitor.visit, and applies the operator's meaning using the visitor's
 * delegate, its valueConverter, treeObjectLookup and context, and the visitor's locals. The
 * operators covered include additive, multiplicative, equality, relational, logical, unary, call,
 * arrow-function, identifier, literal and index forms. Any other visitor gets plain visitChildren.
 * Some errors are reported through delegate.handleError or delegate.fail and yield null, others
 * are thrown, and every throwable leaves accept unchanged.
 */
package com.calreren.sdk.jslite;

import androidx.compose.foundation.lazy.grid.t_2;
import com.bugsnag.android.b0_2;
import kotlin.collections.MapsKt;
import com.ibm.icu.text.l_2;
import com.calreren.sdk.ui.Preconditions2;
import com.calreren.sdk.util.Arithmetic;
import com.calreren.sdk.util.Currency2;
import com.calreren.sdk.util.Distance;
import com.calreren.sdk.util.JGODistanceUnit;
import com.calreren.sdk.util.Money;
import app.compose.ComposeHelpers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.EmptyList;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import org.antlr.v4.runtime.tree.ParseTree;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;
import org.antlr.v4.runtime.tree.TerminalNode;

/**
 * One concrete node type stands for every alternative of the expression rule; the alternative
 * number, not a subclass, decides which child accessors make sense and how accept evaluates the
 * node.
 */
public final class SingleExpressionAlternative extends SingleExpressionContext {
    /**
     * Selects the branch in accept: 0 to 21 each have their own case, and any other value,
     * including 22, falls into accept's default branch (the numeric-conversion unary form).
     */
    public final int altNumber;

    /**
     * Every value of i, including ones outside 1 to 22, takes the same path: the number is stored
     * and ctx's state is taken over through copyFrom, so the new node can replace ctx in the tree.
     */
    public SingleExpressionAlternative(SingleExpressionContext ctx, int i) {
        super();
        this.altNumber = i;
        // Each case and the default do the same copyFrom and return, so adding a new alternative
        // number needs no change here.
        switch (i) {
            case 1:
                copyFrom(ctx);
                return;
            case 2:
                copyFrom(ctx);
                return;
            case 3:
                copyFrom(ctx);
                return;
            case 4:
                copyFrom(ctx);
                return;
            case 5:
                copyFrom(ctx);
                return;
            case 6:
                copyFrom(ctx);
                return;
            case 7:
                copyFrom(ctx);
                return;
            case 8:
                copyFrom(ctx);
                return;
            case 9:
                copyFrom(ctx);
                return;
            case 10:
                copyFrom(ctx);
                return;
            case 11:
                copyFrom(ctx);
                return;
            case 12:
                copyFrom(ctx);
                return;
            case 13:
                copyFrom(ctx);
                return;
            case 14:
                copyFrom(ctx);
                return;
            case 15:
                copyFrom(ctx);
                return;
            case 16:
                copyFrom(ctx);
                return;
            case 17:
                copyFrom(ctx);
                return;
            case 18:
                copyFrom(ctx);
                return;
            case 19:
                copyFrom(ctx);
                return;
            case 20:
                copyFrom(ctx);
                return;
            case 21:
                copyFrom(ctx);
                return;
            case 22:
                copyFrom(ctx);
                return;
            default:
                copyFrom(ctx);
                return;
        }
    }

    /**
     * Returns the first child of type SingleExpressionContext, whatever the alternative; ANTLR's
     * getRuleContext gives null when there is no such child, which is why callers check the result
     * with checkNotNull.
     */
    public final SingleExpressionContext singleExpression() {
        return switch (this.altNumber) {
            case 1, 14, 15, 17, 19, 21 ->
                    (SingleExpressionContext) getRuleContext(SingleExpressionContext.class, 0);
            default -> (SingleExpressionContext) getRuleContext(SingleExpressionContext.class, 0);
        };
    }

    /**
     * Returns the i-th SingleExpressionContext child, so binary forms read their left operand at 0
     * and their right operand at 1; an index past the last such child gives null from
     * getRuleContext.
     */
    public final SingleExpressionContext singleExpressionAt(int i) {
        return switch (this.altNumber) {
            case 0, 9, 12, 13, 16 ->
                    (SingleExpressionContext) getRuleContext(SingleExpressionContext.class, i);
            default -> (SingleExpressionContext) getRuleContext(SingleExpressionContext.class, i);
        };
    }

    /**
     * Both listener hooks are empty, so a ParseTreeWalker passing over this node makes no enter or
     * exit callback for it.
     */
    @Override
    public final void enterRule(ParseTreeListener listener) {}

    @Override
    public final void exitRule(ParseTreeListener listener) {}

    /**
     * Evaluates the node: for a JsLiteVisitor (which must also be an ExpressionVisitor, or the
     * cast throws ClassCastException) the value of the expression is returned as T through an
     * unchecked cast, otherwise children are visited generically.
     */
    @Override // org.antlr.v4.runtime.tree.ParseTree
    public final <T> T accept(ParseTreeVisitor<? extends T> parseTreeVisitor) {
        // Everything runs inside one try so that any throwable, checked or not, is passed through
        // sneakyThrow unchanged instead of needing a throws clause on accept.
        try {
            // Shared instance whose G and H methods are used in the Money and Distance branches
            // below.
            b0_2 valueCoercion = b0_2.n;
            // One boxed NaN is returned by the numeric branches when an operand cannot be turned
            // into a number.
            Double notANumber = Double.valueOf(Double.NaN);
            switch (this.altNumber) {
                // Additive expression: the operator text decides between ADD and SUBTRACT, and the
                // operand types are then checked in a fixed order, maps, sets, sequences, Money,
                // Distance, strings, numbers; the first match wins, so reordering these checks
                // changes results.
                case 0:
                    if (parseTreeVisitor instanceof JsLiteVisitor) {
                        // Cast needed for access to delegate and locals; a JsLiteVisitor that is
                        // not an ExpressionVisitor fails here.
                        ExpressionVisitor expressionVisitor = (ExpressionVisitor) ((JsLiteVisitor) parseTreeVisitor);
                        SingleExpressionContext leftContext = singleExpressionAt(0);
                        Preconditions2.checkNotNull(leftContext, "singleExpression(...)");
                        // The left operand is always evaluated before the right, so any side
                        // effects happen in source order.
                        Object left = expressionVisitor.visit(leftContext);
                        SingleExpressionContext rightContext = singleExpressionAt(1);
                        Preconditions2.checkNotNull(rightContext, "singleExpression(...)");
                        Object right = expressionVisitor.visit(rightContext);
                        // Child 1 is the operator token sitting between the two operand subtrees.
                        String text = getChild(1).getText();
                        Preconditions2.checkNotNull(text, "getText(...)");
                        JsLiteVisitorDelegate delegate = expressionVisitor.delegate;
                        delegate.getClass();
                        JGOJsLiteVisitorDelegate$AdditiveExpression additiveExpression;
                        // Only "+" and "-" are accepted; any other text is reported through
                        // handleError and the whole expression yields null.
                        if (Preconditions2.areEqual(text, "+")) {
                            additiveExpression = JGOJsLiteVisitorDelegate$AdditiveExpression.ADD;
                        } else if (Preconditions2.areEqual(text, "-")) {
                            additiveExpression = JGOJsLiteVisitorDelegate$AdditiveExpression.SUBTRACT;
                        } else {
                            delegate.handleError(new UnsupportedOperationException(t_2.p("Unknown additive op: '", text, '\'')));
                            return null;
                        }
                        // Computed once up front but used only after the map and set checks fail,
                        // so a Map or Set left operand never reaches the sequence branch.
                        Sequence leftSequence = b0_2.P(left);
                        if (left instanceof Map) {
                            // Only ADD of two maps is supported; Kotlin's plus lets the right
                            // map's entries replace equal keys, so {a:1} + {a:2, b:3} gives {a:2,
                            // b:3}.
                            if ((right instanceof Map) && additiveExpression == JGOJsLiteVisitorDelegate$AdditiveExpression.ADD) {
                                return (T) kotlin.collections.MapsKt.plus((Map) left, (Map) right);
                            }
                            // A map combined with a non-map, or SUBTRACT of two maps, is reported
                            // and yields null.
                            delegate.handleError(new UnsupportedOperationException("Unknown additive op: '" + additiveExpression + "'"));
                            return null;
                        }
                        // Set operands keep set semantics, so duplicates collapse and the result
                        // is again a set rather than a list.
                        if (left instanceof Set) {
                            Sequence rightSequence = b0_2.P(right);
                            // When right yields no sequence it is treated as one element: a set
                            // {1, 2} with SUBTRACT of such a value 2 gives {1}, and ADD of 3 gives
                            // {1, 2, 3}.
                            if (rightSequence == null) {
                                switch (additiveExpression) {
                                    case ADD:
                                        return (T) kotlin.collections.SetsKt.plus((Set) left, right);
                                    case SUBTRACT:
                                        return (T) kotlin.collections.SetsKt.minus((Set) left, right);
                                    default:
                                        throw new NoWhenBranchMatchedException();
                                }
                            }
                            LinkedHashSet resultSet;
                            switch (additiveExpression) {
                                case ADD: {
                                    Set leftSet = (Set) left;
                                    Preconditions2.checkNotNullParam(leftSet, "<this>");
                                    // Sized for twice the left set so that adding the right
                                    // elements rarely forces a rehash; LinkedHashSet keeps left's
                                    // order first, then right's new elements.
                                    resultSet = new LinkedHashSet(MapsKt.mapCapacity(leftSet.size() * 2));
                                    resultSet.addAll(leftSet);
                                    // Elements already present in left are skipped by the set, so
                                    // {1, 2} + [2, 3] gives {1, 2, 3}.
                                    kotlin.collections.CollectionsKt.addAll(resultSet, rightSequence);
                                    break;
                                }
                                case SUBTRACT: {
                                    Set leftSet = (Set) left;
                                    Preconditions2.checkNotNullParam(leftSet, "<this>");
                                    // A fresh copy keeps the caller's left set unchanged.
                                    resultSet = new LinkedHashSet((Collection) leftSet);
                                    // The sequence is materialized once because removeAll needs a
                                    // Collection and a sequence may be single-use.
                                    Collection toRemove = (Collection) SequencesKt.toList(rightSequence);
                                    // Skipping removeAll on an empty collection just leaves the
                                    // copy as is; the result is the same either way.
                                    if (!toRemove.isEmpty()) {
                                        resultSet.removeAll(toRemove);
                                    }
                                    break;
                                }
                                default:
                                    throw new NoWhenBranchMatchedException();
                            }
                            return (T) resultSet;
                        }
                        // Any other left operand that yields a sequence is combined lazily and
                        // then collected into a List.
                        if (leftSequence != null) {
                            Sequence rightSequence = b0_2.P(right);
                            Sequence combined;
                            switch (additiveExpression) {
                                case ADD:
                                    // With no sequence on the right, right is appended as a single
                                    // element by flattening a two-part sequence; for example a
                                    // left sequence [1, 2] with ADD of a plain value 3 gives [1,
                                    // 2, 3].
                                    combined = rightSequence == null ? SequencesKt.flatten(SequencesKt.sequenceOf(new Sequence<?>[]{leftSequence, SequencesKt.sequenceOf(right)})) : SequencesKt.plus(leftSequence, rightSequence);
                                    break;
                                case SUBTRACT:
                                    // Kotlin's minus of a single element removes only its first
                                    // occurrence, while minus of a sequence removes every
                                    // occurrence of each listed element: [1, 2, 1] minus 1 gives
                                    // [2, 1], but minus [1] gives [2].
                                    combined = rightSequence == null ? SequencesKt.minus(leftSequence, right) : SequencesKt.minus(leftSequence, rightSequence);
                                    break;
                                default:
                                    throw new NoWhenBranchMatchedException();
                            }
                            // The lazy result is forced here, so every element of both operands is
                            // read before the value is returned.
                            return (T) SequencesKt.toList(combined);
                        }
                        // Money is chosen if either side is Money, even when the other side is a
                        // plain number.
                        if ((left instanceof Money) || (right instanceof Money)) {
                            Money leftMoney = valueCoercion.G(left);
                            Money rightMoney = valueCoercion.G(right);
                            // Currencies are compared only when both operands could be coerced to
                            // Money; if either coercion gave null the check passes.
                            boolean currenciesMatch = leftMoney == null || rightMoney == null
                                    || Preconditions2.areEqual(leftMoney.currency, rightMoney.currency);
                            if (!currenciesMatch) {
                                // A currency mismatch is thrown rather than reported through the
                                // delegate, so it ends the whole evaluation.
                                throw new IllegalArgumentException("Currencies must match when adding/subtracting".toString());
                            }
                            Currency2 currency;
                            // The result takes left's currency when available, otherwise right's.
                            if (leftMoney == null || (currency = leftMoney.currency) == null) {
                                currency = rightMoney != null ? rightMoney.currency : null;
                            }
                            // Reached only when neither coerced operand carried a currency.
                            if (currency == null) {
                                throw new IllegalArgumentException("Required value was null.".toString());
                            }
                            ValueOperations.Companion.getClass();
                            // The amounts come from the original operands, not from the coerced
                            // Money values computed above.
                            double leftValue = ValueCoercions.toDouble(left);
                            double rightValue = ValueCoercions.toDouble(right);
                            switch (additiveExpression) {
                                case ADD:
                                    Money.Companion.getClass();
                                    return (T) new Money(Double.valueOf(leftValue + rightValue), currency);
                                case SUBTRACT:
                                    Money.Companion.getClass();
                                    return (T) new Money(Double.valueOf(leftValue - rightValue), currency);
                                default:
                                    throw new NoWhenBranchMatchedException();
                            }
                        }
                        // Distance arithmetic is expressed in one unit: left's unit when left
                        // coerces to a Distance with a unit, otherwise right's.
                        if ((left instanceof Distance) || (right instanceof Distance)) {
                            Distance leftDistance = valueCoercion.H(left);
                            Distance rightDistance = valueCoercion.H(right);
                            JGODistanceUnit unit;
                            if (leftDistance == null || (unit = leftDistance.unit) == null) {
                                unit = rightDistance != null ? rightDistance.unit : null;
                            }
                            if (unit == null) {
                                throw new IllegalArgumentException("Required value was null.".toString());
                            }
                            Number leftAmount;
                            double leftValue;
                            // Left is converted into the chosen unit before its amount is read, so
                            // adding a right Distance in another unit is done in left's unit;
                            // without a Distance amount the raw operand is turned into a double.
                            if (leftDistance != null && (leftAmount = leftDistance.convertTo(unit).amount) != null) {
                                leftValue = leftAmount.doubleValue();
                            } else {
                                ValueOperations.Companion.getClass();
                                leftValue = ValueCoercions.toDouble(left);
                            }
                            Number rightAmount;
                            double rightValue;
                            // Same conversion for the right operand, so both amounts are in the
                            // result's unit before they are combined.
                            if (rightDistance != null && (rightAmount = rightDistance.convertTo(unit).amount) != null) {
                                rightValue = rightAmount.doubleValue();
                            } else {
                                ValueOperations.Companion.getClass();
                                rightValue = ValueCoercions.toDouble(right);
                            }
                            switch (additiveExpression) {
                                case ADD:
                                    Distance.Companion.getClass();
                                    return (T) new Distance(Double.valueOf(leftValue + rightValue), unit);
                                case SUBTRACT:
                                    Distance.Companion.getClass();
                                    return (T) new Distance(Double.valueOf(leftValue - rightValue), unit);
                                default:
                                    throw new NoWhenBranchMatchedException();
                            }
                        }
                        // Only the string and float paths below use this converter.
                        ValueOperations valueOperations = delegate.valueConverter;
                        // String concatenation happens only for ADD; SUBTRACT with a string falls
                        // through to the numeric checks.
                        if (additiveExpression == JGOJsLiteVisitorDelegate$AdditiveExpression.ADD && ((left instanceof String) || (right instanceof String))) {
                            // Both sides are turned into text with the second argument false and
                            // joined, so "a" + 1 concatenates the text of both values.
                            return (T) ComposeHelpers.concat(valueOperations.toStringValue(left, false), valueOperations.toStringValue(right, false));
                        }
                        // The numeric path is taken when at least one side is a Number; the other
                        // side is coerced.
                        if (left instanceof Number ? true : right instanceof Number) {
                            // Double takes precedence over Float and integer types, so 1 + 2.5
                            // gives the Double 3.5.
                            if ((left instanceof Double) || (right instanceof Double)) {
                                ValueOperations.Companion.getClass();
                                double leftValue = ValueCoercions.toDouble(left);
                                double rightValue = ValueCoercions.toDouble(right);
                                double result;
                                switch (additiveExpression) {
                                    case ADD:
                                        result = leftValue + rightValue;
                                        break;
                                    case SUBTRACT:
                                        result = leftValue - rightValue;
                                        break;
                                    default:
                                        throw new NoWhenBranchMatchedException();
                                }
                                return (T) Double.valueOf(result);
                            }
                            // With no Float on either side, integer arithmetic in long is
                            // attempted.
                            if (!(left instanceof Float) && !(right instanceof Float)) {
                                ValueOperations.Companion.getClass();
                                // Both sides must coerce to a non-null Long; if either does not,
                                // the result is NaN.
                                Long leftLong = ValueCoercions.toLong(left);
                                if (leftLong != null) {
                                    long leftValue = leftLong.longValue();
                                    Long rightLong = ValueCoercions.toLong(right);
                                    if (rightLong != null) {
                                        long rightValue = rightLong.longValue();
                                        long result;
                                        switch (additiveExpression) {
                                            case ADD:
                                                // Long arithmetic wraps silently on overflow, as
                                                // Java long addition does.
                                                result = leftValue + rightValue;
                                                break;
                                            case SUBTRACT:
                                                result = leftValue - rightValue;
                                                break;
                                            default:
                                                throw new NoWhenBranchMatchedException();
                                        }
                                        return (T) Long.valueOf(result);
                                    }
                                }
                                // Reached when either side could not be coerced to a Long.
                                return (T) notANumber;
                            }
                            valueOperations.getClass();
                            // Float path: a Float on either side, and no Double, gives a Float
                            // result.
                            float leftValue = ValueOperations.toFloat(left);
                            float rightValue = ValueOperations.toFloat(right);
                            float result;
                            switch (additiveExpression) {
                                case ADD:
                                    result = leftValue + rightValue;
                                    break;
                                case SUBTRACT:
                                    result = leftValue - rightValue;
                                    break;
                                default:
                                    throw new NoWhenBranchMatchedException();
                            }
                            return (T) Float.valueOf(result);
                        }
                        // No type rule matched, for example two booleans, so the operation is
                        // reported and null is returned.
                        delegate.handleError(new UnsupportedOperationException("Unknown additive op: '" + additiveExpression + "'"));
                        return null;
                    }
                    // Non-JsLite visitors just walk the children; the same fallback ends every
                    // case below.
                    return (T) parseTreeVisitor.visitChildren(this);
                // Function call: the callee expression is evaluated first, then each argument in
                // order, then the call is made with the delegate's context.
                case 1:
                    if (parseTreeVisitor instanceof JsLiteVisitor) {
                        ExpressionVisitor expressionVisitor = (ExpressionVisitor) ((JsLiteVisitor) parseTreeVisitor);
                        SingleExpressionContext calleeContext = singleExpression();
                        Preconditions2.checkNotNull(calleeContext, "singleExpression(...)");
                        Object callee = expressionVisitor.visit(calleeContext);
                        // The arguments node may have no element list, as in f(), in which case
                        // ruleContexts is null and the empty list is used.
                        ElementListContext elementListContext = (ElementListContext) ((ArgumentsContext) getRuleContext(ArgumentsContext.class, 0)).getRuleContext(ElementListContext.class, 0);
                        List ruleContexts = elementListContext != null ? elementListContext.getRuleContexts(ElementContext.class) : null;
                        List rawArgs;
                        if (ruleContexts != null) {
                            Iterable iterable = ruleContexts;
                            // The initial capacity is the argument count, with 10 as the fallback
                            // when the size is unknown.
                            ArrayList arguments = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
                            Iterator it = iterable.iterator();
                            while (it.hasNext()) {
                                ElementContext elementContext = (ElementContext) it.next();
                                SingleExpressionContext argumentContext = (SingleExpressionContext) elementContext.getRuleContext(SingleExpressionContext.class, 0);
                                Preconditions2.checkNotNull(argumentContext, "singleExpression(...)");
                                // Each argument records its value and whether its element contains
                                // a token of type 37; flattenArguments receives these flags.
                                arguments.add(new Argument(expressionVisitor.visit(argumentContext), elementContext.getToken(37, 0) != null));
                            }
                            rawArgs = arguments;
                        } else {
                            rawArgs = EmptyList.INSTANCE;
                        }
                        JsLiteVisitorDelegate delegate = expressionVisitor.delegate;
                        delegate.getClass();
                        Preconditions2.checkNotNullParam(rawArgs, "rawArgs");
                        // The call receives the flattened list, not the raw Argument objects.
                        List flattenedArguments = JsLiteVisitorDelegate.flattenArguments(rawArgs);
                        // Only JsCallable values can be called; anything else, including null, is
                        // reported as an unknown function.
                        if (callee instanceof JsCallable) {
                            try {
                                return (T) ((JsCallable) callee).call(delegate.context, flattenedArguments);
                            } catch (IllegalArgumentException e) {
                                // An IllegalArgumentException from the callable is reported
                                // through fail with the callee's text and the message after a "^"
                                // prefix.
                                delegate.fail("^" + callee + ": " + e.getMessage());
                            } catch (Exception e) {
                                // Any other Exception is wrapped with the callee's text and
                                // reported through handleError; Errors are not caught here.
                                delegate.handleError(new RuntimeException("Error invoking " + callee, e));
                            }
                        } else {
                            delegate.fail("Unknown function: " + callee);
                        }
                        // Reached when the call was reported through fail or handleError, so the
                        // expression's value is null.
                        return null;
                    }
                    return (T) parseTreeVisitor.visitChildren(this);
                // Both visitor kinds walk the children, so this alternative returns whatever
                // visitChildren aggregates.
                case 2:
                    return parseTreeVisitor instanceof JsLiteVisitor ? (T) ((JsLiteVisitor) parseTreeVisitor).visitChildren(this) : (T) parseTreeVisitor.visitChildren(this);
                // Arrow function: the parameter names and body node are captured in a JsClosure;
                // the body is not evaluated here.
                case 3:
                    if (parseTreeVisitor instanceof JsLiteVisitor) {
                        ExpressionVisitor expressionVisitor = (ExpressionVisitor) ((JsLiteVisitor) parseTreeVisitor);
                        // Parameter names are the tokens of type 43 under the identifier sequence,
                        // in source order.
                        List<TerminalNode> tokens = ((IdentifierSequenceContext) ((ArrowFunctionParametersContext) getRuleContext(ArrowFunctionParametersContext.class, 0)).getRuleContext(IdentifierSequenceContext.class, 0)).getTokens(43);
                        Preconditions2.checkNotNull(tokens, "Identifier(...)");
                        Iterable identifiers = tokens;
                        ArrayList parameterNames = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(identifiers, 10));
                        Iterator it = identifiers.iterator();
                        while (it.hasNext()) {
                            // TerminalNode.toString gives the token text, so each name is the
                            // identifier exactly as written.
                            parameterNames.add(((TerminalNode) it.next()).toString());
                        }
                        // The body is found under the parameters node in this tree shape; a
                        // missing body would throw NullPointerException on the chained casts.
                        SingleExpressionContext body = (SingleExpressionContext) ((ArrowFunctionBodyContext) ((ArrowFunctionParametersContext) getRuleContext(ArrowFunctionParametersContext.class, 0)).getRuleContext(ArrowFunctionBodyContext.class, 0)).getRuleContext(SingleExpressionContext.class, 0);
                        // The closure keeps the same visitor, so when it is later invoked its body
                        // is evaluated with that visitor's delegate.
                        return (T) new JsClosure(expressionVisitor, parameterNames, body);
                    }
                    return (T) parseTreeVisitor.visitChildren(this);
                // Cases 4 to 8 are recognized but not evaluated: a JsLiteVisitor makes each throw
                // UnsupportedOperationException, while other visitors still walk the children.
                case 4:
                    if (parseTreeVisitor instanceof JsLiteVisitor) {
                        ((ExpressionVisitor) ((JsLiteVisitor) parseTreeVisitor)).getClass();
                        throw new UnsupportedOperationException("visitBitAndExpression");
                    }
                    return (T) parseTreeVisitor.visitChildren(this);
                case 5:
                    if (parseTreeVisitor instanceof JsLiteVisitor) {
                        ((ExpressionVisitor) ((JsLiteVisitor) parseTreeVisitor)).getClass();
                        throw new UnsupportedOperationException("visitBitNotExpression");
                    }
                    return (T) parseTreeVisitor.visitChildren(this);
                case 6:
                    if (parseTreeVisitor instanceof JsLiteVisitor) {
                        ((ExpressionVisitor) ((JsLiteVisitor) parseTreeVisitor)).getClass();
                        throw new UnsupportedOperationException("visitBitAndExpression");
                    }
                    return (T) parseTreeVisitor.visitChildren(this);
                case 7:
                    if (parseTreeVisitor instanceof JsLiteVisitor) {
                        ((ExpressionVisitor) ((JsLiteVisitor) parseTreeVisitor)).getClass();
                        throw new UnsupportedOperationException("visitBitShiftExpression");
                    }
                    return (T) parseTreeVisitor.visitChildren(this);
                case 8:
                    if (parseTreeVisitor instanceof JsLiteVisitor) {
                        ((ExpressionVisitor) ((JsLiteVisitor) parseTreeVisitor)).getClass();
                        throw new UnsupportedOperationException("visitBitXOrExpression");
                    }
                    return (T) parseTreeVisitor.visitChildren(this);
                // Equality: both sides are evaluated, then the converter compares them using the
                // operator text itself, so each operator's meaning lives in evaluateEquality.
                case 9:
                    if (parseTreeVisitor instanceof JsLiteVisitor) {
                        ExpressionVisitor expressionVisitor = (ExpressionVisitor) ((JsLiteVisitor) parseTreeVisitor);
                        SingleExpressionContext leftContext = singleExpressionAt(0);
                        Preconditions2.checkNotNull(leftContext, "singleExpression(...)");
                        Object left = expressionVisitor.visit(leftContext);
                        SingleExpressionContext rightContext = singleExpressionAt(1);
                        Preconditions2.checkNotNull(rightContext, "singleExpression(...)");
                        Object right = expressionVisitor.visit(rightContext);
                        String text = getChild(1).getText();
                        Preconditions2.checkNotNull(text, "getText(...)");
                        JsLiteVisitorDelegate delegate = expressionVisitor.delegate;
                        delegate.getClass();
                        try {
                            // The boolean result is boxed; an IllegalArgumentException from the
                            // converter is reported and null is returned instead, while other
                            // exceptions propagate.
                            return (T) Boolean.valueOf(delegate.valueConverter.evaluateEquality(left, text, right));
                        } catch (IllegalArgumentException e) {
                            delegate.handleError(e);
                            return null;
                        }
                    }
                    return (T) parseTreeVisitor.visitChildren(this);
                // Identifier: the name is looked up first in the visitor's locals, then at the
                // root of the delegate's object tree.
                case 10:
                    if (parseTreeVisitor instanceof JsLiteVisitor) {
                        ExpressionVisitor expressionVisitor = (ExpressionVisitor) ((JsLiteVisitor) parseTreeVisitor);
                        // The name is the text of the token of type 43.
                        String id = getToken(43, 0).toString();
                        JsLiteVisitorDelegate delegate = expressionVisitor.delegate;
                        delegate.getClass();
                        l_2 locals = expressionVisitor.locals;
                        Preconditions2.checkNotNullParam(locals, "locals");
                        Preconditions2.checkNotNullParam(id, "id");
                        // A local whose stored value is null is not returned here; lookup
                        // continues at the root just as for an undefined name.
                        Object value = locals.a.get(id);
                        if (value != null) {
                            return (T) value;
                        }
                        try {
                            // Root lookup uses the delegate's context; a lookup error is replaced
                            // by one whose message names the identifier, and it is thrown, not
                            // reported.
                            return (T) delegate.treeObjectLookup.lookupRoot(delegate.context, id);
                        } catch (JGOJsLookupError e) {
                            JGOJsLookupError.Companion.getClass();
                            throw new JGOJsLookupError(ComposeHelpers.concat3("Global identifier '", id, "' is not defined"));
                        }
                    }
                    return (T) parseTreeVisitor.visitChildren(this);
                // Literal: a computed property name is evaluated first, then a token of type 44 is
                // unescaped into a string, then a token of type 39 becomes a Boolean; anything
                // else yields null.
                case 11:
                    if (parseTreeVisitor instanceof JsLiteVisitor) {
                        ExpressionVisitor expressionVisitor = (ExpressionVisitor) ((JsLiteVisitor) parseTreeVisitor);
                        ComputedPropertyNameContext computedPropertyNameContext = (ComputedPropertyNameContext) ((LiteralContext) getRuleContext(LiteralContext.class, 0)).getRuleContext(ComputedPropertyNameContext.class, 0);
                        if (computedPropertyNameContext != null) {
                            return (T) expressionVisitor.visit(computedPropertyNameContext);
                        }
                        ParseTree stringToken = ((LiteralContext) getRuleContext(LiteralContext.class, 0)).getToken(44, 0);
                        JsLiteVisitorDelegate delegate = expressionVisitor.delegate;
                        // The raw token text is passed to unescapeString, so the unescaped text is
                        // what the expression returns.
                        if (stringToken != null) {
                            String text = stringToken.getText();
                            Preconditions2.checkNotNull(text, "getText(...)");
                            delegate.getClass();
                            return (T) JsLiteVisitorDelegate.unescapeString(text);
                        }
                        ParseTree booleanToken = ((LiteralContext) getRuleContext(LiteralContext.class, 0)).getToken(39, 0);
                        if (booleanToken != null) {
                            String text = booleanToken.getText();
                            Preconditions2.checkNotNull(text, "getText(...)");
                            delegate.getClass();
                            // Only the exact texts "true" and "false" map to Boolean values; any
                            // other text of that token gives null.
                            return (T) (Preconditions2.areEqual("true", text) ? Boolean.TRUE : Preconditions2.areEqual("false", text) ? Boolean.FALSE : null);
                        }
                        ((LiteralContext) getRuleContext(LiteralContext.class, 0)).getToken(38, 0);
                        // Literals of any other kind evaluate to null.
                        return null;
                    }
                    return (T) parseTreeVisitor.visitChildren(this);
                // Both operands are always evaluated before the choice, so side effects of the
                // right operand happen even when the result is left.
                case 12:
                    if (parseTreeVisitor instanceof JsLiteVisitor) {
                        ExpressionVisitor expressionVisitor = (ExpressionVisitor) ((JsLiteVisitor) parseTreeVisitor);
                        SingleExpressionContext leftContext = singleExpressionAt(0);
                        Preconditions2.checkNotNull(leftContext, "singleExpression(...)");
                        Object left = expressionVisitor.visit(leftContext);
                        SingleExpressionContext rightContext = singleExpressionAt(1);
                        Preconditions2.checkNotNull(rightContext, "singleExpression(...)");
                        Object right = expressionVisitor.visit(rightContext);
                        // Returns right when left is truthy, otherwise left; for example a truthy
                        // 1 with right 0 gives 0, and a falsy 0 gives 0 from the left.
                        return (T) (expressionVisitor.delegate.valueConverter.isTruthy(left) ? right : left);
                    }
                    return (T) parseTreeVisitor.visitChildren(this);
                // Both operands are evaluated first here as well.
                case 13:
                    if (parseTreeVisitor instanceof JsLiteVisitor) {
                        ExpressionVisitor expressionVisitor = (ExpressionVisitor) ((JsLiteVisitor) parseTreeVisitor);
                        SingleExpressionContext leftContext = singleExpressionAt(0);
                        Preconditions2.checkNotNull(leftContext, "singleExpression(...)");
                        Object left = expressionVisitor.visit(leftContext);
                        SingleExpressionContext rightContext = singleExpressionAt(1);
                        Preconditions2.checkNotNull(rightContext, "singleExpression(...)");
                        Object right = expressionVisitor.visit(rightContext);
                        // Returns left when it is truthy, otherwise right; for example a falsy 0
                        // with right 5 gives 5.
                        return (T) (!expressionVisitor.delegate.valueConverter.isTruthy(left) ? right : left);
                    }
                    return (T) parseTreeVisitor.visitChildren(this);
                // Member dot access is handed to the visitor's visitMemberDotExpression rather
                // than evaluated here.
                case 14:
                    return parseTreeVisitor instanceof JsLiteVisitor ? (T) ((JsLiteVisitor) parseTreeVisitor).visitMemberDotExpression(this) : (T) parseTreeVisitor.visitChildren(this);
                // Index access: the target is evaluated, then the bracketed argument list, which
                // must give a sequence of exactly one key.
                case 15:
                    if (parseTreeVisitor instanceof JsLiteVisitor) {
                        ExpressionVisitor expressionVisitor = (ExpressionVisitor) ((JsLiteVisitor) parseTreeVisitor);
                        SingleExpressionContext targetContext = singleExpression();
                        Preconditions2.checkNotNull(targetContext, "singleExpression(...)");
                        Object target = expressionVisitor.visit(targetContext);
                        ArgumentListContext argumentListContext = (ArgumentListContext) getRuleContext(ArgumentListContext.class, 0);
                        Preconditions2.checkNotNull(argumentListContext, "expressionSequence(...)");
                        // The bracket contents are visited as a whole, so index is the argument
                        // list's value, not the key itself.
                        Object index = expressionVisitor.visit(argumentListContext);
                        JsLiteVisitorDelegate delegate = expressionVisitor.delegate;
                        delegate.getClass();
                        Sequence indexSequence = b0_2.P(index);
                        // A missing sequence, or a toList result of null, falls through to the
                        // exception after this block.
                        if (indexSequence != null) {
                            List indices = SequencesKt.toList(indexSequence);
                            if (indices != null) {
                                // More than one key, or none, is thrown as unsupported, so a[1, 2]
                                // fails even though it parses.
                                if (indices.size() != 1) {
                                    throw new UnsupportedOperationException("visitMemberIndexExpression expecting 1 index but got " + indices.size());
                                }
                                Object key = indices.get(0);
                                // Indexing null is thrown as a lookup error naming the key, before
                                // any lookup is tried.
                                if (target == null) {
                                    JGOJsLookupError.Companion.getClass();
                                    throw new JGOJsLookupError("Cannot read properties of null (reading '" + key + "')");
                                }
                                // The key is always looked up by its string form. For example, an
                                // index of 0, or of 0.0, is looked up as "0".
                                String name = String.valueOf(b0_2.Q(key));
                                try {
                                    // Lets the checked lookup error be caught below.
                                    if (false) {
                                        throw (JGOJsLookupError) null;
                                    }
                                    return (T) delegate.treeObjectLookup.lookup(target, name, delegate.context);
                                } catch (JGOJsLookupError e) {
                                    JGOJsLookupError.Companion.getClass();
                                    delegate.handleError(new JGOJsLookupError("Index '" + name + "' not found on " + target));
                                    return null;
                                }
                            }
                        }
                        // Reached when the index value gave no sequence at all.
                        throw new UnsupportedOperationException("visitMemberIndexExpression expected index sequence but got " + index);
                    }
                    return (T) parseTreeVisitor.visitChildren(this);
                // Multiplicative expression: the operator text is one of "*", "/" and "%", and
                // operand types are checked in order, an Arithmetic left, then a Money right, a
                // Distance right, Double or String, Float, and finally long.
                case 16:
                    if (parseTreeVisitor instanceof JsLiteVisitor) {
                        ExpressionVisitor expressionVisitor = (ExpressionVisitor) ((JsLiteVisitor) parseTreeVisitor);
                        SingleExpressionContext leftContext = singleExpressionAt(0);
                        Preconditions2.checkNotNull(leftContext, "singleExpression(...)");
                        Object left = expressionVisitor.visit(leftContext);
                        SingleExpressionContext rightContext = singleExpressionAt(1);
                        Preconditions2.checkNotNull(rightContext, "singleExpression(...)");
                        Object right = expressionVisitor.visit(rightContext);
                        String text = getChild(1).getText();
                        Preconditions2.checkNotNull(text, "getText(...)");
                        JsLiteVisitorDelegate delegate = expressionVisitor.delegate;
                        delegate.getClass();
                        // An Arithmetic left keeps its own type: the right side is turned into a
                        // double factor and the value's div, times or rem method gives the result.
                        if (left instanceof Arithmetic) {
                            ValueOperations.Companion.getClass();
                            double factor = ValueCoercions.toDouble(right);
                            // For one-character strings Java's hashCode is the character code, so
                            // 37 is "%", 42 is "*" and 47 is "/"; equals confirms the match after
                            // the hash check.
                            int hashCode = text.hashCode();
                            if (hashCode != 37) {
                                if (hashCode != 42) {
                                    if (hashCode == 47 && text.equals("/")) {
                                        return (T) ((Arithmetic) left).div(factor);
                                    }
                                } else if (text.equals("*")) {
                                    return (T) ((Arithmetic) left).times(factor);
                                }
                            } else if (text.equals("%")) {
                                return (T) ((Arithmetic) left).rem(factor);
                            }
                            // Unknown operators are thrown in this branch and the next four, but
                            // only reported in the long branch.
                            throw new UnsupportedOperationException(t_2.p("Unknown multiplicative op: '", text, '\''));
                        }
                        // A Money on the right takes the currency of that Money, and the left side
                        // is used as a plain number.
                        if (right instanceof Money) {
                            ValueOperations.Companion.getClass();
                            double leftValue = ValueCoercions.toDouble(left);
                            Money money = (Money) right;
                            double amount = money.amount.doubleValue();
                            Money.Companion.getClass();
                            int hashCode = text.hashCode();
                            if (hashCode != 37) {
                                if (hashCode != 42) {
                                    if (hashCode == 47 && text.equals("/")) {
                                        // The number divided is left and the divisor is the Money
                                        // amount, so 10 / Money(4) gives Money 2.5 in the same
                                        // currency.
                                        return (T) new Money(Double.valueOf(leftValue / amount), money.currency);
                                    }
                                } else if (text.equals("*")) {
                                    return (T) new Money(Double.valueOf(leftValue * amount), money.currency);
                                }
                            } else if (text.equals("%")) {
                                return (T) new Money(Double.valueOf(leftValue % amount), money.currency);
                            }
                            throw new UnsupportedOperationException(t_2.p("Unknown multiplicative op: '", text, '\''));
                        }
                        // A Distance on the right works the same way, keeping that Distance's
                        // unit, for example 2 * Distance(3) gives Distance 6 in the same unit.
                        if (right instanceof Distance) {
                            ValueOperations.Companion.getClass();
                            double leftValue = ValueCoercions.toDouble(left);
                            Distance distance = (Distance) right;
                            double amount = distance.amount.doubleValue();
                            Distance.Companion.getClass();
                            int hashCode = text.hashCode();
                            if (hashCode != 37) {
                                if (hashCode != 42) {
                                    if (hashCode == 47 && text.equals("/")) {
                                        return (T) new Distance(Double.valueOf(leftValue / amount), distance.unit);
                                    }
                                } else if (text.equals("*")) {
                                    return (T) new Distance(Double.valueOf(leftValue * amount), distance.unit);
                                }
                            } else if (text.equals("%")) {
                                return (T) new Distance(Double.valueOf(leftValue % amount), distance.unit);
                            }
                            throw new UnsupportedOperationException(t_2.p("Unknown multiplicative op: '", text, '\''));
                        }
                        if ((left instanceof Double) || (right instanceof Double) || (left instanceof String) || (right instanceof String)) {
                            ValueOperations.Companion.getClass();
                            double leftValue = ValueCoercions.toDouble(left);
                            double rightValue = ValueCoercions.toDouble(right);
                            int hashCode = text.hashCode();
                            if (hashCode != 37) {
                                if (hashCode != 42) {
                                    if (hashCode == 47 && text.equals("/")) {
                                        return (T) Double.valueOf(leftValue / rightValue);
                                    }
                                } else if (text.equals("*")) {
                                    return (T) Double.valueOf(leftValue * rightValue);
                                }
                            } else if (text.equals("%")) {
                                // Java's % on doubles keeps the sign of the dividend, so -7.0 %
                                // 3.0 gives -1.0; dividing by zero gives Infinity or NaN rather
                                // than throwing.
                                return (T) Double.valueOf(leftValue % rightValue);
                            }
                            throw new UnsupportedOperationException(t_2.p("Unknown multiplicative op: '", text, '\''));
                        }
                        // Float path, taken only when neither side is a Double or String.
                        if ((left instanceof Float) || (right instanceof Float)) {
                            ValueOperations valueOperations = delegate.valueConverter;
                            valueOperations.getClass();
                            float leftValue = ValueOperations.toFloat(left);
                            float rightValue = ValueOperations.toFloat(right);
                            int hashCode = text.hashCode();
                            if (hashCode != 37) {
                                if (hashCode != 42) {
                                    if (hashCode == 47 && text.equals("/")) {
                                        return (T) Float.valueOf(leftValue / rightValue);
                                    }
                                } else if (text.equals("*")) {
                                    return (T) Float.valueOf(leftValue * rightValue);
                                }
                            } else if (text.equals("%")) {
                                return (T) Float.valueOf(leftValue % rightValue);
                            }
                            throw new UnsupportedOperationException(t_2.p("Unknown multiplicative op: '", text, '\''));
                        }
                        ValueOperations.Companion.getClass();
                        // Integer path: both sides must coerce to a non-null Long, otherwise the
                        // result is NaN.
                        Long leftLong = ValueCoercions.toLong(left);
                        if (leftLong != null) {
                            long leftValue = leftLong.longValue();
                            Long rightLong = ValueCoercions.toLong(right);
                            if (rightLong != null) {
                                long rightValue = rightLong.longValue();
                                int hashCode = text.hashCode();
                                if (hashCode != 37) {
                                    if (hashCode != 42) {
                                        if (hashCode == 47 && text.equals("/")) {
                                            // Division converts to double before dividing, so 7 /
                                            // 2 gives the Double 3.5 rather than the Long 3.
                                            return (T) Double.valueOf((double) leftValue / rightValue);
                                        }
                                    } else if (text.equals("*")) {
                                        // Multiplication wraps silently on long overflow.
                                        return (T) Long.valueOf(leftValue * rightValue);
                                    }
                                } else if (text.equals("%")) {
                                    // Long remainder by zero throws ArithmeticException, which
                                    // leaves accept unchanged through the outer catch; 7 % 3 gives
                                    // Long 1.
                                    return (T) Long.valueOf(leftValue % rightValue);
                                }
                                // Here an unknown operator is reported through handleError and
                                // null is returned.
                                delegate.handleError(new UnsupportedOperationException(t_2.p("Unknown multiplicative op: '", text, '\'')));
                                return null;
                            }
                        }
                        // Reached when either side could not be coerced to a Long.
                        return (T) notANumber;
                    }
                    return (T) parseTreeVisitor.visitChildren(this);
                // Logical not: the operand is evaluated and the negated truthiness is returned as
                // a Boolean, for example 0 gives true when 0 is falsy.
                case 17:
                    if (parseTreeVisitor instanceof JsLiteVisitor) {
                        ExpressionVisitor expressionVisitor = (ExpressionVisitor) ((JsLiteVisitor) parseTreeVisitor);
                        SingleExpressionContext operandContext = singleExpression();
                        Preconditions2.checkNotNull(operandContext, "singleExpression(...)");
                        return (T) Boolean.valueOf(!expressionVisitor.delegate.valueConverter.isTruthy(expressionVisitor.visit(operandContext)));
                    }
                    return (T) parseTreeVisitor.visitChildren(this);
                // Both visitor kinds walk the children for this alternative.
                case 18:
                    return parseTreeVisitor instanceof JsLiteVisitor ? (T) ((JsLiteVisitor) parseTreeVisitor).visitChildren(this) : (T) parseTreeVisitor.visitChildren(this);
                // The inner expression's value is returned unchanged, so this node adds no
                // conversion of its own.
                case 19:
                    if (parseTreeVisitor instanceof JsLiteVisitor) {
                        ExpressionVisitor expressionVisitor = (ExpressionVisitor) ((JsLiteVisitor) parseTreeVisitor);
                        SingleExpressionContext innerContext = singleExpression();
                        Preconditions2.checkNotNull(innerContext, "singleExpression(...)");
                        return (T) expressionVisitor.visit(innerContext);
                    }
                    return (T) parseTreeVisitor.visitChildren(this);
                // Relational comparison: the operator text is passed with both values to
                // evaluateRelational, and an IllegalArgumentException from it is reported and
                // yields null.
                case 20:
                    if (parseTreeVisitor instanceof JsLiteVisitor) {
                        ExpressionVisitor expressionVisitor = (ExpressionVisitor) ((JsLiteVisitor) parseTreeVisitor);
                        SingleExpressionContext leftContext = singleExpressionAt(0);
                        Preconditions2.checkNotNull(leftContext, "singleExpression(...)");
                        Object left = expressionVisitor.visit(leftContext);
                        SingleExpressionContext rightContext = singleExpressionAt(1);
                        Preconditions2.checkNotNull(rightContext, "singleExpression(...)");
                        Object right = expressionVisitor.visit(rightContext);
                        String text = getChild(1).getText();
                        Preconditions2.checkNotNull(text, "getText(...)");
                        JsLiteVisitorDelegate delegate = expressionVisitor.delegate;
                        delegate.getClass();
                        try {
                            return (T) Boolean.valueOf(delegate.valueConverter.evaluateRelational(left, text, right));
                        } catch (IllegalArgumentException e) {
                            delegate.handleError(e);
                            return null;
                        }
                    }
                    return (T) parseTreeVisitor.visitChildren(this);
                // Unary minus keeps the operand's numeric type where it can: Double, Long, Float
                // and Integer stay of the same type, so a Long 5 gives Long -5.
                case 21:
                    if (parseTreeVisitor instanceof JsLiteVisitor) {
                        ExpressionVisitor expressionVisitor = (ExpressionVisitor) ((JsLiteVisitor) parseTreeVisitor);
                        SingleExpressionContext operandContext = singleExpression();
                        Preconditions2.checkNotNull(operandContext, "singleExpression(...)");
                        Object operand = expressionVisitor.visit(operandContext);
                        JsLiteVisitorDelegate delegate = expressionVisitor.delegate;
                        delegate.getClass();
                        Object result;
                        if (operand instanceof Double) {
                            result = -((Number) operand).doubleValue();
                        } else if (operand instanceof Long) {
                            result = -((Number) operand).longValue();
                        } else if (operand instanceof Float) {
                            result = -((Number) operand).floatValue();
                        } else if (operand instanceof Integer) {
                            // Integer and long negation wrap, so negating the smallest value gives
                            // that same value back.
                            result = -((Number) operand).intValue();
                        } else if (operand instanceof Boolean) {
                            // Booleans become Integers, true giving -1 and false giving 0.
                            result = -(((Boolean) operand).booleanValue() ? 1 : 0);
                        } else if (operand instanceof Arithmetic) {
                            result = ((Arithmetic) operand).negate();
                        } else {
                            // Anything else goes through b0_2.I: a null from it gives NaN,
                            // otherwise the negated double.
                            Double number = b0_2.I(operand);
                            result = number != null ? -number.doubleValue() : Double.NaN;
                        }
                        return (T) result;
                    }
                    return (T) parseTreeVisitor.visitChildren(this);
                // Any other alternative number converts its operand to a number: Numbers and
                // Arithmetic values are returned unchanged.
                default:
                    if (parseTreeVisitor instanceof JsLiteVisitor) {
                        ExpressionVisitor expressionVisitor = (ExpressionVisitor) ((JsLiteVisitor) parseTreeVisitor);
                        SingleExpressionContext operandContext = singleExpression();
                        Preconditions2.checkNotNull(operandContext, "singleExpression(...)");
                        Object result = expressionVisitor.visit(operandContext);
                        JsLiteVisitorDelegate delegate = expressionVisitor.delegate;
                        delegate.getClass();
                        // Other values go through b0_2.I, with null giving NaN, so the result is
                        // always a Number or Arithmetic.
                        if (!(result instanceof Number) && !(result instanceof Arithmetic)) {
                            Double number = b0_2.I(result);
                            result = number != null ? number.doubleValue() : Double.NaN;
                        }
                        return (T) result;
                    }
                    return (T) parseTreeVisitor.visitChildren(this);
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally; the leading throw only tells the compiler this
            // path ends, and the original throwable is what propagates.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, including checked lookup errors, without declaring it.
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // With type erasure the cast to E does nothing at run time, so the exact object passed in
        // is thrown with its original type and stack trace.
        throw (E) thrown;
    }
}
