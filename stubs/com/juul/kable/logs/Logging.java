// Stand-in for Kable's (an AAR) logging settings: the level and format names the SDK sets. The
// settings object itself is h8.e_2 (its R8 name).
package com.juul.kable.logs;

public final class Logging {
    public enum Level { Warnings }

    public enum Format { Multiline }
}
