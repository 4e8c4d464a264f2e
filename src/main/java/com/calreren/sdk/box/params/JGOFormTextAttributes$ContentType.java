/*
 * Lists the kinds of content a form text field may hold, from credentials and contact details
 * through address parts to country. NONE means no particular kind.
 */
package com.calreren.sdk.box.params;

public enum JGOFormTextAttributes$ContentType {
    NONE,
    USERNAME,
    CURRENT_PASSWORD,
    PHONE,
    POSTAL_CODE,
    NAME,
    GIVEN_NAME,
    FAMILY_NAME,
    EMAIL,
    FULL_STREET_ADDRESS,
    STREET_ADDRESS_LINE_1,
    STREET_ADDRESS_LINE_2,
    ADDRESS_LOCALITY,
    ADDRESS_REGION,
    COUNTRY;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    public static final JGOFormTextAttributes$ContentType$Companion Companion = new JGOFormTextAttributes$ContentType$Companion();

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
