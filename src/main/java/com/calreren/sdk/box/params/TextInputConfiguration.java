/*
 * Holds the settings for a text input as an immutable value compared and hashed by all six fields:
 * keyboard type, capitalization, content type, password flag, allowed characters and optional
 * maximum length. Default gives the baseline of a standard keyboard, no capitalization, no content
 * type, not a password, empty allowed characters and a null maxLength.
 */
package com.calreren.sdk.box.params;

import java.util.Objects;

public final class TextInputConfiguration {
    public static final TextInputConfigurationCompanion Companion = new TextInputConfigurationCompanion();
    /**
     * Built once when the class loads; allowedChars is "" rather than null here, while maxLength
     * is null.
     */
    public static final TextInputConfiguration Default = new TextInputConfiguration(
            JGOFormTextAttributes$KeyboardType.DEFAULT,
            JGOFormTextAttributes$Capitalization.CAPITALIZATION_NONE,
            JGOFormTextAttributes$ContentType.NONE,
            false,
            "",
            null);
    public final JGOFormTextAttributes$KeyboardType keyboardType;
    public final JGOFormTextAttributes$Capitalization capitalizationType;
    public final JGOFormTextAttributes$ContentType contentType;
    public final boolean isPassword;
    public final String allowedChars;
    public final Integer maxLength;

    public TextInputConfiguration(JGOFormTextAttributes$KeyboardType keyboardType,
            JGOFormTextAttributes$Capitalization capitalizationType, JGOFormTextAttributes$ContentType contentType,
            boolean isPassword, String allowedChars, Integer maxLength) {
        this.keyboardType = keyboardType;
        this.capitalizationType = capitalizationType;
        this.contentType = contentType;
        this.isPassword = isPassword;
        this.allowedChars = allowedChars;
        this.maxLength = maxLength;
    }

    @Override
    public final int hashCode() {
        // Follows the usual chain of multiplying by 31 over the fields in declaration order; enum
        // constants hash by identity, so the result can differ between runs.
        int result = keyboardType.hashCode() * 31;
        result = (capitalizationType.hashCode() + result) * 31;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        result = ((contentType.hashCode() + result) * 31 + (isPassword ? 1231 : 1237)) * 31;
        // The allowedChars step is handed to androidx.compose.foundation.lazy.grid.t_2.h together
        // with the running result and 31.
        result = androidx.compose.foundation.lazy.grid.t_2.h(allowedChars, result, 31);
        // A null maxLength adds 0, so a null maxLength and a maxLength of 0 hash the same, though
        // equals still tells them apart.
        return result + (maxLength == null ? 0 : maxLength.hashCode());
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TextInputConfiguration)) {
            return false;
        }
        TextInputConfiguration other = (TextInputConfiguration) o;
        // Enum fields are compared by reference, which is enough because each enum constant is a
        // single instance.
        if (keyboardType != other.keyboardType) {
            return false;
        }
        if (capitalizationType != other.capitalizationType) {
            return false;
        }
        if (contentType != other.contentType) {
            return false;
        }
        if (isPassword != other.isPassword) {
            return false;
        }
        // allowedChars and maxLength go through Objects.equals, so two nulls match.
        if (!Objects.equals(allowedChars, other.allowedChars)) {
            return false;
        }
        if (!Objects.equals(maxLength, other.maxLength)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        // Prints the label JGOTextInputConfiguration rather than the class's own name.
        return "JGOTextInputConfiguration(keyboardType=" + keyboardType + ", capitalizationType=" + capitalizationType
                + ", contentType=" + contentType + ", isPassword=" + isPassword + ", allowedChars=" + allowedChars
                + ", maxLength=" + maxLength + ")";
    }
}
