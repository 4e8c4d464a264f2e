package com.calreren.sdk.infra;

import kotlin.jvm.functions.Function1;

/**
 * The arguments a message format is filled with: named (MapMessageArguments) or positional
 * (ListMessageArguments). fmtTxt and the format special function build them with
 * JsValueHelpers.wrap; AndroidLocalization.formatMessage formats with them.
 */
public abstract class MessageArguments {
    /** The same kind of arguments with each value transformed. */
    public abstract MessageArguments map(Function1 transform);
}
