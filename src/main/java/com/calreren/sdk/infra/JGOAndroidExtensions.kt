package com.calreren.sdk.infra

import com.calreren.sdk.actiondata.Action
import com.calreren.sdk.actiondata.ActionRequest
import com.calreren.sdk.box.EmbedType
import functions.ShareAction

/**
 * The extensions registered with the SDK joined as one: an action, embed or share action comes from
 * the first extension that gives one, and web messages go to all of them in order.
 */
class JGOAndroidExtensions @JvmOverloads constructor(
    val context: ExtensionContext2,
    val extensions: List<ActionExtension> = emptyList(),
) : ActionExtension {
    override fun getShareAction(): ShareAction? = extensions.firstNotNullOfOrNull { it.shareAction }

    override fun getAction(arg: ActionRequest): Action? = extensions.firstNotNullOfOrNull { it.getAction(arg) }

    override fun onWebMessage(map: Map<*, *>) = extensions.forEach { it.onWebMessage(map) }

    override suspend fun getEmbed(embedType: EmbedType): Any? {
        for (extension in extensions) {
            extension.getEmbed(embedType)?.let { return it }
        }
        return null
    }
}
