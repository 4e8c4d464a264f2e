/*
 * Exposes scene variables with per-platform overrides. lookupPlatformValue resolves a name against
 * the shared ThreadedRootBox registry and prefers a platform-suffixed variant. subscribe relays
 * each change reported by that registry's dependency tracker to an observer as a change of this
 * source.
 */
package com.calreren.sdk.box;

import com.calreren.sdk.parsers.ParserState;
import com.calreren.sdk.platform.JGOTargetPlatform;
import com.calreren.sdk.ui.Preconditions2;
import com.calreren.sdk.util.Observer;

import java.util.Locale;

public final class PlatformGlobals extends com.calreren.sdk.util.ObservableSource {
    public final ThreadedRootBox sceneGlobals;
    public final JGOTargetPlatform platform;

    public PlatformGlobals(ThreadedRootBox sceneGlobals, JGOTargetPlatform platform) {
        super();
        Preconditions2.checkNotNullParameter(platform, "platform");
        this.sceneGlobals = sceneGlobals;
        this.platform = platform;
    }

    @Override
    public final com.calreren.sdk.util.Cancellable subscribe(Observer observer) {
        // The tracker's payload is dropped; the observer is handed this object instead. The
        // returned handle is the tracker's own subscription.
        return this.sceneGlobals.dependencyTracker.subscribe(data -> observer.observe(this));
    }

    // Prefers the platform-specific variant of the variable (NAME_PLATFORM) over the plain one.
    public final Object lookupPlatformValue(String name) {
        // Locale.ROOT keeps the upper-casing independent of the device language. For name SPEED
        // and platform value tv, the first key tried is SPEED_TV.
        String platformName = this.platform.getValue().toUpperCase(Locale.ROOT);
        Preconditions2.checkNotNullExpressionValue(platformName, "toUpperCase(...)");
        String platformKey = name + "_" + platformName;
        ParserState context = ParserState.EMPTY;
        VariableRegistry registry = this.sceneGlobals;
        Object value = registry.getValueInContext(context, platformKey);
        // Only a null from the suffixed key falls back to the plain name; any non-null value wins.
        return value == null ? registry.getValueInContext(context, name) : value;
    }
}
