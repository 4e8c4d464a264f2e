/*
 * Holds the serializable description of one box and, through children, of the boxes nested inside
 * it, so one decoded value is a whole tree. Nearly every field is a nullable BoxProperty that
 * defaults to null, so a decoder fills only the keys present in the input and leaves the rest
 * unset. The trailing comments record the kind of value each property is meant to carry, since
 * BoxProperty itself does not fix it. boxId and children are read-only after construction, while
 * all other fields are var and can be reassigned after decoding. Subclasses such as the annulus
 * model inherit every one of these fields with its default.
 */
package com.calreren.sdk.network.models

import com.calreren.sdk.box.params.JGOBoxType
import kotlinx.serialization.Serializable
import v7.ActionHandler
import v7.BoxProperty

/**
 * When the input has no type key, type falls back to the first constant of JGOBoxType rather than
 * failing to decode. children defaults to an empty list, so code walking the tree never meets null
 * there. Each child element goes through JGOBoxModelSerializer instead of the serializer generated
 * for this class. With kotlinx.serialization's usual settings, fields still equal to their
 * defaults are left out when encoding, so a round trip keeps only the properties that were
 * actually set.
 */
@Serializable
open class JGOBoxModel(
    var type: JGOBoxType = JGOBoxType.values().first(),

    val boxId: String? = null,
    var name: String? = null,

    // identification
    var accessibilityLabel: BoxProperty? = null,            // string

    var visible: BoxProperty? = null,
    var opacity: BoxProperty? = null,

    var pressConfirmation: BoxProperty? = null,             // string
    var pressConfirmationMessage: BoxProperty? = null,      // string
    var pressConfirmationNoLabel: BoxProperty? = null,      // string
    var pressConfirmationYesLabel: BoxProperty? = null,     // string

    var bgColor: BoxProperty? = null,                       // color
    var fgColor: BoxProperty? = null,                       // color
    var blur: BoxProperty? = null,                          // float

    var scrollX: BoxProperty? = null,                       // bool
    var scrollY: BoxProperty? = null,                       // bool

    // interactions
    var pressable: BoxProperty? = null,                     // bool
    var scrollable: BoxProperty? = null,                    // bool
    var scrollDirection: BoxProperty? = null,               // string

    /* Layout Properties */
    var top: BoxProperty? = null,
    var left: BoxProperty? = null,                          // int
    var width: BoxProperty? = null,                         // float
    var height: BoxProperty? = null,                        // float

    var paddingLeft: BoxProperty? = null,                   // float
    var paddingRight: BoxProperty? = null,                  // float
    var paddingTop: BoxProperty? = null,                    // float
    var paddingBottom: BoxProperty? = null,                 // float

    var marginLeft: BoxProperty? = null,                    // float
    var marginRight: BoxProperty? = null,                   // float
    var marginTop: BoxProperty? = null,                     // float
    var marginBottom: BoxProperty? = null,                  // float

    var grow: BoxProperty? = null,                          // int
    var alignSelf: BoxProperty? = null,                     // int

    var columnSpan: BoxProperty? = null,                    // int
    var rowSpan: BoxProperty? = null,                       // int

    var borderLeft: BoxProperty? = null,                    // float
    var borderTop: BoxProperty? = null,                     // float
    var borderRight: BoxProperty? = null,                   // float
    var borderBottom: BoxProperty? = null,                  // float

    var borderColorLeft: BoxProperty? = null,               // color
    var borderColorTop: BoxProperty? = null,                // color
    var borderColorRight: BoxProperty? = null,              // color
    var borderColorBottom: BoxProperty? = null,             // color

    var roundedCornerTopLeft: BoxProperty? = null,          // float
    var roundedCornerTopRight: BoxProperty? = null,         // float
    var roundedCornerBottomLeft: BoxProperty? = null,       // float
    var roundedCornerBottomRight: BoxProperty? = null,      // float

    var elevation: BoxProperty? = null,                     // float

    // interactions
    var pressHandler: ActionHandler? = null,
    var secondaryPressHandler: ActionHandler? = null,

    /* Text Properties */
    var fontSize: BoxProperty? = null,                      // int,float
    var fontFamily: BoxProperty? = null,                    // string
    var fontWeight: BoxProperty? = null,                    // weight (bold, normal, light), or weight (100..900)
    var fontStyle: BoxProperty? = null,                     // italic or normal (invalid input = normal)
    var fontVariant: BoxProperty? = null,                   // smallcaps or normal

    // children
    val children: List<@Serializable(with = JGOBoxModelSerializer::class) JGOBoxModel> = emptyList(),
)
