/*
 * Serializable login token set, where refresh token and granted scope may be absent.
 */
package com.calreren.sdk.integration.auth0

import kotlinx.serialization.Serializable

@Serializable
internal data class JGOAuth0Credentials(
    val idToken: String,
    val accessToken: String,
    val refreshToken: String?,
    val scope: String?,
    val expiresAt: Long
)
