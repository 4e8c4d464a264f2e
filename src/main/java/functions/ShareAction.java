package functions;

import com.calreren.sdk.actiondata.ActionContext;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * An action given as a suspending block over the action context (an extension's share action,
 * run through LambdaActionHandler): invoke(context, continuation).
 */
public interface ShareAction extends Function2<ActionContext, Continuation<? super Object>, Object> {
}
