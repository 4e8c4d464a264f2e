/*
 * Lists the sharing targets, each with the label shown to users. toString returns that label, so
 * SMS prints as "SMS Text Message" and EMAIL as "Email".
 */
package com.calreren.sdk.android;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum JGOSocialShareChoice
{
    FACEBOOK("Facebook"), 
    TWITTER("Twitter"), 
    EMAIL("Email"), 
    SMS("SMS Text Message");
    
    private static final EnumEntries<JGOSocialShareChoice> $ENTRIES;
    private final String text;
    
    static {
        // The entries list is built once from values() and is returned by getEntries in
        // declaration order.
        $ENTRIES = EnumEntriesKt.enumEntries(values());
    }
    
    private JGOSocialShareChoice(final String text) {
        this.text = text;
    }
    
    public static EnumEntries<JGOSocialShareChoice> getEntries() {
        return JGOSocialShareChoice.$ENTRIES;
    }
    
    public final String getText() {
        return this.text;
    }
    
    @Override
    public String toString() {
        return this.text;
    }
}
