// Stand-in for an R8-renamed library class that app.mlkit.ObjectWrapper only holds.
package concurrency;

public final class MutexFactory {
}
