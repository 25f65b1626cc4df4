// Stand-in for the collection library's array map and array set.
package r

class e_2(@Suppress("UNUSED_PARAMETER") capacity: Int)

class g_2
