package com.calreren.sdk.box;

import com.calreren.sdk.box.params.BoxParams;
import com.calreren.sdk.box.params.JGOExtraParams;
import com.calreren.sdk.box.params.NodeAttribute;

/**
 * One factory per attribute kind, each building a NodeAttribute from the spec it is given; the
 * spec type varies by kind (as BoxFactory and RadialRadiusResolver implement them).
 */
public interface AttributeProvider {
    NodeAttribute alignAttr(BoxParams spec);

    NodeAttribute boolAttr(BoxParams spec);

    NodeAttribute colorAttr(JGOExtraParams spec);

    NodeAttribute dimensionAttr(ReplicatorBox spec);

    NodeAttribute enumAttr(JGOExtraParams spec);

    NodeAttribute floatAttr(BoxParams spec);

    NodeAttribute gravityAttr(BoxParams spec);

    NodeAttribute intAttr(BoxParams spec);

    NodeAttribute marginAttr(JGOExtraParams spec);

    NodeAttribute opacityAttr(BoxParams spec);

    NodeAttribute paddingAttr(ReplicatorBox spec);

    NodeAttribute sizeAttr(ReplicatorBox spec);

    NodeAttribute stringAttr(JGOExtraParams spec);

    NodeAttribute transitionAttr(ReplicatorChildSpans spec);
}
