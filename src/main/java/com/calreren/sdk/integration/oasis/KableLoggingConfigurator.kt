/*
 * Stateless singleton that fills an e_2 logging setup with a from b0_2.s, the warnings level and
 * the multiline format.
 */
package com.calreren.sdk.integration.oasis

import com.bugsnag.android.b0_2
import com.juul.kable.logs.Logging.Format
import com.juul.kable.logs.Logging.Level
import h8.e_2

internal object KableLoggingConfigurator : (e_2) -> Unit {

    override fun invoke(config: e_2) {
        config.a = b0_2.s
        config.b = Level.Warnings
        config.c = Format.Multiline
    }
}
