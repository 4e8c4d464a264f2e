// Stand-in for R8's short name of ktor's Headers.
package io.ktor.http;

public interface o_2 extends Headers {
}
