// Stand-in for R8's short name of kotlinx.datetime.TimeZone: the real zone, with a its java.time ZoneId.
package cb;

public final class q_2 extends kotlinx.datetime.TimeZone {
    public final java.time.ZoneId a;

    public q_2(java.time.ZoneId zoneId) {
        super(zoneId);
        this.a = zoneId;
    }
}
