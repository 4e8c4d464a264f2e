/*
 * Analytics extension base that adds only a shared companion instance, created when the class
 * loads.
 */
package com.calreren.sdk.integration.appsflyer;

import com.calreren.sdk.report.JGOAnalyticsExtension;

import appsflyer.AppsFlyerCompanion;

public abstract class JGOAppsFlyerExtension extends JGOAnalyticsExtension {
    public static final AppsFlyerCompanion Companion = new AppsFlyerCompanion();
}
