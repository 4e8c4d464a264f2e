/*
 * Analytics extension base that adds only a shared companion instance, created at class load.
 */
package com.calreren.sdk.integration.braze;

import com.calreren.sdk.report.JGOAnalyticsExtension;

import braze.BrazeCompanion;

public abstract class JGOBrazeExtension extends JGOAnalyticsExtension {
    public static final BrazeCompanion Companion = new BrazeCompanion();
}
