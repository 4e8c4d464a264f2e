package com.calreren.sdk;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric, with kotlin.jvm.internal.m_2 loaded in the sandbox: it is the project's own class under an R8 name,
 * and names project classes, while Robolectric leaves every kotlin.* class to the app class loader.
 */
public class SdkTestRunner extends RobolectricTestRunner {
    public SdkTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        InstrumentationConfiguration.Builder b = new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method));
        return new InstrumentationConfiguration(b.classNameTranslations, b.interceptedMethods, b.instrumentedPackages,
                b.instrumentedClasses, b.classesToNotAcquire, b.packagesToNotAcquire, b.classesToNotInstrument,
                b.packagesToNotInstrument, b.classesToNotInstrumentRegex) {
            @Override
            public boolean shouldAcquire(String name) {
                return name.equals("kotlin.jvm.internal.m_2") || super.shouldAcquire(name);
            }

            @Override
            public boolean equals(Object other) {
                return other != null && other.getClass() == getClass() && super.equals(other);
            }

            @Override
            public int hashCode() {
                return super.hashCode() + 1;
            }
        };
    }
}
