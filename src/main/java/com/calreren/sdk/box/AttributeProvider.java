package com.calreren.sdk.box;

import com.calreren.sdk.box.params.BoxParams;
import com.calreren.sdk.box.params.JGOExtraParams;
import com.calreren.sdk.box.params.NodeAttribute;

/**
 * One factory per attribute kind, each building a NodeAttribute from the spec it is given; the
 * spec type varies by kind.
 */
public interface AttributeProvider {
    NodeAttribute alignAttr(BoxParams spec);

    NodeAttribute boolAttr(JGOExtraParams spec);

    NodeAttribute colorAttr(ReplicatorBox spec);

    NodeAttribute dimensionAttr(BoxParams spec);

    NodeAttribute enumAttr(JGOExtraParams spec);

    NodeAttribute floatAttr(BoxParams spec);

    NodeAttribute gravityAttr(ReplicatorBox spec);

    NodeAttribute intAttr(ReplicatorChildSpans spec);

    NodeAttribute marginAttr(JGOExtraParams spec);

    NodeAttribute opacityAttr(BoxParams spec);

    NodeAttribute paddingAttr(BoxParams spec);

    NodeAttribute sizeAttr(ReplicatorBox spec);

    NodeAttribute stringAttr(JGOExtraParams spec);

    NodeAttribute transitionAttr(BoxParams spec);
}
