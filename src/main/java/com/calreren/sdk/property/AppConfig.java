package com.calreren.sdk.property;

import android.net.Uri;

import com.calreren.sdk.infra.ActionExtension;
import com.calreren.sdk.infra.ExtensionContext2;
import com.calreren.sdk.ui.Preconditions2;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * What the host app hands JGOApplication.init: the property it is built for, the URI its deep
 * links use, and whether the SDK runs in debug mode.
 */
public final class AppConfig {
    public final JGOProperty property;
    public final Uri uri;
    public final boolean debugMode;
    /** Whether SdkBootstrap builds the USB accessory handler; off unless the host app sets it. */
    public boolean supportUSB;
    /** Whether a replicator builds its replicas again when its data or template changes; on unless the host app turns it off. */
    public boolean liveUpdates = true;
    /** The host app's action extensions, made from the context the SDK gives them; none unless the host app sets it. */
    public Function1<ExtensionContext2, List<ActionExtension>> extensions = context -> Collections.emptyList();

    public AppConfig(JGOProperty property, Uri uri, boolean debugMode) {
        Preconditions2.checkNotNullParameter(property, "property");
        Preconditions2.checkNotNullParameter(uri, "uri");
        this.property = property;
        this.uri = uri;
        this.debugMode = debugMode;
    }
}
