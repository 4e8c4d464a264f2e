/*
 * Models a pager whose child boxes are its pages. The current page is tracked twice: as the page
 * box in currentPage and as its position in currentPageIndex. Incoming attribute changes are
 * normalised (numbers wrap, strings parse as numbers or page names, boxes map to their position)
 * and end in showPage, which writes both attributes together and fires the visibility callbacks.
 * Saved state carries only the page index, and restoreState replays it without animation. Content
 * width and height are padding plus the largest child in that direction.
 */
package com.calreren.sdk.box;

import com.calreren.sdk.box.params.JGONodeAttributeKey;
import com.calreren.sdk.network.models.JGOPagerBoxModel;
import com.calreren.sdk.parsers.ParserState;
import com.calreren.sdk.ui.BindingTarget;
import com.calreren.sdk.ui.Preconditions2;
import com.calreren.sdk.ui.ViewSupport;
import com.calreren.sdk.ui.ViewNode;

import java.util.Iterator;

public final class PagerBox extends JGOBox implements com.calreren.sdk.ui.JGOPagerViewModel {
    public static final PagerBoxCompanion Companion = new PagerBoxCompanion();
    public final com.calreren.sdk.box.params.NodeAttribute currentPage;
    public final com.calreren.sdk.box.params.NodeAttribute currentPageIndex;
    public final com.calreren.sdk.box.params.NodeAttribute transition;
    public final com.calreren.sdk.box.params.NodeAttribute loop;

    public PagerBox(BoxParameters params) {
        super(params);
        // The current page starts with no default box until showPage picks a child.
        currentPage = newParam(JGONodeAttributeKey.PAGERBOX_CURRENT_PAGE, com.google.android.gms.wearable.internal.f_2.d, null);
        currentPageIndex = newParam(JGONodeAttributeKey.PAGERBOX_CURRENT_PAGE_INDEX, com.google.android.gms.wearable.internal.f0_2.c, com.google.android.gms.wearable.internal.f0_2.c.defaultValue());
        // The spec must be a JGOPagerBoxModel; any other spec type fails here with a
        // ClassCastException.
        JGOPagerBoxModel spec = (JGOPagerBoxModel) params.spec;
        // Transitions are matched by enum constant name and fall back to FADE.
        com.calreren.sdk.box.params.EnumValueType transitionType = new com.calreren.sdk.box.params.EnumValueType<>(JGOPagerBox$Transition.values(), (JGOPagerBox$Transition t) -> t.name(), JGOPagerBox$Transition.FADE);
        transition = createParam(spec.getTransition(), JGONodeAttributeKey.PAGERBOX_TRANSITION, transitionType, transitionType.defaultValue());
        // Loop is registered under the generic BOX_LOOP key, which getAttributeParam maps back to
        // this field.
        loop = createParam(spec.getLoop(), JGONodeAttributeKey.BOX_LOOP, com.bugsnag.android.l1_2.e, com.bugsnag.android.l1_2.e.defaultValue());
    }

    @Override // com.calreren.sdk.box.JGOBox
    public final BoxInstanceState createState() {
        Integer pageIndex = com.bugsnag.android.b0_2.K(currentPageIndex.evaluateIfNeeded());
        // A null index is stored as -1. Restoring -1 makes showPage find no child, so nothing
        // changes.
        return new JGOPagerBoxState((pageIndex != null ? pageIndex.intValue() : (-1)));
    }

    @Override // com.calreren.sdk.box.JGOBox
    public final void bindView(BindingTarget target) {
        // Requires a ViewNode target; the cast fails for any other BindingTarget.
        ViewNode view = (ViewNode) target;
        Preconditions2.checkNotNullParameter(view, "view");
        ViewSupport.attachView(this, view);
    }

    @Override // com.calreren.sdk.box.JGOBox
    public final float provideContentHeight(JGOContentSize size, ParserState context) {
        Preconditions2.checkNotNullParameter(size, "size");
        Preconditions2.checkNotNullParameter(context, "context");
        // Padding values are read from the inherited margins group, which is typed as
        // PaddingAttributes.
        com.calreren.sdk.box.params.PaddingAttributes padding = margins;
        float top = ((Number)padding.paddingTop.evaluate(context)).floatValue();
        float total = top + ((Number)padding.paddingBottom.evaluate(context)).floatValue();
        Iterator iterator = this.getChildren().iterator();
        Float tallestChild;
        if(!iterator.hasNext()) {
            tallestChild = null;
        }
        else {
            float height = ((JGOBox)iterator.next()).provideContentHeight(size, context);
            while(iterator.hasNext()) {
                height = Math.max(height, ((JGOBox)iterator.next()).provideContentHeight(size, context));
            }

            tallestChild = height;
        }

        // Only the tallest child counts, not the sum. Padding 8 and 8 with children 40 and 60 tall
        // gives 76. No children gives 16. A negative total is clamped to 0.
        return Math.max(0f, total + (tallestChild == null ? 0f : tallestChild.floatValue()));
    }

    @Override // com.calreren.sdk.box.JGOBox
    public final float provideContentWidth(JGOContentSize size, ParserState context) {
        Preconditions2.checkNotNullParameter(size, "size");
        Preconditions2.checkNotNullParameter(context, "context");
        com.calreren.sdk.box.params.PaddingAttributes padding = margins;
        float left = ((Number)padding.paddingLeft.evaluate(context)).floatValue();
        float total = left + ((Number)padding.paddingRight.evaluate(context)).floatValue();
        Iterator iterator = this.getChildren().iterator();
        Float widestChild;
        if(!iterator.hasNext()) {
            widestChild = null;
        }
        else {
            float width = ((JGOBox)iterator.next()).provideContentWidth(size, context);
            while(iterator.hasNext()) {
                width = Math.max(width, ((JGOBox)iterator.next()).provideContentWidth(size, context));
            }

            widestChild = width;
        }

        // Same rule across: padding 4 and 4 with children 100 and 120 wide gives 128.
        return Math.max(0f, total + (widestChild == null ? 0f : widestChild.floatValue()));
    }

    @Override // com.calreren.sdk.box.JGOBox
    public final void restoreState(BoxInstanceState state) {
        // Any state other than a pager state is ignored.
        JGOPagerBoxState pagerState = state instanceof JGOPagerBoxState ? ((JGOPagerBoxState)state) : null;
        if(pagerState != null) {
            this.showPage(pagerState.pageIndex, false);
        }
    }

    public final void setPageIndex(int index) {
        // Children are counted by walking the sequence on each call. With no pages the method
        // returns early, which also keeps the modulo below from dividing by zero.
        int count = kotlin.sequences.SequencesKt.count(this.getChildren());
        if(count == 0) {
            return;
        }

        // Negative indices count back from the last page; the result wraps around the page count.
        int wrapped = count <= 0 ? 0 : ((index % count) + count) % count;
        // With 3 pages, -1 wraps to ((-1 % 3) + 3) % 3 = 2 and 4 wraps to 1. The switch is made
        // without animation.
        this.showPage(wrapped, false);
    }

    public final void showPage(int index, boolean animate) {
        // An index with no child, including a negative one, gives null and leaves both attributes
        // untouched.
        JGOBox page = (JGOBox)kotlin.sequences.SequencesKt.elementAtOrNull(getChildren(), index);
        if(page != null) {
            com.calreren.sdk.box.params.NodeAttribute pageAttr = this.currentPage;
            // The previous page is read before the new one is stored, so both can be told
            // afterwards that their visibility changed.
            JGOBox previous = (JGOBox)pageAttr.evaluateIfNeeded();
            // Box and index are written one after the other with the same animate flag, keeping
            // the two attributes in step.
            pageAttr.setValue(page, true, animate);
            currentPageIndex.setValue(index, true, animate);
            if(previous != null) {
                // The old page is notified first, then the new one. On a first show there is no
                // old page to notify.
                previous.onVisibilityChanged();
            }

            page.onVisibilityChanged();
        }
    }

    @Override // com.calreren.sdk.box.JGOBox
    public final void onAttributeChanged(JGONodeAttributeKey attrKey, Object value) {
        Preconditions2.checkNotNullParameter(attrKey, "attrKey");
        switch(attrKey) {
            case PAGERBOX_CURRENT_PAGE_INDEX: {
                Number index = com.bugsnag.android.b0_2.K(value);
                if(index != null) {
                    this.setPageIndex(index.intValue());
                }

                return;
            }
            case PAGERBOX_CURRENT_PAGE: {
                // A box that is not one of the children gives index -1 and is ignored.
                if(value instanceof JGOBox) {
                    int pageIdx = kotlin.sequences.SequencesKt.indexOf(this.getChildren(), value);
                    if(pageIdx >= 0) {
                        this.showPage(pageIdx, false);
                    }

                    return;
                }
                else if(value instanceof String) {
                    // A numeric string such as "5" is treated as an index, so with 3 pages it
                    // shows page 2.
                    Integer index = kotlin.text.StringsKt.toIntOrNull(((String)value));
                    if(index != null) {
                        this.setPageIndex(index.intValue());
                        return;
                    }

                    // Otherwise look the page up by its name.
                    Iterator iterator = this.getChildren().iterator();
                    // The first child whose name equals the string wins; an unmatched name changes
                    // nothing.
                    JGOBox match = null;
                    while(iterator.hasNext()) {
                        JGOBox child = (JGOBox)iterator.next();
                        if(Preconditions2.areEqual(child.name, value)) {
                            match = child;
                            break;
                        }
                    }

                    if(match != null) {
                        this.showPage(kotlin.sequences.SequencesKt.indexOf(this.getChildren(), match), false);
                    }

                    return;
                }
                else if(value instanceof Number) {
                    // Other numbers are truncated by intValue, so 1.9 selects index 1 before
                    // wrapping.
                    this.setPageIndex(((Number)value).intValue());
                }

                return;
            }
            default: {
                super.onAttributeChanged(attrKey, value);
                return;
            }
        }
    }

    @Override // com.calreren.sdk.box.JGOBox
    public final com.calreren.sdk.box.params.NodeAttribute getAttributeParam(JGONodeAttributeKey attrKey) {
        Preconditions2.checkNotNullParameter(attrKey, "attrKey");
        // Maps the four pager keys to their own attributes; every other key is resolved by the
        // base class.
        switch(attrKey) {
            case PAGERBOX_CURRENT_PAGE: {
                return this.currentPage;
            }
            case PAGERBOX_CURRENT_PAGE_INDEX: {
                return this.currentPageIndex;
            }
            case PAGERBOX_TRANSITION: {
                return this.transition;
            }
            case BOX_LOOP: {
                return this.loop;
            }
            default: {
                return super.getAttributeParam(attrKey);
            }
        }
    }
}
