/*
 * Box that embeds another scene. The scene id, content id and params come from the spec, and the
 * built Scene is held in an attribute of its own. The constructor builds that scene from the
 * repository's cached definition for the active property code. A later change of scene id or
 * content id does not rebuild in place; it queues a REPLACE_INCLUDE action. For name lookup and
 * child iteration, the included scene's root box is the only child. The scene is attached when
 * visibility changes and destroyed when this box is disposed or a newer scene replaces it.
 */
package com.calreren.sdk.box;

import com.calreren.sdk.actiondata.JGOActionType;
import com.calreren.sdk.actiondata.JGOCauseType;
import com.calreren.sdk.actiondata.JGOADReplaceInclude;
import com.calreren.sdk.box.params.JGONodeAttributeKey;
import com.calreren.sdk.box.params.JGOTransition;
import com.calreren.sdk.box.params.NodeAttribute;
import com.calreren.sdk.box.params.CoercedValueType;
import com.calreren.sdk.network.models.JGOIncludeBoxModel;
import com.calreren.sdk.parsers.ParserState;
import com.calreren.sdk.persistent.SceneRepository;
import com.calreren.sdk.ui.JGOIncludeBoxViewModel;
import com.calreren.sdk.ui.BindingTarget;
import com.calreren.sdk.ui.TextInputModel;
import com.calreren.sdk.ui.UiHelpers;
import com.calreren.sdk.ui.ViewSupport;
import java.util.Objects;

public final class IncludeBox extends JGOBox implements JGOIncludeBoxViewModel {
    public final NodeAttribute sceneId;
    public final NodeAttribute contentId;
    public final NodeAttribute params2;
    public final NodeAttribute includedScene;
    public JGOTransition transition;

    public IncludeBox(BoxParameters params) {
        super(params);
        JGOIncludeBoxModel spec = (JGOIncludeBoxModel) params.spec;
        com.google.android.gms.wearable.internal.h0_2 stringType = com.google.android.gms.wearable.internal.h0_2.c;
        sceneId = createParam(spec.getInclude(), JGONodeAttributeKey.BOX_INCLUDE, stringType, null);
        contentId = createParam(spec.getIncludeContentId(), JGONodeAttributeKey.BOX_INCLUDE_CONTENTID, stringType, null);
        params2 = createParam(spec.getIncludeParams(), JGONodeAttributeKey.BOX_INCLUDE_PARAMS,
                com.calreren.sdk.box.params.MapValueType.INSTANCE, null);
        // The coercion keeps Scene instances and turns any other value into null, so the attribute
        // holds either a scene or nothing.
        CoercedValueType sceneType = new CoercedValueType(null,
                value -> value instanceof Scene ? value : null);
        includedScene = new NodeAttribute(this, JGONodeAttributeKey.BOX_INCLUDED_SCENE_INSTANCE, sceneType, null,
                null);
        transition = null;
        // Build the included scene from the cached definition for the active property.
        SceneRepository sceneRepository = this.params.scene.getContext().sceneRepository;
        // createIncludedScene returns null when no scene id resolves, so the attribute may start
        // out empty.
        includedScene.setValue(
                createIncludedScene(sceneRepository.getCachedScene(getSceneId(),
                        sceneRepository.getPropertyManager().getActivePropertyCode())),
                false, false);
    }

    /**
     * Accepts null so callers can pass the current scene without checking first.
     */
    public static void disposeScene(Scene scene) {
        if (scene != null) {
            scene.destroy();
        }
    }

    @Override
    public final void onBooleanAttributeChanged(JGONodeAttributeKey key, boolean value) {
        switch (key) {
            case BOX_INCLUDE:
            case BOX_INCLUDE_CONTENTID:
                {
                    // Nothing is queued when getSceneId gives null. Otherwise the replacement
                    // destination combines the current scene id and content id, so a change to
                    // either one triggers a reload.
                    SceneId id = getSceneId();
                    if (id != null) {
                        params.scene.getContext().actionQueue.dispatch(JGOActionType.REPLACE_INCLUDE,
                                new JGOADReplaceInclude(JGOCauseType.CT_UNKNOWN,
                                        UiHelpers.createDestination(id, getContentId(), null, null), this, this));
                    }
                    break;
                }
            default:
                super.onBooleanAttributeChanged(key, value);
                break;
        }
    }

    @Override
    public final void onVisibilityChanged() {
        // Only an existing included scene is attached; with none, the call does nothing.
        Scene scene = getIncludedScene();
        if (scene != null) {
            scene.attach();
        }
    }

    @Override
    public final JGOBox findChildByName(ParserState context, String name) {
        // Only the included scene's root is compared, by Objects.equals, so a null name matches a
        // root whose name is null; deeper boxes are not searched.
        Scene scene = (Scene) includedScene.evaluate(context);
        JGOBox child = null;
        if (scene != null) {
            JGOBox root = scene.getRootBox();
            if (root != null && Objects.equals(root.name, name)) {
                child = root;
            }
        }
        return child;
    }

    @Override
    public final void bindView(BindingTarget view) {
        // The cast throws ClassCastException for any view that is not a TextInputModel.
        TextInputModel includeView = (TextInputModel) view;
        ViewSupport.attachView(this, includeView);
    }

    @Override
    public final void dispose() {
        // Without this guard a second dispose would destroy the included scene again.
        if (disposed) {
            return;
        }
        // The included scene is destroyed before the base disposal runs.
        disposeScene(getIncludedScene());
        super.dispose();
    }

    public final SceneId getSceneId() {
        String value = (String) sceneId.evaluateIfNeeded();
        return JGOSceneId$Companion.fromString(value);
    }

    public final ContentId getContentId() {
        String value = (String) contentId.evaluateIfNeeded();
        return JGOContentId$Companion.fromString(value);
    }

    public final Scene getIncludedScene() {
        return (Scene) includedScene.evaluateIfNeeded();
    }

    /**
     * The new scene is created before the previous one is destroyed. When the scene id is null,
     * the method returns before disposal, so the old scene stays alive. Storing the result is left
     * to the caller.
     */
    public final Scene createIncludedScene(SceneTemplate sceneDefinition) {
        SceneId id = getSceneId();
        if (id == null) {
            return null;
        }
        ContentId content = getContentId();
        Scene scene = new Scene(sceneDefinition, id, content, params.scene.getContext(), this);
        disposeScene(getIncludedScene());
        return scene;
    }

    @Override
    public final kotlin.sequences.Sequence iterateChildren(ParserState context, boolean includeHiddenChildren,
            boolean includeUnrenderedChildren) {
        // The two flags do not affect the result: it is either the root alone or empty.
        Scene scene = (Scene) includedScene.evaluate(context);
        if (scene != null) {
            JGOBox root = scene.getRootBox();
            if (root != null) {
                return kotlin.sequences.SequencesKt.sequenceOf(new JGOBox[]{root});
            }
        }
        return kotlin.sequences.SequencesKt.sequenceOf();
    }

    @Override
    public final NodeAttribute getAttributeParam(JGONodeAttributeKey key) {
        NodeAttribute attribute;
        switch (key) {
            case BOX_INCLUDE:
                attribute = sceneId;
                break;
            case BOX_INCLUDE_CONTENTID:
                attribute = contentId;
                break;
            case BOX_INCLUDED_SCENE_INSTANCE:
                attribute = includedScene;
                break;
            case BOX_INCLUDE_PARAMS:
                attribute = params2;
                break;
            default:
                attribute = super.getAttributeParam(key);
                break;
        }
        return attribute;
    }
}
