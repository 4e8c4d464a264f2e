// Stand-in for R8's short name of ktor's HttpMessage: a() is its headers.
package io.ktor.http;

public interface t_2 {
    o_2 a();
}
