// Stand-in for Kable's (an AAR) default log engine, which writes to Android's log; only handed to
// the logging settings here.
package com.juul.kable.logs;

public final class SystemLogEngine {
    public static final SystemLogEngine INSTANCE = new SystemLogEngine();
}
