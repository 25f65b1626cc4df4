package app.tasks

/**
 * The pending jobs, the running jobs and the recorded jobs by key.
 */
class JobPlugin {
    @JvmField
    val pending = HashSet<Job>()

    @JvmField
    val running = HashSet<Job>()

    @JvmField
    val recorded = HashMap<Any?, Job>()

    // A pending job whose holder's queue is open leaves pending and is recorded under its key.
    fun record(job: Job) {
        val status = job.status
        // While the queue is blocked, the job stays pending and nothing is recorded.
        if (status?.holder?.queue?.isOpen() == true && pending.remove(job)) {
            // The same holder overwrites the earlier record.
            recorded[status.key()] = job
        }
    }
}
