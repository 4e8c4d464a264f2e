package scenes;

import com.calreren.sdk.box.params.SceneData;

import java.util.Objects;

/**
 * Scene identity shared by the scene data kinds: two scenes are the same scene when template,
 * content and parameters match (the transition only says how the scene is shown).
 */
public final class SceneExtensions {
    private SceneExtensions() {
    }

    public static boolean isEquivalentScene(SceneData scene, SceneData other) {
        return Objects.equals(scene.getTemplateId(), other.getTemplateId())
                && Objects.equals(scene.getContentId(), other.getContentId())
                && Objects.equals(scene.getParams(), other.getParams());
    }

    /** The template id, followed by "/" and the content id when there is one. */
    public static String describeScene(SceneData scene) {
        return scene.getContentId() == null ? String.valueOf(scene.getTemplateId())
                : scene.getTemplateId() + "/" + scene.getContentId();
    }
}
