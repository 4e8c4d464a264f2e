// Stand-in for zxing-android-embedded's IntentResult (an AAR): the scanned text, null when nothing
// was scanned.
package com.google.zxing.integration.android;

public final class IntentResult {
    private final String contents;

    IntentResult(String contents) {
        this.contents = contents;
    }

    public String getContents() {
        return contents;
    }
}
