/*
 * Analytics extension that only declares an adapter obtained through the companion delegate.
 */
package com.calreren.sdk.integration.adobe

import com.calreren.sdk.report.JGOAnalyticsExtension
import kotlinx.coroutines.Deferred

internal abstract class JGOAdobeAnalyticsExtension : JGOAnalyticsExtension()
{
    private val adapter: Deferred<AdobeAnalyticsAdapter> by Companion

    companion object
}
