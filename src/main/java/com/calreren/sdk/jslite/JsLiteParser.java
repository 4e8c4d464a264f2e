/*
 * The constructor lexes the whole text into a token list up front. The methods then walk that list
 * with a single cursor, pos, each consuming the tokens of its rule and attaching rule nodes and
 * terminal tokens as children of the node it builds. singleExpression is the entry for every
 * nested expression: it tries an arrow function first, then the table-driven binary levels, which
 * descend through unary, postfix and primary. Lexer errors throw from the listener while the
 * constructor fills the stream, and parser errors throw from expect and numericLiteral; both
 * messages carry the line, the column and the full text.
 */
package com.calreren.sdk.jslite;

import java.util.List;

import org.antlr.v4.runtime.BaseErrorListener;
import org.antlr.v4.runtime.CharStreams;
import org.antlr.v4.runtime.CommonTokenStream;
import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.RecognitionException;
import org.antlr.v4.runtime.Recognizer;
import org.antlr.v4.runtime.Token;
import org.antlr.v4.runtime.tree.TerminalNodeImpl;

/**
 * Builds the JsLite parse tree of one expression from JsLiteLexer's tokens, by recursive descent
 * in JavaScript's precedence order. Every form of the singleExpression rule becomes a
 * SingleExpressionAlternative with its alternative number (the labels in alphabetical order),
 * except `c ? a : b`, which is a TernaryExpressionContext. A syntax error throws
 * IllegalArgumentException.
 */
public final class JsLiteParser {
    /**
     * Rule indexes that the context classes report from getRuleIndex; the parsing here does not
     * read them.
     */
    public static final int RULE_program = 0, RULE_singleExpression = 1, RULE_arguments = 2, RULE_elementList = 3,
            RULE_expressionSequence = 4, RULE_element = 5, RULE_arrowFunctionParameters = 6,
            RULE_identifierSequence = 7, RULE_arrowFunctionBody = 8, RULE_propertyAccess = 9,
            RULE_identifierName = 10, RULE_arrayLiteral = 11, RULE_objectLiteral = 12, RULE_propertyList = 13,
            RULE_propertyAssignment = 14, RULE_propertyName = 15, RULE_literal = 16, RULE_numericLiteral = 17;

    /**
     * Each number is stored in SingleExpressionAlternative to tell later visitors which
     * singleExpression form a node is; column 0 of BINARY reuses them.
     */
    static final int ADDITIVE = 0, ARGUMENTS = 1, ARRAY_LITERAL = 2, ARROW_FUNCTION = 3, BIT_AND = 4, BIT_NOT = 5,
            BIT_OR = 6, BIT_SHIFT = 7, BIT_XOR = 8, EQUALITY = 9, IDENTIFIER = 10, LITERAL = 11, LOGICAL_AND = 12,
            LOGICAL_OR = 13, MEMBER_DOT = 14, MEMBER_INDEX = 15, MULTIPLICATIVE = 16, NOT = 17, OBJECT_LITERAL = 18,
            PARENTHESIZED = 19, RELATIONAL = 20, UNARY_MINUS = 21, UNARY_PLUS = 22;

    /** Binary levels from the loosest to the tightest: alternative number, then operator tokens. */
    private static final int[][] BINARY = {
            {LOGICAL_OR, JsLiteLexer.Or},
            {LOGICAL_AND, JsLiteLexer.And},
            {BIT_OR, JsLiteLexer.BitOr},
            {BIT_XOR, JsLiteLexer.BitXOr},
            {BIT_AND, JsLiteLexer.BitAnd},
            {EQUALITY, JsLiteLexer.Equals_, JsLiteLexer.NotEquals, JsLiteLexer.IdentityEquals, JsLiteLexer.IdentityNotEquals},
            {RELATIONAL, JsLiteLexer.LessThan, JsLiteLexer.MoreThan, JsLiteLexer.LessThanEquals, JsLiteLexer.GreaterThanEquals},
            {BIT_SHIFT, JsLiteLexer.LeftShiftArithmetic, JsLiteLexer.RightShiftArithmetic, JsLiteLexer.RightShiftLogical},
            {ADDITIVE, JsLiteLexer.Plus, JsLiteLexer.Minus},
            {MULTIPLICATIVE, JsLiteLexer.Multiply, JsLiteLexer.Divide, JsLiteLexer.Modulus},
    };

    /**
     * Kept only to quote the whole expression in syntax error messages.
     */
    private final String text;
    /**
     * fill reads through to the end, so the list always ends with the EOF token, which type(index)
     * and syntaxError clamp to.
     */
    private final List<Token> tokens;
    /**
     * Index of the next token to consume; only token(parent) advances it, one step per call, while
     * look-ahead reads indexes without moving it.
     */
    private int pos;

    public JsLiteParser(String text) {
        this.text = text;
        JsLiteLexer lexer = new JsLiteLexer(CharStreams.fromString(text));
        // Removing the default listener, which only prints, leaves just the throwing one below, so
        // a bad character aborts the parse instead of being skipped.
        lexer.removeErrorListeners();
        lexer.addErrorListener(new BaseErrorListener() {
            @Override
            public void syntaxError(Recognizer<?, ?> recognizer, Object symbol, int line, int column, String msg,
                                    RecognitionException e) {
                // This fires during stream.fill below, so lexing errors come out of the
                // constructor; JGOExpressionParser.parse builds the parser inside its try, so they
                // are reported there as content errors.
                throw new IllegalArgumentException("Syntax error at " + line + ":" + column + " in '" + JsLiteParser.this.text + "': " + msg);
            }
        });
        CommonTokenStream stream = new CommonTokenStream(lexer);
        // Lexes everything now, so every later look-ahead is a plain list index.
        stream.fill();
        this.tokens = stream.getTokens();
    }

    /** Parses the whole text as one expression. */
    public SingleExpressionContext parse() {
        SingleExpressionContext expression = singleExpression();
        // Requires the expression to use up all tokens; without it "a b" would parse as a and drop
        // b silently.
        expect(Token.EOF);
        return expression;
    }

    private SingleExpressionContext singleExpression() {
        // Checked first because an arrow head would otherwise be taken as an identifier or a
        // parenthesized expression and then fail at the arrow or at a comma.
        if (isArrowFunction()) {
            SingleExpressionAlternative alt = alternative(ARROW_FUNCTION);
            ArrowFunctionParametersContext params = child(alt, new ArrowFunctionParametersContext());
            IdentifierSequenceContext names = new IdentifierSequenceContext();
            // The bare form x => ...: the single name goes into the sequence and there are no
            // parentheses.
            if (type() == JsLiteLexer.Identifier) {
                child(params, names);
                token(names);
            } else {
                // Consumes '(' without expect, since isArrowFunction has already seen it.
                token(params);
                child(params, names);
                // isArrowFunction only saw identifiers and commas up to ')', so their order is
                // checked here: (a b) fails with expected ',', while a trailing comma as in (a,)
                // is consumed and the loop then stops.
                while (type() != JsLiteLexer.CloseParen) {
                    token(names, JsLiteLexer.Identifier);
                    if (type() != JsLiteLexer.CloseParen) {
                        token(names, JsLiteLexer.Comma);
                    }
                }
                token(params);
            }
            token(params, JsLiteLexer.ARROW);
            // The body is a full singleExpression, so it can be another arrow or a ternary: x => y
            // => x + y nests the second arrow inside the first body.
            child(child(params, new ArrowFunctionBodyContext()), singleExpression());
            return alt;
        }
        // binary(0) starts at the loosest level, so a ternary's condition can be any binary
        // expression but not an unparenthesized ternary or arrow.
        SingleExpressionContext condition = binary(0);
        if (type() != JsLiteLexer.QuestionMark) {
            return condition;
        }
        // The ternary gets five children in order: condition, '?', the then branch, ':', the else
        // branch.
        TernaryExpressionContext ternary = new TernaryExpressionContext(new SingleExpressionContext());
        child(ternary, condition);
        token(ternary);
        // Both branches restart at singleExpression, so a ? b : c ? d : e groups as a ? b : (c ? d
        // : e).
        child(ternary, singleExpression());
        token(ternary, JsLiteLexer.Colon);
        child(ternary, singleExpression());
        return ternary;
    }

    /** `x =>`, `() =>` or `(a, b) =>` ahead. */
    private boolean isArrowFunction() {
        if (type() == JsLiteLexer.Identifier) {
            // One token of look-ahead; at the last token type clamps to EOF, so a lone identifier
            // gives false.
            return type(pos + 1) == JsLiteLexer.ARROW;
        }
        if (type() != JsLiteLexer.OpenParen) {
            return false;
        }
        // Scans ahead with a local index, consuming nothing, only to decide; the parameters are
        // parsed for real afterwards.
        int i = pos + 1;
        while (type(i) == JsLiteLexer.Identifier || type(i) == JsLiteLexer.Comma) {
            i++;
        }
        return type(i) == JsLiteLexer.CloseParen && type(i + 1) == JsLiteLexer.ARROW;
    }

    private SingleExpressionContext binary(int level) {
        // Past the last row the operands are unary expressions, so prefixes, member access and
        // calls bind tighter than every binary operator.
        if (level == BINARY.length) {
            return unary();
        }
        SingleExpressionContext left = binary(level + 1);
        // Left-associative: each operator found at this level takes the tree built so far as its
        // left operand, so 1 - 2 - 3 becomes (1 - 2) - 3.
        while (isOperator(BINARY[level])) {
            SingleExpressionAlternative alt = alternative(BINARY[level][0]);
            child(alt, left);
            token(alt);
            // The right operand is parsed one level tighter, so in a + b * c the product is built
            // first, while a further + is picked up by this loop.
            child(alt, binary(level + 1));
            left = alt;
        }
        return left;
    }

    private boolean isOperator(int[] level) {
        // Starts at 1 because column 0 of each row holds the alternative number, not a token type.
        for (int i = 1; i < level.length; i++) {
            if (type() == level[i]) {
                return true;
            }
        }
        return false;
    }

    private SingleExpressionContext unary() {
        int alternative;
        switch (type()) {
            case JsLiteLexer.Not:
                alternative = NOT;
                break;
            case JsLiteLexer.Minus:
                alternative = UNARY_MINUS;
                break;
            case JsLiteLexer.Plus:
                alternative = UNARY_PLUS;
                break;
            case JsLiteLexer.BitNot:
                alternative = BIT_NOT;
                break;
            default:
                return postfix();
        }
        SingleExpressionAlternative alt = alternative(alternative);
        token(alt);
        // Recurses into unary, so prefixes stack: !-x is NOT over UNARY_MINUS over x. The operand
        // ends up in postfix, so -a.b negates a.b as a whole.
        child(alt, unary());
        return alt;
    }

    private SingleExpressionContext postfix() {
        SingleExpressionContext expression = primary();
        // Member access, indexing and calls chain left to right: a.b[0](c) wraps the identifier in
        // MEMBER_DOT, then MEMBER_INDEX, then ARGUMENTS.
        while (true) {
            SingleExpressionAlternative alt;
            if (type() == JsLiteLexer.Dot) {
                alt = alternative(MEMBER_DOT);
                // The dot form nests the object and the name inside a PropertyAccessContext, while
                // the index and call forms attach the object directly to the alternative.
                PropertyAccessContext access = child(alt, new PropertyAccessContext());
                child(access, expression);
                token(access);
                // Only an identifier may follow the dot; a number or a string there throws.
                token(child(access, new IdentifierNameContext()), JsLiteLexer.Identifier);
            } else if (type() == JsLiteLexer.OpenBracket) {
                alt = alternative(MEMBER_INDEX);
                child(alt, expression);
                token(alt);
                ArgumentListContext sequence = child(alt, new ArgumentListContext());
                // Brackets need at least one expression, with more separated by commas; a[] fails
                // because the first operand finds ']' instead.
                child(sequence, singleExpression());
                while (type() == JsLiteLexer.Comma) {
                    token(sequence);
                    child(sequence, singleExpression());
                }
                token(alt, JsLiteLexer.CloseBracket);
            } else if (type() == JsLiteLexer.OpenParen) {
                alt = alternative(ARGUMENTS);
                child(alt, expression);
                ArgumentsContext arguments = child(alt, new ArgumentsContext());
                token(arguments);
                // Calls use the element list, so f() is allowed and arguments can be spread with
                // ...x.
                elementList(arguments, JsLiteLexer.CloseParen);
                token(arguments, JsLiteLexer.CloseParen);
            } else {
                return expression;
            }
            expression = alt;
        }
    }

    private SingleExpressionContext primary() {
        SingleExpressionAlternative alt;
        switch (type()) {
            case JsLiteLexer.Identifier:
                alt = alternative(IDENTIFIER);
                token(alt);
                return alt;
            case JsLiteLexer.OpenParen:
                alt = alternative(PARENTHESIZED);
                token(alt);
                // The inner part restarts at singleExpression, so a ternary or an arrow fits
                // inside parentheses, and the parentheses keep their own node and tokens.
                child(alt, singleExpression());
                token(alt, JsLiteLexer.CloseParen);
                return alt;
            case JsLiteLexer.OpenBracket: {
                alt = alternative(ARRAY_LITERAL);
                // In this method the last LiteralContext argument is 0 for arrays, 1 for objects
                // and 2 for scalar literals.
                LiteralContext array = child(alt, new LiteralContext(alt, -1, 0));
                token(array);
                elementList(array, JsLiteLexer.CloseBracket);
                token(array, JsLiteLexer.CloseBracket);
                return alt;
            }
            case JsLiteLexer.OpenBrace: {
                alt = alternative(OBJECT_LITERAL);
                LiteralContext object = child(alt, new LiteralContext(alt, -1, 1));
                token(object);
                // An empty object {} gets no PropertyListContext.
                if (type() != JsLiteLexer.CloseBrace) {
                    PropertyListContext properties = child(object, new PropertyListContext());
                    while (type() != JsLiteLexer.CloseBrace) {
                        PropertyExpressionAssignmentContext property =
                                child(properties, new PropertyExpressionAssignmentContext(properties, -1));
                        PropertyNameContext name = child(property, new PropertyNameContext());
                        // A name can be an identifier, a string or a number; any other token goes
                        // to numericLiteral and throws there.
                        if (type() == JsLiteLexer.Identifier) {
                            token(child(name, new IdentifierNameContext()));
                        } else if (type() == JsLiteLexer.StringLiteral) {
                            token(name);
                        } else {
                            numericLiteral(name);
                        }
                        token(property, JsLiteLexer.Colon);
                        child(property, singleExpression());
                        // A comma is needed between properties, but because the loop tests for '}'
                        // first, a trailing comma as in {a: 1,} is accepted.
                        if (type() != JsLiteLexer.CloseBrace) {
                            token(properties, JsLiteLexer.Comma);
                        }
                    }
                }
                token(object, JsLiteLexer.CloseBrace);
                return alt;
            }
            case JsLiteLexer.StringLiteral:
            case JsLiteLexer.BooleanLiteral:
            case JsLiteLexer.NullLiteral:
                alt = alternative(LITERAL);
                token(child(alt, new LiteralContext(alt, -1, 2)));
                return alt;
            default:
                alt = alternative(LITERAL);
                // Any other token is tried as a number, so this is also where a missing operand is
                // reported: "1 +" fails with expected an expression but found the end.
                numericLiteral(child(alt, new LiteralContext(alt, -1, 2)));
                return alt;
        }
    }

    private void numericLiteral(ParserRuleContext parent) {
        int type = type();
        // Decimal, hex and octal integer tokens are the only numeric forms taken.
        if (type != JsLiteLexer.DecimalLiteral && type != JsLiteLexer.HexIntegerLiteral && type != JsLiteLexer.OctalIntegerLiteral) {
            throw syntaxError("expected an expression but found " + describe(tokens.get(pos)));
        }
        // The number's token sits inside a ComputedPropertyNameContext, whose accept hands it to
        // the visitor's parseNumber.
        token(child(parent, new ComputedPropertyNameContext()));
    }

    /** Elements up to the closing token, each an expression or `...expression`. */
    private void elementList(ParserRuleContext parent, int close) {
        // An empty list, as in [] or f(), adds no ElementListContext.
        if (type() == close) {
            return;
        }
        ElementListContext list = child(parent, new ElementListContext());
        while (type() != close) {
            ElementContext element = child(list, new ElementContext());
            // A spread keeps the Ellipsis token as the element's first child, before its
            // expression.
            if (type() == JsLiteLexer.Ellipsis) {
                token(element);
            }
            child(element, singleExpression());
            // A trailing comma as in [1,] is accepted, but a hole as in [1,,2] fails because the
            // second comma cannot start an expression.
            if (type() != close) {
                token(list, JsLiteLexer.Comma);
            }
        }
    }

    private static SingleExpressionAlternative alternative(int number) {
        // Each alternative wraps a fresh SingleExpressionContext, and the alternative itself is
        // what callers attach to the tree.
        return new SingleExpressionAlternative(new SingleExpressionContext(), number);
    }

    private static <T extends ParserRuleContext> T child(ParserRuleContext parent, T child) {
        // Links both ways, since the parent lists the child and the child points back to the
        // parent for tree walks.
        parent.addChild(child);
        child.setParent(parent);
        return child;
    }

    private void token(ParserRuleContext parent) {
        // Each call follows a type test or expect that rules out EOF, so the cursor never moves
        // past the last token.
        parent.addChild(new TerminalNodeImpl(tokens.get(pos++)));
    }

    private void token(ParserRuleContext parent, int type) {
        expect(type);
        token(parent);
    }

    /**
     * Checks the type without consuming the token; the message names the expected type by the
     * lexer's display name and the found token by describe.
     */
    private void expect(int type) {
        if (type() != type) {
            throw syntaxError("expected " + JsLiteLexer.VOCABULARY.getDisplayName(type) + " but found " + describe(tokens.get(pos)));
        }
    }

    private int type() {
        return type(pos);
    }

    private int type(int index) {
        // Clamps to the last token, EOF, so look-ahead past the end reads EOF rather than failing.
        return tokens.get(Math.min(index, tokens.size() - 1)).getType();
    }

    private static String describe(Token token) {
        // EOF is written as "the end", giving messages such as expected ... but found the end.
        return token.getType() == Token.EOF ? "the end" : "'" + token.getText() + "'";
    }

    private IllegalArgumentException syntaxError(String message) {
        // Clamped like type(), so the position reported is that of the token at the cursor, the
        // one that did not fit.
        Token token = tokens.get(Math.min(pos, tokens.size() - 1));
        return new IllegalArgumentException("Syntax error at " + token.getLine() + ":" + token.getCharPositionInLine()
                + " in '" + text + "': " + message);
    }
}
