// Stand-in for R8's short name of kotlinx.coroutines.JobSupport (a Job's implementation), as the
// Java files use it.
package kotlinx.coroutines

interface v1_2 : e1_2
