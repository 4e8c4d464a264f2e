package com.calreren.sdk.actiondata

/** The parameters of a root-scene replacement (NavigationAction, DynamicParams), by index. */
class JGOADReplaceRootScene {
    companion object {
        enum class ParamIndex { SCENE_ID, CONTENT_ID, TRANSITION, PARAMS, POP }
    }
}
