/*
 * Resolves script identifiers against the box tree. lookupRoot handles the root names global and
 * env with exact matching. lookup answers a member name by the receiver's runtime type: JGOBox,
 * BoxParent, Scene, ThreadedRootBox, JGOVariable or VariableBox2, in that order, ignoring case. On
 * a JGOBox, fixed keywords come first, then attribute keys, then child names. Each env view reads
 * variables from the repository held in box. Unmatched names throw IDENTIFIER_NOT_FOUND.
 */
package com.calreren.sdk.jslite;

import com.calreren.sdk.box.BoxParent;
import com.calreren.sdk.box.FormFieldBox;
import com.calreren.sdk.box.IncludeBox;
import com.calreren.sdk.box.JGOBox;
import com.calreren.sdk.box.JGOVariableRepository;
import com.calreren.sdk.box.PagerBox;
import com.calreren.sdk.box.ReplicantSpec;
import com.calreren.sdk.box.Scene;
import com.calreren.sdk.box.ThreadedRootBox;
import com.calreren.sdk.box.VariableBox2;
import com.calreren.sdk.box.params.NodeAttributeKeys;
import com.calreren.sdk.box.params.JGOBoxParamProvider;
import com.calreren.sdk.box.params.JGONodeAttributeKey;
import com.calreren.sdk.infra.JGOSceneRoot;
import com.calreren.sdk.infra.ActionParams;
import com.calreren.sdk.monitor.JGOVariable;
import com.calreren.sdk.monitor.VariableContext;
import com.calreren.sdk.parsers.ParserState;
import com.calreren.sdk.ui.Preconditions2;

import v7.BoxProperty;

public final class NodeLookup implements JsResolver {
    public static final NodeLookupCompanion Companion = new NodeLookupCompanion();
    /**
     * Every env view created here looks up variables by key in this repository.
     */
    public final JGOVariableRepository box;
    /**
     * Returned for "global" by both lookup paths, and asked for values whenever a ThreadedRootBox
     * is the receiver.
     */
    public final ThreadedRootBox globalScope;
    public final com.google.android.datatransport.runtime.scheduling.jobscheduling.i_2 jobScheduler;
    public final JGOSceneRoot timer;
    public final ActionParams prefs;

    public NodeLookup(JGOVariableRepository box, ThreadedRootBox globalScope,
            com.google.android.datatransport.runtime.scheduling.jobscheduling.i_2 jobScheduler, JGOSceneRoot timer,
            ActionParams prefs) {
        this.box = box;
        this.globalScope = globalScope;
        this.jobScheduler = jobScheduler;
        this.timer = timer;
        this.prefs = prefs;
    }

    @Override
    public final Object lookup(Object sender, String token, ParserState context) {
        try {
            Object obj;
            // This branch is tested first, so a JGOBox receiver never reaches the BoxParent
            // measurement case below.
            if (sender instanceof JGOBox) {
                JGOBox jGOBox = (JGOBox) sender;
                // An empty token gives null, not a lookup error.
                if (token.length() == 0) {
                    return null;
                }
                // Keywords are tested before attributes and child names. A child called "parent"
                // or "Parent" therefore cannot be reached by name through this path.
                if (kotlin.text.StringsKt.equals(token, "global", true)) {
                    return this.globalScope;
                }
                if (kotlin.text.StringsKt.equals(token, "env", true)) {
                    // A new NamedObject is made on each lookup. Its lambda queries the repository
                    // only when a key is read, and it casts that key to String.
                    return new NamedObject("Environment", (ctx, key) -> this.box.findVariable((String) key));
                }
                if (kotlin.text.StringsKt.equals(token, "this", true)) {
                    return jGOBox;
                }
                if (kotlin.text.StringsKt.equals(token, "scene", true)) {
                    return jGOBox.params.scene;
                }
                if (kotlin.text.StringsKt.equals(token, "prevSibling", true)) {
                    return jGOBox.params.prevSibling;
                }
                // Both replicant names walk up with findReplicantRoot. With no root, or with a
                // root that has no ReplicantSpec, the result is null.
                if (kotlin.text.StringsKt.equals(token, "replicantData", true)) {
                    JGOBox replicantRoot = jGOBox.findReplicantRoot();
                    if (replicantRoot == null) {
                        return null;
                    }
                    ReplicantSpec replicantSpec = replicantRoot.params.replicantSpec;
                    if (replicantSpec != null) {
                        return replicantSpec.data;
                    }
                    return null;
                }
                if (kotlin.text.StringsKt.equals(token, "replicantIndex", true)) {
                    JGOBox replicantRoot2 = jGOBox.findReplicantRoot();
                    if (replicantRoot2 == null) {
                        return null;
                    }
                    // The index comes from the replicant root, not from this box.
                    return replicantRoot2.getReplicantIndex();
                }
                if (kotlin.text.StringsKt.equals(token, "parent", true)) {
                    return jGOBox.parent;
                }
                if (kotlin.text.StringsKt.equals(token, "included", true)) {
                    if (!(jGOBox instanceof IncludeBox)) {
                        return null;
                    }
                    // Only an IncludeBox has an included scene. Other boxes give null here, not an
                    // error.
                    return ((IncludeBox) jGOBox).getIncludedScene();
                }
                // Gives this box's position among parentRoot's children using Kotlin's sequence
                // indexOf, so a box missing from that sequence gives -1. A missing parentRoot or
                // child sequence gives null.
                if (kotlin.text.StringsKt.equals(token, "pageIndex", true)) {
                    JGOBox jGOBox2 = jGOBox.parentRoot;
                    kotlin.sequences.Sequence children;
                    if (jGOBox2 == null || (children = jGOBox2.getChildren()) == null) {
                        return null;
                    }
                    return kotlin.sequences.SequencesKt.indexOf(children, jGOBox);
                }
                // Only a PagerBox answers this name. Any other box falls through to attribute and
                // child-name lookup, where the name may still fail.
                if (kotlin.text.StringsKt.equals(token, "pageIndexes", true) && jGOBox instanceof PagerBox) {
                    return kotlin.collections.CollectionsKt.toList(
                            Preconditions2.until(0, kotlin.sequences.SequencesKt.count(((PagerBox) jGOBox).getChildren())));
                }
                if (kotlin.text.StringsKt.equals(token, "childIndex", true)) {
                    // childIndex is worked out by the box with the context, unlike pageIndex,
                    // which searches parentRoot's children directly.
                    return jGOBox.getIndexInParent(context);
                }
                // Only a FormFieldBox answers this. A null or blank form id gives null; otherwise
                // the result is a JsForm bound to the box's scene and that id.
                if (kotlin.text.StringsKt.equals(token, "form", true) && jGOBox instanceof FormFieldBox) {
                    FormFieldBox formFieldBox = (FormFieldBox) jGOBox;
                    String str = (String) formFieldBox.formId.evaluate(context);
                    if (str == null || kotlin.text.StringsKt.isBlank(str)) {
                        return null;
                    }
                    return new JsForm(jGOBox.params.scene, str);
                }
                // Fallback: the token is parsed as an attribute key. If the key is NONE or the box
                // has no provider for it, the token is tried as a child name instead.
                JGONodeAttributeKey key = NodeAttributeKeys.parse(token);
                JGOBoxParamProvider provider = jGOBox.getAttributeParam(key);
                if (provider == null || key == JGONodeAttributeKey.NONE) {
                    Object findChildByName = jGOBox.findChildByName(context, token);
                    if (findChildByName == null) {
                        // Before the error, the node and attribute key being evaluated are
                        // registered as observers of this box's BOX_CHILDREN. A failed name lookup
                        // therefore still leaves a dependency on the child list.
                        jGOBox.addObserver(JGONodeAttributeKey.BOX_CHILDREN, context.getNode(), context.getAttributeKey());
                        JGOJsLookupError.Companion.getClass();
                        throw JGOJsLookupError.IDENTIFIER_NOT_FOUND;
                    }
                    return findChildByName;
                }
                // A matched attribute is evaluated in the current context, so the caller gets the
                // value and never the provider.
                return provider.evaluate(context);
            } else if (sender instanceof BoxParent) {
                // A BoxParent answers only size keys. The three width keys measure width and the
                // three height keys measure height, each with a null first argument; every other
                // key fails.
                JGONodeAttributeKey key2 = NodeAttributeKeys.parse(token);
                switch (key2) {
                    case BOX_BOUNDS_WIDTH:
                    case BOX_BOUNDS_INTRINSIC_WIDTH:
                    case BOX_CONSTRAINTS_INNER_WIDTH:
                        return Float.valueOf(((BoxParent) sender).measureWidth(null, context));
                    case BOX_BOUNDS_HEIGHT:
                    case BOX_BOUNDS_INTRINSIC_HEIGHT:
                    case BOX_CONSTRAINTS_INNER_HEIGHT:
                        return Float.valueOf(((BoxParent) sender).measureHeight(null, context));
                    default:
                        JGOJsLookupError.Companion.getClass();
                        throw JGOJsLookupError.IDENTIFIER_NOT_FOUND;
                }
            } else {
                if (sender instanceof Scene) {
                    Scene scene = (Scene) sender;
                    // Each Scene branch assigns obj. A getter that returns null makes the whole
                    // lookup return null.
                    if (kotlin.text.StringsKt.equals(token, "vars", true)) {
                        obj = new NamedObject("SceneVars", (ctx, key) -> scene.getVariable((String) key));
                    } else if (kotlin.text.StringsKt.equals(token, "boxesById", true)) {
                        // Scans the whole scene tree for the first box whose id equals the
                        // requested key, and gives null when none matches.
                        obj = new NamedObject("BoxesById", (ctx, id) -> kotlin.sequences.SequencesKt.firstOrNull(scene.getTree(), b -> id.equals(((JGOBox) b).getBoxId())));
                    } else if (kotlin.text.StringsKt.equals(token, "env", true)) {
                        obj = new NamedObject("Environment", (ctx, key) -> this.box.findVariable((String) key));
                    } else if (kotlin.text.StringsKt.equals(token, "parentScene", true)) {
                        obj = scene.getParentScene();
                    } else if (kotlin.text.StringsKt.equals(token, "rootBox", true)) {
                        obj = scene.getRootBox();
                    } else if (kotlin.text.StringsKt.equals(token, "rootScene", true)) {
                        obj = scene.getRootScene();
                    } else if (kotlin.text.StringsKt.equals(token, "contentId", true)) {
                        obj = scene.getContentId();
                    } else if (kotlin.text.StringsKt.equals(token, "params", true)) {
                        // Params come from the parent box's params2 when the scene has a parent
                        // box, which is cast to IncludeBox. Otherwise they come from the loading
                        // callback's value. If neither yields a value, ReadOnlyMap.EMPTY is
                        // returned, so scripts read an empty map instead of null.
                        Object val = null;
                        IncludeBox includeBox2 = (IncludeBox) scene.getParentBox();
                        if (includeBox2 == null) {
                            BoxProperty boxProperty = scene.getLoadingCallback();
                            if (boxProperty != null) {
                                val = boxProperty.value;
                            }
                        } else {
                            val = includeBox2.params2.evaluate(context);
                        }
                        if (val != null) {
                            return val;
                        }
                        obj = ReadOnlyMap.EMPTY;
                    } else if (kotlin.text.StringsKt.equals(token, "instanceId", true)) {
                        obj = scene.getInstanceId();
                    } else if (kotlin.text.StringsKt.equals(token, "isRendered", true)) {
                        // This resolver answers isRendered with a constant false.
                        obj = Boolean.FALSE;
                    } else if (kotlin.text.StringsKt.equals(token, "sceneTemplate", true)) {
                        obj = scene.getTemplate();
                    } else {
                        if (!kotlin.text.StringsKt.equals(token, "templateId", true)) {
                            JGOJsLookupError.Companion.getClass();
                            throw JGOJsLookupError.IDENTIFIER_NOT_FOUND;
                        }
                        obj = scene.getTemplateId();

                    }
                    if (obj == null) {
                        return null;
                    }
                } else if (sender instanceof ThreadedRootBox) {
                    // Any token on a ThreadedRootBox is answered by the held globalScope, not by
                    // the sender object itself.
                    return this.globalScope.getValueInContext(context, token);
                } else {
                    if (sender instanceof JGOVariable) {
                        JGOVariable jGOVariable = (JGOVariable) sender;
                        // An empty token gives null before any name is compared.
                        if (token.length() == 0) {
                            return null;
                        }
                        if (kotlin.text.StringsKt.equals(token, "lastValue", true)) {
                            // On a plain JGOVariable, lastValue is returned as read, with no
                            // conversion step.
                            return jGOVariable.readValue(context);
                        }
                        if (!kotlin.text.StringsKt.equals(token, "lastUpdated", true)) {
                            JGOJsLookupError.Companion.getClass();
                            throw JGOJsLookupError.IDENTIFIER_NOT_FOUND;
                        }
                        return jGOVariable.getLastUpdated(context);
                    } else if (!(sender instanceof VariableBox2)) {
                        JGOJsLookupError.Companion.getClass();
                        throw JGOJsLookupError.IDENTIFIER_NOT_FOUND;
                    } else {
                        VariableBox2 variableBox2 = (VariableBox2) sender;
                        if (token.length() == 0) {
                            return null;
                        }
                        // lastValue gives null when the monitor has no value. Otherwise the value
                        // is converted by monitorSource using the monitor's variable context.
                        if (kotlin.text.StringsKt.equals(token, "lastValue", true)) {
                            JGOVariable jGOVariable2 = variableBox2.monitor;
                            Object a = jGOVariable2.lastValue.evaluate(context);
                            if (a == null) {
                                return null;
                            }
                            return variableBox2.monitorSource.convert(a, jGOVariable2.context);
                        } else if (kotlin.text.StringsKt.equals(token, "defaultValue", true)) {
                            // Unlike lastValue, defaultValue is passed to convert even when it
                            // evaluates to null.
                            Object a2 = variableBox2.defaultValue.evaluate(context);
                            VariableContext variableContext = variableBox2.monitor.context;
                            return variableBox2.monitorSource.convert(a2, variableContext);
                        } else if (kotlin.text.StringsKt.equals(token, "lastUpdated", true)) {
                            return variableBox2.monitor.getLastUpdated(context);
                        } else {
                            if (kotlin.text.StringsKt.equals(token, "ttl", true)) {
                                // ttl returns the box's timestamp field, boxed as a Long.
                                return Long.valueOf(variableBox2.timestamp);
                            } else if (kotlin.text.StringsKt.equals(token, "scene", true)) {
                                return variableBox2.scene;
                            } else {
                                JGOJsLookupError.Companion.getClass();
                                throw JGOJsLookupError.IDENTIFIER_NOT_FOUND;
                            }
                        }
                    }
                }
            }
            return obj;
        } catch (Throwable thrown) {
            // Every throwable, including the checked lookup error, propagates unchanged.
            throw rethrow(thrown);
        }
    }

    @Override
    public final Object lookupRoot(ParserState context, String name) throws JGOJsLookupError {
        // Root names are matched case-sensitively here, unlike member names in lookup, so "Global"
        // fails.
        if ("global".equals(name)) {
            return this.globalScope;
        }
        if (!"env".equals(name)) {
            JGOJsLookupError.Companion.getClass();
            throw JGOJsLookupError.IDENTIFIER_NOT_FOUND;
        }
        // This is the same env view that lookup gives for the env member.
        return new NamedObject("Environment", (ctx, key) -> this.box.findVariable((String) key));
    }

    // Lookup errors are checked, but getMember cannot declare them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked lookup error pass through callers that declare no
        // throws clause.
        throw (T) thrown;
    }
}
