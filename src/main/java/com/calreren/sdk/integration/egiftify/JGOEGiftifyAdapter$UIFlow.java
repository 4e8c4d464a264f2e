/*
 * Lists the UI flows the adapter can open, grouped by prefix into auth, marketplace, profile,
 * core, survey, loyalty, bucket list and affiliate screens. It also has a cached EnumEntries view
 * and a shared companion.
 */
package com.calreren.sdk.integration.egiftify;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum JGOEGiftifyAdapter$UIFlow {
    AUTH_LOGIN,
    MARKETPLACE_LANDING,
    MARKETPLACE_WALLET,
    MARKETPLACE_PURCHASE_HISTORY,
    MARKETPLACE_GIFT_RECEIVED,
    MARKETPLACE_SHOPPINGCART,
    MARKETPLACE_MY_CONTACTS,
    MARKETPLACE_MY_REMINDERS,
    MARKETPLACE_MY_FAVORITE,
    MARKETPLACE_PLACES_NEAR_ME,
    MARKETPLACE_TICKET_EVENT,
    MARKETPLACE_OFFER_PROMOS,
    MYPROFILE_SETTINGS,
    CORE_DASHBOARD,
    CORE_NOTIFICATION,
    SURVEY_ON_BOARDING,
    LOYALTY_LANDING,
    LOYALTY_CHALLENGE,
    BUCKETLIST_LANDING,
    BUCKETLIST_MY_MONEY,
    AFFILIATE_MARKETPLACE,
    AFFILIATE_OFFER_LIST,
    AFFILIATE_OFFER_DETAIL;

    /**
     * Built once from values(), so getEntries returns the same list on every call, in declaration
     * order starting with AUTH_LOGIN.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final UIFlowCompanion Companion = new UIFlowCompanion();

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    private JGOEGiftifyAdapter$UIFlow() {
    }
}
