package com.calreren.sdk.report

/**
 * The base of the analytics vendors' extensions (Adobe, AppsFlyer, Braze); none of its members is
 * called.
 */
abstract class JGOAnalyticsExtension
