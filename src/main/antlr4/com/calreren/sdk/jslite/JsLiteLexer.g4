/*
 * Tokens of JsLite, the JavaScript subset that scene attributes are written in. The parse-tree
 * nodes (SingleExpressionAlternative, LiteralContext, ...) read tokens by type, so the order of
 * the rules below fixes those numbers: 37 '...', 38 null, 39 boolean, 40 decimal, 41 hex,
 * 42 octal, 43 identifier, 44 string. JsLiteParser builds the tree from these tokens.
 */
lexer grammar JsLiteLexer;

OpenBracket: '[';
CloseBracket: ']';
OpenParen: '(';
CloseParen: ')';
OpenBrace: '{';
CloseBrace: '}';
Comma: ',';
QuestionMark: '?';
Colon: ':';
Dot: '.';
Plus: '+';
Minus: '-';
BitNot: '~';
Not: '!';
Multiply: '*';
Divide: '/';
Modulus: '%';
RightShiftArithmetic: '>>';
LeftShiftArithmetic: '<<';
RightShiftLogical: '>>>';
LessThan: '<';
MoreThan: '>';
LessThanEquals: '<=';
GreaterThanEquals: '>=';
Equals_: '==';
NotEquals: '!=';
IdentityEquals: '===';
IdentityNotEquals: '!==';
BitAnd: '&';
BitXOr: '^';
BitOr: '|';
And: '&&';
Or: '||';
ARROW: '=>';
SemiColon: ';';
Assign: '=';
Ellipsis: '...';
NullLiteral: 'null';
BooleanLiteral: 'true' | 'false';
DecimalLiteral
    : DecimalIntegerLiteral ('.' [0-9]*)? ExponentPart?
    | '.' [0-9]+ ExponentPart?
    ;
HexIntegerLiteral: '0' [xX] [0-9a-fA-F]+;
OctalIntegerLiteral: '0' [0-7]+;
Identifier: [a-zA-Z_$] [a-zA-Z0-9_$]*;
StringLiteral
    : '"' (~["\\\r\n] | '\\' .)* '"'
    | '\'' (~['\\\r\n] | '\\' .)* '\''
    ;
WhiteSpaces: [ \t\r\n\u000B\u000C\u00A0]+ -> skip;

fragment DecimalIntegerLiteral: '0' | [1-9] [0-9]*;
fragment ExponentPart: [eE] [+-]? [0-9]+;
