/*
 * Namespace classes whose only content is the error severity levels.
 */
package com.calreren.sdk.infra

public class JGOLogger {
    public class ReportedError {
        public enum class Severity {
            FATAL,
            ERROR,
            CONTENT,
            DEBUG,
        }
    }
}
