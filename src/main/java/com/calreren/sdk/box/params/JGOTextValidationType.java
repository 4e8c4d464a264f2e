package com.calreren.sdk.box.params;

/**
 * jsonValue holds the camelCase spelling, so MINLENGTH maps to "minLength". Validators pass it to
 * their superclass constructor.
 */
public enum JGOTextValidationType {
    MINLENGTH("minLength"),
    MAXLENGTH("maxLength"),
    MINVALUE("minValue"),
    MAXVALUE("maxValue"),
    REQUIRED("required"),
    ALLOWED("allowed"),
    REGEX("regex"),
    MATCHES("matches");

    private static final la.a_2 $ENTRIES = kotlin.enums.a_2.a(values());
    public static final JGOTextValidationType$Companion Companion = new JGOTextValidationType$Companion();
    private final String jsonValue;

    JGOTextValidationType(String jsonValue) {
        this.jsonValue = jsonValue;
    }

    public static la.a_2 getEntries() {
        return $ENTRIES;
    }

    public final String getJsonValue() {
        return this.jsonValue;
    }
}
