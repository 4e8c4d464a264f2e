package deeplink;

import java.util.Set;

/**
 * The query keys of a launch URI that LaunchUriHandler reads itself (the deep link data, the
 * scene to open, the push keyword, the inspector switch); the other keys are the deep link's params.
 */
public final class ReservedUriParams {
    public static final Set<String> KEYS = Set.of("data", "sceneId", "contentId", "smsKeyword", "inspect");

    private ReservedUriParams() {
    }
}
