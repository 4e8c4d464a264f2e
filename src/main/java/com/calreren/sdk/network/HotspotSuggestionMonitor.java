/*
 * Starts hotspot suggestion work as soon as it is built. The main constructor wraps the root box,
 * suggester and logger in a listener task and launches it in the root box's coroutine scope,
 * keeping no state of its own; the options constructor does nothing.
 */
package com.calreren.sdk.network;

import com.calreren.sdk.android.JGOAndroidHotspotSuggester;
import com.calreren.sdk.box.ThreadedRootBox;
import com.calreren.sdk.infra.JGOLogger;
import com.calreren.sdk.ui.Preconditions2;
import com.calreren.sdk.util.CoroutineUtils;

public final class HotspotSuggestionMonitor {
    public HotspotSuggestionMonitor(
            ThreadedRootBox rootBox,
            JGOAndroidHotspotSuggester hotspotSuggester,
            JGOLogger logger) {
        Preconditions2.checkNotNullParameter(logger, "logger");
        JGOHotspotSuggestionListener$1 content = new JGOHotspotSuggestionListener$1(
                rootBox, hotspotSuggester, logger);
        CoroutineUtils.launch(rootBox.coroutineScope, content);
    }

    public HotspotSuggestionMonitor(HotspotSuggestionOptions options) {}
}
