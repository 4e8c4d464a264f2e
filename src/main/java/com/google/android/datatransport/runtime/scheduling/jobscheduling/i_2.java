package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.calreren.sdk.parsers.ParserState;
import com.calreren.sdk.util.TimeSpan;

/**
 * Not a library class: the project's time provider (AppServices.timeProvider,
 * AppContainer.taskScheduler) stored under an R8 name. ValueConverter asks it for the date that
 * the sentinel -1 stands for.
 */
public interface i_2 {
    TimeSpan a(ParserState state);
}
