// Stand-in for R8's short name of Coil's request Options: a is the context.
package coil.request

import android.content.Context

class m_2(@JvmField val a: Context)
