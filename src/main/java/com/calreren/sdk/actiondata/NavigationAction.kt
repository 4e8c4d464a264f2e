/*
 * Pushes a scene onto the app scene stack, giving a named property a first chance to handle the
 * navigation. The destination comes from the push parameters, with the content id falling back to
 * the source box's scene, and an invalid scene id ends the action. For the CT_TTL cause, the push
 * happens only when the shown scene has the same template and content ids. In that case the
 * stack's top entry is reused when it is equivalent to the destination.
 */
package com.calreren.sdk.actiondata

import com.calreren.sdk.box.JGOBox
import com.calreren.sdk.box.SceneIdChecks
import com.calreren.sdk.box.params.SceneData
import com.calreren.sdk.box.params.SceneDataImpl
import com.calreren.sdk.infra.JGOAppSceneStack
import com.calreren.sdk.infra.v
import com.calreren.sdk.property.PropertyCode

internal class NavigationAction(
    val source: JGOBox?,
    val causeType: JGOCauseType,
    val navParams: ScenePushParams,
    val propertyName: String?
) : Action {
    /**
     * Wraps scene data in static push params, copying the template id, content id and pop count
     * and leaving the other two fields null.
     */
    constructor(
        causeType: JGOCauseType,
        params: SceneDataImpl,
        source: JGOBox? = null,
        propertyName: String? = null,
        pop: Int? = null
    ) : this(
        source,
        causeType,
        ScenePushStaticParams(
            params.templateId,
            params.contentId,
            null,
            pop,
            null
        ),
        propertyName
    )

    override suspend fun perform(context: ActionContext) {
        val broccoli = context
        val property = propertyName
        if (!property.isNullOrBlank()) {
            val property1 = broccoli.propertyManager.getProperty(PropertyCode(property))
            if (property1 == null) {
                // An unknown property is logged and the plain navigation still runs.
                broccoli.logger
                    .error("JGOADNavigation", null) { navigationErrorMessage(this@NavigationAction) }
            } else if (broccoli.clock.handleProperty(
                    property1,
                    navParams.destinationSceneId,
                    navParams.destinationContentId
                )
            ) return

        }
        // A missing or invalid destination scene id ends the action without logging.
        val initialPush = resolveDestination() ?: return
        var destination: SceneData = initialPush
        if (causeType == JGOCauseType.CT_TTL) {
            // With no scene shown at the root, both mismatch checks are skipped and the push goes
            // ahead.
            broccoli.sceneRoot.scene?.let { current ->
                if (current.templateId != destination.templateId) {
                    broccoli.logger
                        .v("JGOADNavigation") { sceneMismatchMessage() }
                    return
                }
                if (current.contentId != destination.contentId) {
                    broccoli.logger
                        .v("JGOADNavigation") { sceneMismatchMessage() }
                    return
                }
            }
            val temp = (broccoli.sceneStack as JGOAppSceneStack).snapshot().lastOrNull()
            if (temp != null && temp.isEquivalentTo(destination)) {
                // Swapping in the top entry pushes that existing instance instead of a new equal
                // SceneDataImpl.
                destination = temp
            }
        }
        // Throws ClassCastException if the scene stack is not a JGOAppSceneStack.
        val item = broccoli.sceneStack as JGOAppSceneStack
        // A missing pop count is passed to push as 0.
        val pops = navParams.pop ?: 0
        item.push(
            destination,
            broccoli,
            causeType,
            source,
            pops
        )
    }

    /**
     * Returns null when the scene id is absent or fails SceneIdChecks. A missing content id is
     * taken from the source box's scene and may still be null.
     */
    fun resolveDestination(): SceneDataImpl? {
        val destSceneId = navParams.destinationSceneId?.takeIf {
            SceneIdChecks.isValid(it)
        } ?: return null
        val destContentId = navParams.destinationContentId
            ?: source?.params?.scene?.contentId
        return SceneDataImpl(
            destSceneId,
            destContentId,
            navParams.transition,
            navParams.params
        )
    }

    /**
     * With a null destination, the text is "NAV>;" followed by the cause type's wire name.
     */
    override fun toString(): String {
        val dest = resolveDestination()
        var arb = "NAV>"
        arb += dest?.let { ">dest=" + it } ?: ""
        arb += ";"
        arb += CauseTypeMapper.toWireName(causeType)
        return arb
    }

    companion object
}
