/*
 * Uncaught-exception handler that records a crash before passing it on. It logs the throwable as a
 * fatal error, reports an app-stop event with the message and an app-crash event with the stack
 * trace, and flushes the remote log uploader and the performance logger. Only then does it call
 * the previous default handler, and only when running on the main thread.
 */
package com.calreren.sdk.infra;

import android.os.Build;
import android.os.Looper;

import com.calreren.sdk.report.EventReporter;
import com.calreren.sdk.report.JGOReportEventType;
import com.calreren.sdk.ui.Preconditions2;
import com.calreren.sdk.util.CoroutineUtils;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
   public final SdkBootstrap owner;
   public final Thread.UncaughtExceptionHandler defaultHandler;

   public CrashHandler(SdkBootstrap owner, Thread.UncaughtExceptionHandler defaultHandler) {
      this.owner = owner;
      this.defaultHandler = defaultHandler;
   }

   @Override
   public final void uncaughtException(Thread thread, Throwable origException) {
       SdkBootstrap owner = this.owner;
       Preconditions2.checkNotNullParameter(owner, "this$0");
       AppConfig config = owner.config;

        JGOLogger logger = config.logger;
        Preconditions2.checkNotNull(origException);

        logger.getClass();
        logger.report(JGOLogger$ReportedError$Severity.FATAL, origException);
        EventReporter reporter = config.reporter;
        reporter.getClass();
        reporter.reportEvent(JGOReportEventType.APP_STOP, "exit application (crash) > " + origException.getMessage());

       String stackTrace = CoroutineUtils.stackTraceString(origException);
       reporter.reportEvent(JGOReportEventType.APP_CRASH, stackTrace);

       // Flushing comes before the default handler because on Android that handler normally ends
       // the process.
       config.remoteLogging.uploader.flush();
       config.performanceLogger.flush();

       // With a null default handler, nothing runs after the reporting.
       Thread.UncaughtExceptionHandler handler = this.defaultHandler;

       if (handler != null) {

           // The default handler is only chained on the main thread.
           config.threads.getClass();
           // Looper.isCurrentThread exists from API 23; older versions instead compare the current
           // thread with the main looper's thread.
           if (Build.VERSION.SDK_INT >= 23) {
               Looper looper = Looper.getMainLooper();
               if (looper.isCurrentThread()) {
                   handler.uncaughtException(thread, origException);
               }
               return;
           }

           Looper looper = Looper.getMainLooper();
           if (Thread.currentThread() == looper.getThread()) {
               handler.uncaughtException(thread, origException);
           }
       }

   }
}
