// Stand-in for R8's short name of kotlinx.datetime.Instant: a() is toEpochMilliseconds().
package cb;

public final class i_2 {
    public final kotlinx.datetime.Instant value;

    public i_2(java.time.Instant instant) {
        this(kotlinx.datetime.ConvertersKt.toKotlinInstant(instant));
    }

    public i_2(kotlinx.datetime.Instant value) {
        this.value = value;
    }

    public long a() {
        return value.toEpochMilliseconds();
    }
}
