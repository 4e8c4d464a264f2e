// Stand-in for R8's short name of kotlinx.coroutines' JobImpl (what Job(parent) makes), as the
// Java and Kotlin files name it: a job that is a child of the given parent; every call hands on to
// the real Job(parent).
package kotlinx.coroutines

@OptIn(InternalCoroutinesApi::class)
class w1_2(parent: Job?) : CompletableJob by Job(parent), e1_2
