// Stand-in for the lifecycle library's process lifecycle owner.
package androidx.lifecycle

class G_2 : LifecycleOwner {
    var startedCounter = 0
    var resumedCounter = 0
    var pauseSent = false
    var stopSent = false
    val registry = LifecycleRegistry(this)

    override fun getLifecycle() = registry
}
