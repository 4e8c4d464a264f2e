package scheduling;

import com.calreren.sdk.box.JGOVariableRepository;
import com.calreren.sdk.infra.JGOTimeSource;
import com.calreren.sdk.util.TimeSpan;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.i_2;

/** Builds the time provider that scripts and the value converter read "now" from. */
public final class TaskSchedulers {
    public static i_2 create(JGOVariableRepository variables, JGOTimeSource clock) {
        return state -> new TimeSpan(clock.getTimeMillis());
    }
}
