package v7

import kotlinx.serialization.Serializable

/**
 * What a box's press handler in the scene JSON becomes: an action to run. data holds the action's
 * name first, then its parameters as plain values (e.g. ["NAVIGATE", "home"]).
 */
@Serializable(with = ActionHandlerSerializer::class)
class ActionHandler(@JvmField val data: List<Any?>) {
    override fun equals(other: Any?) = other is ActionHandler && other.data == data
    override fun hashCode() = data.hashCode()
    override fun toString() = "ActionHandler($data)"
}
