// Stand-in for a credentials request.
package Q

class e_2(private val callback: J.d_2) {
    fun f() = callback
}
