// Stand-in for the Auth0 adapter over the vendor's sign-in SDK (a sign-in service): no login page
// is there, so a login answers cancelled (it throws a CancellationException).
package com.calreren.sdk.integration.auth0

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlin.reflect.KProperty

internal class Auth0Adapter {
    suspend fun login(scope: String): JGOAuth0Credentials = throw CancellationException("Auth0 login cancelled")
}

/** The adapter the extension awaits, ready at once. */
internal operator fun JGOAuth0Extension.Companion.getValue(thisRef: Any?, property: KProperty<*>): Deferred<Auth0Adapter> =
    CompletableDeferred(Auth0Adapter())
