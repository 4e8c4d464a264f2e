package com.calreren.sdk.integration.egiftify;

/**
 * The companion of JGOEGiftifyAdapter$UIFlow; it holds no members.
 */
public final class UIFlowCompanion {
}
