package com.calreren.sdk

/** The host app's sign-in, handed to JGOApplication.init; the SDK calls none of its members. */
interface LoginProvider
