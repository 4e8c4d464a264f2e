package com.calreren.sdk.infra;

/**
 * One component a format's style options may name: its JSON key and value (as in "month": "short")
 * and the ICU skeleton letters that write it.
 */
public interface DateTimeComponent {
    String getJsonKey();

    String getJsonValue();

    String getSkeleton();
}
