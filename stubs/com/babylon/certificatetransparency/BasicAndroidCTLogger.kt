// Stand-in for the certificate-transparency library's BasicAndroidCTLogger (com.babylon, not
// served): logs each host's verification result when debugging.
package com.babylon.certificatetransparency

import com.appmattus.certificatetransparency.CTLogger
import com.appmattus.certificatetransparency.VerificationResult

class BasicAndroidCTLogger(private val isDebugMode: Boolean) : CTLogger {
    override fun log(host: String, result: VerificationResult) {
        if (isDebugMode) android.util.Log.i("CertificateTransparency", "$host $result")
    }
}
