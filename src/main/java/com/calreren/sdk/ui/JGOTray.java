/*
 * Keeps one root scene for a tray together with its width and edge, and passes a view model built
 * from it to viewModelFlow. The open state lives both in the repository variable isTrayOpen,
 * created with false, and in isTrayOpenFlow; setTrayOpen updates the two together. setRootScene
 * destroys any earlier scene, applies a new width or edge when given and then rebuilds the view
 * model. destroy clears the scene and marks the tray closed.
 */
package com.calreren.sdk.ui;

import com.calreren.sdk.android.LifecycleDispatcher;
import com.calreren.sdk.box.JGOVariableRepository;
import com.calreren.sdk.box.Scene;
import com.calreren.sdk.infra.JGOLogger;
import com.calreren.sdk.infra.LifecycleEvents;
import com.calreren.sdk.monitor.BooleanVariableType;
import com.calreren.sdk.monitor.JGOVariable;
import com.calreren.sdk.report.EventReporter;
import com.calreren.sdk.util.CoroutineUtils;

public final class JGOTray {
    public static final TrayCompanion Companion = new TrayCompanion();
    public final EventReporter reporter;
    public final JGOLogger logger;
    public final JGOVariable isTrayOpen;
    public Scene rootScene;
    public final kotlinx.coroutines.flow.v0_2 isTrayOpenFlow;
    public JGOTray$Edge edge;
    public float width;
    public final kotlinx.coroutines.flow.v0_2 viewModelFlow;

    public JGOTray(EventReporter reporter, LifecycleEvents lifecycleEvents, JGOLogger logger, JGOVariableRepository variableRepository) {
        this.reporter = reporter;
        this.logger = logger;

        this.isTrayOpen = JGOVariableRepository.createInstanceVariable(variableRepository, "isTrayOpen", BooleanVariableType.instance, Boolean.FALSE);

        lifecycleEvents.registerLifecycle(new LifecycleDispatcher(this, 9));

        this.isTrayOpenFlow = kotlinx.coroutines.flow.j_2.c(Boolean.FALSE);
        this.edge = JGOTray$Edge.LEFT;
        // Defaults kept until setRootScene is given a width or an edge.
        this.width = 200f;

        this.viewModelFlow = kotlinx.coroutines.flow.j_2.c(null);
    }

    public final void destroy() {
        JGOLogger.verbose(logger, "JGOTray", () -> "destroyRootScene");
        Scene scene = this.rootScene;
        if (scene != null) {
            scene.destroy();
        }
        // Clearing the scene passes a null view model on to viewModelFlow before the tray is
        // marked closed.
        updateRootScene(null);
        setTrayOpen(false);
    }

    public final void setTrayOpen(boolean open) {
        Boolean value = open;
        this.isTrayOpenFlow.j(value);
        // The flow and the repository variable receive the same value, so the two records of the
        // open state stay in step.
        this.isTrayOpen.setValue(value, true, true);
    }

    public final void updateRootScene(Scene scene) {
        this.rootScene = scene;
        JGOTraySceneViewModel viewModel;
        // A null scene yields a null view model. Otherwise the scene's root box is built with
        // buildView and the current width and edge are captured, so they have to be set before
        // this call. The callback reports the scene's load time.
        if (scene == null) {
            viewModel = null;
        } else {
            Box rootBox = scene.getRootBox().buildView();
            Preconditions2.checkNotNull(rootBox);
            viewModel = new JGOTraySceneViewModel(rootBox, this.width, this.edge, () -> { scene.reportLoadTime(true); return kotlin.Unit.INSTANCE; });
        }
        this.viewModelFlow.j(viewModel);
    }

    public final void setRootScene(Scene newScene, Float width, JGOTray$Edge edge) {
        Preconditions2.checkNotNullParameter(newScene, "newScene");
        Scene existingScene = this.rootScene;
        if (existingScene != null) {
            existingScene.destroy();
        }
        JGOLogger.verbose(logger, "JGOTray", () -> "setRootScene " + newScene + ", width=" + width + ", edge=" + edge);
        // A null argument keeps the earlier value, so setRootScene(s, null, null) on a fresh tray
        // keeps width 200 and edge LEFT.
        if (width != null) {
            this.width = width;
        }
        if (edge != null) {
            this.edge = edge;
        }

        updateRootScene(newScene);
    }
}
