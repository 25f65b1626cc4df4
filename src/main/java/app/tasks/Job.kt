/*
 * A runnable to execute, plus a status that starts null.
 */
package app.tasks

class Job(@JvmField val runnable: Runnable) {
    @JvmField
    var status: JobStatus? = null
}
