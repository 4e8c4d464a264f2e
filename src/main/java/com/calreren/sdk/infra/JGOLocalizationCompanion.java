package com.calreren.sdk.infra;

/**
 * JGOLocalization's companion; none of its members is called.
 */
public final class JGOLocalizationCompanion {
    public static final JGOLocalizationCompanion INSTANCE = new JGOLocalizationCompanion();
}
