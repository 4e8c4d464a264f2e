package com.calreren.sdk.assets;

import android.app.Application;
import android.content.Context;

import com.calreren.sdk.network.JGOEagerFileCache$Scope;
import com.calreren.sdk.network.Resource;
import com.calreren.sdk.ui.Preconditions2;

public final class RawResourceResolver implements AssetResolver {
    public final Application app;

    public RawResourceResolver(Application app) {
        Preconditions2.checkNotNullParameter(app, "app");
        this.app = app;
    }

    @Override
    public String resolveRawUri(String name, JGOEagerFileCache$Scope scope) {
        Preconditions2.checkNotNullParameter(name, "name");
        Preconditions2.checkNotNullParameter(scope, "scope");
        Context context = this.app;
        Preconditions2.checkNotNullParameter(context, "context");
        Resource rawResource;
        // Blank names skip the lookup and return null.
        if (!kotlin.text.StringsKt.isBlank(name)) {
            // Raw resources are looked up by their name without the file extension
            int dot = kotlin.text.StringsKt.lastIndexOf(name, ".", kotlin.text.StringsKt.getLastIndex(name), false);
            if (dot != -1) {
                name = name.substring(0, dot);
                Preconditions2.checkNotNullExpressionValue(name, "substring(...)");
            }
            int identifier = context.getApplicationContext().getResources().getIdentifier(name, "raw", context.getPackageName());
            // getIdentifier returns 0 when no resource matches, which gives null here.
            if (identifier != 0) {
                rawResource = new Resource(identifier, name);
            } else {
                rawResource = null;
            }
        } else {
            rawResource = null;
        }
        if (rawResource != null) {
            return "rawresource:///" + rawResource.id;
        }
        return null;
    }
}
