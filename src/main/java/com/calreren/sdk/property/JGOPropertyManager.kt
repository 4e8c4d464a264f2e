package com.calreren.sdk.property

/** Knows which property (venue) the SDK shows now. */
class JGOPropertyManager(var activePropertyCode: PropertyCode)
