// Stand-in for Coil's coil.decode.DataSource: where an image came from.
package coil.decode

enum class DataSource { MEMORY_CACHE, MEMORY, DISK, NETWORK }
