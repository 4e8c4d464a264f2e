package com.calreren.sdk.infra;

import locks.MutexFactory;

/**
 * Touch, drag and suspend flags plus two mutexes. interactionFlow starts at false.
 */
public final class InteractionState {
   public boolean isDragging;
   public boolean isTouching;
   public boolean isSuspended;
   public final kotlinx.coroutines.sync.c_2 inputLock;
   public final kotlinx.coroutines.sync.c_2 renderLock;
   public final kotlinx.coroutines.flow.v0_2 interactionFlow;

   public InteractionState() {
      super();
      this.inputLock = MutexFactory.newMutex();
      this.renderLock = MutexFactory.newMutex();
      this.interactionFlow = kotlinx.coroutines.flow.j_2.c(Boolean.FALSE);
   }

   public final boolean isInteractionActive() {
      // Reads the flow's current value, which is false until something updates it.
      return (Boolean)this.interactionFlow.getValue();
   }
}
