/*
 * Shared holder of touch and drag flags, a suspension flag, two coroutine mutexes created
 * unlocked, and a Boolean flow that starts at false and is read by isInteractionActive.
 */
package com.calreren.sdk.infra;

import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

public final class InteractionState {
   public boolean isDragging;
   public boolean isTouching;
   public boolean isSuspended;
   public final Mutex inputLock;
   public final Mutex renderLock;
   public final kotlinx.coroutines.flow.v0_2 interactionFlow;

   public InteractionState() {
      super();
      this.inputLock = MutexKt.Mutex(false);
      this.renderLock = MutexKt.Mutex(false);
      this.interactionFlow = kotlinx.coroutines.flow.j_2.c(Boolean.FALSE);
   }

   public final boolean isInteractionActive() {
      // Returns false until the flow's value is changed.
      return (Boolean)this.interactionFlow.getValue();
   }
}
