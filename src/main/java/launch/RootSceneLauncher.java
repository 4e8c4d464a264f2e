package launch;

import com.calreren.sdk.infra.ActionDispatcher;
import com.calreren.sdk.infra.JGOLogger;
import com.calreren.sdk.infra.JGOSceneRoot;
import com.calreren.sdk.network.JGOSceneDownloader;
import com.calreren.sdk.persistent.SceneRepository;
import com.calreren.sdk.ui.JGOTray;
import com.calreren.sdk.ui.tasks.TaskExecutor;

/**
 * The root-scene launcher that the container hands the extensions, the prefetch queue and the
 * lifecycle; none of its members is called.
 */
public final class RootSceneLauncher {
    public RootSceneLauncher(TaskExecutor executor, JGOSceneRoot sceneRoot, JGOSceneDownloader sceneDownloader,
            SceneRepository sceneRepository, ActionDispatcher actionDispatcher, JGOLogger logger, JGOTray tray) {
    }
}
