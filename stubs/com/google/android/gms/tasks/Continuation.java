// Stand-in for Google Play services' tasks Continuation (Google Maven): the next step of a task.
package com.google.android.gms.tasks;

public interface Continuation {
    Object then(Task task) throws Exception;
}
