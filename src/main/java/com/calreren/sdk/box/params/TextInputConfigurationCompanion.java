package com.calreren.sdk.box.params;

/**
 * TextInputConfiguration's companion; none of its members is called.
 */
public final class TextInputConfigurationCompanion {
}
