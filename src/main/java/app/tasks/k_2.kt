package app.tasks

/**
 * The pending jobs e, the running jobs f and the recorded jobs g by key.
 */
class k_2 {
    @JvmField
    val e = HashSet<i_2>()

    @JvmField
    val f = HashSet<i_2>()

    @JvmField
    val g = HashMap<Any?, i_2>()

    // A pending job whose holder's queue is open leaves e and is recorded under its key.
    fun e(job: i_2) {
        val status = job.f
        if (status?.a?.b?.j() == true && e.remove(job)) {
            g[status.a()] = job
        }
    }
}
