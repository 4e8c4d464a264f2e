package com.calreren.sdk.box;

import java.util.Set;

/**
 * The query keys that a scene request consumes itself; the other keys of the URI are handed on as
 * its params.
 */
public final class SceneRequestKeys {
    public static final Set<String> RESERVED = Set.of("sceneId", "sceneid", "contentId", "contentid", "report",
            "smsKeyword", "data", "back");

    private SceneRequestKeys() {
    }
}
