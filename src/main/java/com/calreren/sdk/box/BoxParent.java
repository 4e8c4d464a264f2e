package com.calreren.sdk.box;

import com.calreren.sdk.parsers.ParserState;

/**
 * What a box is laid out in: another box, or the screen at the root. Sizes are the content width
 * and height the parent gives the requesting box.
 */
public interface BoxParent {
    float measureWidth(JGOBox requester, ParserState context);

    float measureHeight(JGOBox requester, ParserState context);
}
