// Stand-in for the certificate-transparency library's transformer (com.babylon, not served): hands
// the raw list on to the served library (com.appmattus), which checks its signature and parses it.
package com.babylon.certificatetransparency.internal.loglist.parser;

import com.appmattus.certificatetransparency.loglist.LogListResult;
import com.babylon.certificatetransparency.loglist.RawLogListResult;

public final class RawLogListToLogListResultTransformer {
    // The served transformer with the log list's signing key, its verifier and its JSON parser.
    private final com.appmattus.certificatetransparency.internal.loglist.parser.RawLogListToLogListResultTransformer served;

    public RawLogListToLogListResultTransformer() {
        java.security.PublicKey key = com.appmattus.certificatetransparency.internal.loglist.GooglePublicKeyKt.getGoogleLogListPublicKey();
        served = new com.appmattus.certificatetransparency.internal.loglist.parser.RawLogListToLogListResultTransformer(key,
                new com.appmattus.certificatetransparency.internal.loglist.parser.LogListVerifier(key),
                new com.appmattus.certificatetransparency.internal.loglist.parser.LogListJsonParserV3());
    }

    public LogListResult transform(RawLogListResult raw) {
        if (raw instanceof RawLogListResult.Success) {
            RawLogListResult.Success success = (RawLogListResult.Success) raw;
            return served.transform(new com.appmattus.certificatetransparency.loglist.RawLogListResult.Success(
                    success.getLogList().getBytes(java.nio.charset.StandardCharsets.UTF_8), success.getSignature()));
        }
        return served.transform(new com.appmattus.certificatetransparency.loglist.RawLogListResult.Failure());
    }
}
