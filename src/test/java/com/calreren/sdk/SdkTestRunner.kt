package com.calreren.sdk

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.InstrumentationConfiguration

/**
 * Robolectric's runner with the kotlin.* classes loaded in the sandbox too: the SDK's own classes in
 * kotlin packages (such as kotlin.jvm.internal.m_2) name SDK classes, which must come from one loader.
 * Naming this runner as a class not to acquire keeps its sandboxes apart from the plain runner's, since
 * the configurations' equality leaves the packages out.
 */
class SdkTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
            .doNotAcquireClass(SdkTestRunner::class.java)
            .apply { packagesToNotAcquire.remove("kotlin.") }.build()
}
