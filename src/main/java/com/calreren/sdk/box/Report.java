/*
 * Immutable destination request that carries a report as a JSON string, with equality and hashing
 * based on that string alone.
 */
package com.calreren.sdk.box;

import app.compose.ComposeHelpers;
import com.calreren.sdk.ui.Preconditions2;

public final class Report extends DestinationRequests {
    public final String reportJson;

    public Report(String reportJson) {
        // Null is rejected at construction, so equals and hashCode can read reportJson without
        // null checks.
        Preconditions2.checkParameter(reportJson, "reportJson");
        this.reportJson = reportJson;
    }

    @Override
    public final String toString() {
        // Yields Report(reportJson=...) with the raw JSON inserted unquoted.
        return ComposeHelpers.appendStringChar(new StringBuilder("Report(reportJson="), this.reportJson, ')');
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Report)) {
            return false;
        }
        Report report = (Report) obj;
        return Preconditions2.areEqual(this.reportJson, report.reportJson);
    }

    @Override
    public final int hashCode() {
        return this.reportJson.hashCode();
    }
}
