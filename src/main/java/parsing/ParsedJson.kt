package parsing

/** A value decoded from JSON, kept with the JSON text it came from. */
class ParsedJson<T>(@JvmField val value: T, @JvmField val json: String)
