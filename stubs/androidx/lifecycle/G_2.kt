// Stand-in for the lifecycle library's process lifecycle owner.
package androidx.lifecycle

class G_2 : LifecycleOwner {
    var a = 0
    var b = 0
    var c = false
    var d = false
    val f = LifecycleRegistry(this)

    override fun getLifecycle() = f
}
