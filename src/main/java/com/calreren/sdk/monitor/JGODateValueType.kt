/*
 * Date variables convert their values through the context's type converter, and an unset date
 * variable defaults to the time source's current milliseconds since the Unix epoch.
 */
package com.calreren.sdk.monitor

import com.calreren.sdk.infra.JGOTimeSource
import com.calreren.sdk.parsers.ParserState

object JGODateValueType : JGOVariableValueType() {
    override val type: Name get() = Name.DATE

    override fun convert(value: Any?, context: VariableContext): Any? {
        return context.typeConverter.toDate(value, ParserState.EMPTY, context.jobScheduler, null)
    }

    override fun defaultValue(timeSource: JGOTimeSource): Any? {
        return timeSource.millisecondsSinceUnixEpoch
    }
}
