// Stand-in for the Firebase core plugin.
package g1

object c_2 {
    val c = HashMap<Any?, Any?>()
}
