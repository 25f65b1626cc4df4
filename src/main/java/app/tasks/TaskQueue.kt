/*
 * Entries wait in order; any non-null blocker closes the queue.
 */
package app.tasks

class TaskQueue {
    @JvmField
    val entries = ArrayList<N0.QueueEntry>()

    @JvmField
    var blocker: Any? = null

    fun isOpen() = blocker == null
}
