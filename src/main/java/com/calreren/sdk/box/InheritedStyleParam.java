/*
 * Resolves a box's foreground colour for attributes marked as inherited. It searches the box and
 * its subtree first, then the parent, then the box's own fallback. It keeps no state, so the
 * single shared instance serves every box.
 */
package com.calreren.sdk.box;

import com.calreren.sdk.box.params.AttributeType;
import com.calreren.sdk.box.params.AttributeTypes;
import com.calreren.sdk.box.params.BoxParamExpression;
import com.calreren.sdk.box.params.NodeAttribute;
import com.calreren.sdk.parsers.ParserState;
import com.calreren.sdk.ui.Preconditions2;
import com.calreren.sdk.util.HexColor;
import com.calreren.sdk.util.HexColorParser;

import java.util.Iterator;

import kotlin.text.StringsKt;

public final class InheritedStyleParam implements BoxParamExpression {
    public static final InheritedStyleParam instance = new InheritedStyleParam();

    // Uses the box's own colour unless it is blank or "inherited", then the first one found among its children.
    public static HexColor resolveStyle(JGOBox box, ParserState ctx) {
        // Recursion makes the search depth-first in child order, and the "inherited" check ignores
        // case. For example, a box set to "Inherited" whose first child is blank but whose
        // grandchild is "#ff0000" resolves to that grandchild's colour.
        String str = (String) box.layout.fgColor.evaluate(ctx);
        if (str != null && !StringsKt.isBlank(str) && !StringsKt.equals(str, "inherited", true)) {
            HexColor.Companion.getClass();
            return HexColorParser.parse(str);
        }
        Iterator it = box.getChildren().iterator();
        while (it.hasNext()) {
            HexColor resolveStyle = resolveStyle((JGOBox) it.next(), ctx);
            if (resolveStyle != null) {
                return resolveStyle;
            }
        }
        return null;
    }

    @Override
    public final AttributeType getType() {
        return AttributeTypes.INSTANCE;
    }

    @Override
    public final Object evaluate(ObservableNode node, NodeAttribute attr, ParserState ctx) {
        JGOBox box = (JGOBox) node;
        Preconditions2.checkNotNullParameter(box, "box");
        Preconditions2.checkNotNullParameter(attr, "attr");
        HexColor resolveStyle = resolveStyle(box, ctx);
        if (resolveStyle == null) {
            // Only a parent that is itself a JGOBox with a layout is consulted. Otherwise the
            // box's getFitBehavior supplies the colour, which may still be null.
            BoxParent parent = box.parent;
            JGOBox jGOBox = parent instanceof JGOBox ? (JGOBox) parent : null;
            if (jGOBox != null && jGOBox.layout != null) {
                resolveStyle = jGOBox.layout.resolveFgColor(ctx);
            }
            if (resolveStyle == null) {
                resolveStyle = box.getFitBehavior(ctx);
            }
        }
        return resolveStyle;
    }
}
