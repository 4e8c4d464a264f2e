// Stand-in for R8's short name of kotlinx.datetime.LocalDate: a is its java.time value.
package cb;

public final class k_2 {
    public final java.time.LocalDate a;

    public k_2(java.time.LocalDate value) {
        this.a = value;
    }
}
