package com.calreren.sdk.box.params;

import com.calreren.sdk.parsers.ParserState;

/**
 * Something that gives a node attribute's value in a parser state: a NodeAttribute, a constant, or
 * one of the derived providers a box builds in createDefaultParam.
 */
public interface JGOBoxParamProvider {
    Object evaluate(ParserState context);
}
