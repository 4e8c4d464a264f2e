package com.calreren.sdk.infra;

/** The logger's configuration; it has no settings yet. */
public final class JGOLogConfig {
    public static final JGOLogConfig Companion = new JGOLogConfig();
}
