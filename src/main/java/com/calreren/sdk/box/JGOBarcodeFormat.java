/*
 * Lists barcode symbologies, each carrying the lowercase hyphenated string used for it in JSON;
 * for example, CODE_128 maps to "code-128". A BarcodeFormatCompanion instance is exposed as
 * Companion.
 */
package com.calreren.sdk.box;

public enum JGOBarcodeFormat {
    QR("qr"),
    CODE_39("code-39"),
    CODE_93("code-93"),
    CODE_128("code-128"),
    UPC_A("upc-a"),
    UPC_E("upc-e"),
    ITF("itf"),
    EAN_8("ean-8"),
    EAN_13("ean-13"),
    PDF_417("pdf-417"),
    CODABAR("codabar"),
    DATA_MATRIX("data-matrix"),
    AZTEC("aztec");

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    public static final BarcodeFormatCompanion Companion = new BarcodeFormatCompanion();
    /**
     * The JSON string differs from name(), so valueOf("code-128") would throw and lookups by JSON
     * string must compare getJsonValue instead.
     */
    private final String jsonValue;

    JGOBarcodeFormat(String jsonValue) {
        this.jsonValue = jsonValue;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getJsonValue() {
        return jsonValue;
    }
}
