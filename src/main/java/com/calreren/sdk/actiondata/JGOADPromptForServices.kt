/*
 * Passes the permission collection held in the first parameter to the context's permission prompt;
 * the unchecked cast does not check the element types.
 */
package com.calreren.sdk.actiondata

import com.calreren.sdk.infra.JGOAppPermission

internal class JGOADPromptForServices(
    private val params: ActionRequest,
) : Action {
    override suspend fun perform(context: ActionContext) {
        @Suppress("UNCHECKED_CAST")
        val permissions = kotlin.jvm.internal.m_2.B0(params.forIndex(0)) as Collection<JGOAppPermission>
        context.appPermissions.prompt(permissions)
    }

    override fun toString(): String = "PROMPT_FOR_SERVICES>${params.forIndex(0)}"
}
