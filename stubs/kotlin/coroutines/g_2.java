// Stand-in for a kotlin.coroutines type under an R8 short name, checked for null only.
package kotlin.coroutines;

public interface g_2 {
}
