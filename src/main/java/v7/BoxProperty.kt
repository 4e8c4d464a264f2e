package v7

import kotlinx.serialization.Serializable

/**
 * A box or action property as the scene JSON gives it, kept as a plain value (String, Boolean,
 * Long, Double, Map, List or null). Java-serializable, as the stores made by PersistentStore2
 * keep their values.
 */
@Serializable(with = BoxPropertySerializer::class)
class BoxProperty(@JvmField val value: Any?) : java.io.Serializable {
    override fun equals(other: Any?) = other is BoxProperty && other.value == value
    override fun hashCode() = value?.hashCode() ?: 0
    override fun toString() = "BoxProperty($value)"
}
