/*
 * Looks up the scene named by the first parameter in the active property, invalidates just that
 * scene in its own property, and then clears the action monitor's entries and history; an unknown
 * scene changes nothing. The second parameter only appears in toString.
 */
package com.calreren.sdk.actiondata

internal class JGOADRefreshScene(
    private val params: ActionRequest,
) : Action {
    override suspend fun perform(context: ActionContext) {
        val sceneId = kotlin.jvm.internal.m_2.y0(params.forIndex(0))
        context.sceneRepository
            .retrieveForActiveProperty(sceneId)
            ?.let { scene ->
                context.sceneRepository.invalidate(
                    scene.propertyCode,
                    setOf(scene.sceneId),
                )
                context.actionMonitor.entries.clear()
                context.actionMonitor.history.clear()
            }
    }

    override fun toString(): String =
        "REFRESH_SCENE>tId=${kotlin.jvm.internal.m_2.y0(params.forIndex(0))},cId=${kotlin.jvm.internal.m_2.g0(params.forIndex(1))}"
}
