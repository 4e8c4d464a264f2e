/*
 * Models an annulus box as eight optional BoxProperty fields added to the inherited JGOBoxModel
 * fields, each left null unless the decoded input supplies it.
 */
package com.calreren.sdk.network.models

import kotlinx.serialization.Serializable
import v7.BoxProperty

@Serializable
class JGOAnnulusBoxModel : JGOBoxModel() {

    val animateChanges: BoxProperty? = null

    val arc: BoxProperty? = null

    val color: BoxProperty? = null

    val endCapRounding: BoxProperty? = null

    val radius: BoxProperty? = null

    val startAngle: BoxProperty? = null

    val startCapRounding: BoxProperty? = null

    val thickness: BoxProperty? = null

}
