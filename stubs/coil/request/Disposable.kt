// Stand-in for Coil's coil.request.Disposable: a request that can be cancelled.
package coil.request

interface Disposable {
    fun dispose()
}
