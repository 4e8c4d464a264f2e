package com.calreren.sdk.ui;

import com.calreren.sdk.box.params.AttributeType;
import com.calreren.sdk.box.params.BottomParamType;
import com.calreren.sdk.box.params.CenterParamType;
import com.calreren.sdk.box.params.EndParamType;
import com.calreren.sdk.box.params.MiddleParamType;
import com.calreren.sdk.box.params.StartParamType;
import com.calreren.sdk.box.params.TopParamType;

public final class LayoutGravityMapper {
    /**
     * Top or Start gives START, Center or Middle gives MIDDLE, End or Bottom gives END; null or
     * any other type falls back to START, so the result is never null.
     */
    public static JGOLayoutGravity toLayoutGravity(AttributeType attributeType) {
        return (Preconditions2.areEqual(attributeType, TopParamType.INSTANCE) || Preconditions2.areEqual(attributeType, StartParamType.INSTANCE)) ? JGOLayoutGravity.START : (Preconditions2.areEqual(attributeType, CenterParamType.INSTANCE) || Preconditions2.areEqual(attributeType, MiddleParamType.INSTANCE)) ? JGOLayoutGravity.MIDDLE : (Preconditions2.areEqual(attributeType, EndParamType.INSTANCE) || Preconditions2.areEqual(attributeType, BottomParamType.INSTANCE)) ? JGOLayoutGravity.END : JGOLayoutGravity.START;
    }
}
