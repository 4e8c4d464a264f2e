package functions

/** A value supplied on demand: the decompiled name of Kotlin's () -> T. */
typealias Supplier<T> = () -> T
