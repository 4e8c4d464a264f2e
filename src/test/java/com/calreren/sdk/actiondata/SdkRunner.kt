package com.calreren.sdk.actiondata

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.InstrumentationConfiguration

/**
 * Robolectric's runner, whose sandbox also loads kotlin.jvm.internal.m_2: the project's class in
 * Kotlin's package, which Robolectric leaves to the app's loader, so that the box value types it
 * takes would be loaded twice (a LinkageError as soon as AppContainer builds ScreenMetrics).
 */
class SdkRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method)).run {
            classesToNotAcquire += "(m_2 acquired)"
            object : InstrumentationConfiguration(classNameTranslations, interceptedMethods, instrumentedPackages,
                instrumentedClasses, classesToNotAcquire, packagesToNotAcquire, classesToNotInstrument,
                packagesToNotInstrument, classesToNotInstrumentRegex) {
                override fun shouldAcquire(name: String) = name == "kotlin.jvm.internal.m_2" || super.shouldAcquire(name)
            }
        }
}
