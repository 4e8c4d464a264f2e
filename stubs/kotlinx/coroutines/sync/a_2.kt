// Stand-in for kotlinx.coroutines' Mutex under an R8 short name.
package kotlinx.coroutines.sync

interface a_2 : Mutex
