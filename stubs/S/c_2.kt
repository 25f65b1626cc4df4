// Stand-in for a credentials request.
package S

class c_2(private val callback: J.d_2) {
    fun g() = callback
}
