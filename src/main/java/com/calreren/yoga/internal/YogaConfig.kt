package com.calreren.yoga.internal

/** Yoga's settings as YogaHelpers.log reads them: where log messages go (nowhere by default). */
class YogaConfig {
    @JvmField val logging = Logging()

    class Logging {
        @JvmField var logger: Any? = null
    }
}

/** The config used where none is given. */
object YogaDefaults {
    @JvmField val defaultConfig = YogaConfig()
}
