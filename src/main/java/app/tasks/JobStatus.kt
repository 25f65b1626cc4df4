/*
 * Status whose record key is its queue holder, possibly null.
 */
package app.tasks

class JobStatus(@JvmField val holder: QueueHolder?, @JvmField val callback: Runnable) {
    fun key() = holder
}
