package com.calreren.sdk.actiondata

/** Marks the beacon scan calls (the Eddystone scanner's API), which callers opt in to. */
@RequiresOptIn
@Retention(AnnotationRetention.BINARY)
annotation class EIAScanApi
