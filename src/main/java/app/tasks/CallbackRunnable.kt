package app.tasks

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.os.Handler
import android.os.Looper

import androidx.core.os.HandlerCompat
import androidx.profileinstaller.ProfileInstallerInitializer

import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.FirebaseApp

import java.util.HashSet
import java.util.Random

import kotlin.jvm.internal.Ref.ObjectRef

/**
 * Multi-purpose Runnable keyed by kind; first and second are cast per branch, so their types must
 * match the chosen kind.
 */
class CallbackRunnable(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Runnable {
    /**
     * Stores the job as first and the plugin as second, matching the casts in branch 1.
     */
    constructor(plugin: JobPlugin, job: Job) : this(1, job, plugin)

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            0 -> {
                val job = first as Job
                val status = second as JobStatus
                // Runs the status callback before publishing it as job.status and then running job.
                status.callback.run()
                job.status = status
                job.runnable.run()
            }
            1 -> {
                val plugin = second as JobPlugin
                val job = first as Job
                // All bookkeeping on pending, running and recorded happens under the plugin's lock
                // so concurrent callbacks see a consistent set.
                synchronized(plugin) {
                    // Snapshot of pending taken before adding job, so the loop below re-processes
                    // only the entries that were already pending.
                    val pendingCopy = HashSet(plugin.pending)
                    plugin.running.remove(job)
                    plugin.pending.add(job)
                    val status = job.status
                    val holder = status?.holder
                    // The recorded entry for this job is removed unless the status and its holder
                    // are present and the holder's queue is open.
                    if (status == null || holder == null || !holder.queue.isOpen()) {
                        if (job.status?.key() != null) {
                            plugin.recorded.remove(job.status?.key())
                        }
                    }
                    plugin.record(job)
                    for (pending in pendingCopy) {
                        plugin.record(pending)
                    }
                }
            }
            2 -> (first as J.d_2).f((second as ObjectRef<*>).element)
            3 -> {
                val e = second as Exception
                (first as J.d_2).f(K.a_2(e.message))
            }
            4 -> (first as J.d_2).f(second)
            5 -> (first as Q.e_2).f().onResult(second as J.m_2)
            6 -> (first as Q.e_2).f().f((second as ObjectRef<*>).element)
            7 -> (first as Q.e_2).f().f(second as K.c_2)
            8 -> (first as S.c_2).g().onResult(second as J.m_2)
            9 -> (first as S.c_2).g().f((second as ObjectRef<*>).element)
            10 -> (first as S.c_2).g().f(second as K.c_2)
            11 -> (first as S.c_2).g().f(second as K.g_2)
            12 -> {
                val result = second as TaskCompletionSource<Any?>
                val plugin = first as f1.e_2
                // Any exception from b() is reported through the task instead of escaping the
                // runnable; on failure the map is not cleared.
                try {
                    plugin.b()
                    f1.e_2.m.clear()
                    result.setResult(null)
                } catch (e: Exception) {
                    result.setException(e)
                }
            }
            13 -> {
                val appName = first as String?
                val result = second as TaskCompletionSource<Any?>
                try {
                    val app = FirebaseApp.getInstance(appName)
                    // Deletion failure with IllegalStateException still completes the task with
                    // success.
                    try {
                        app.delete()
                    } catch (ignored: IllegalStateException) {
                        // Deleting an already deleted app is not an error here.
                    }
                    result.setResult(null)
                } catch (e: Exception) {
                    result.setException(e)
                }
            }
            14 -> {
                first as ProfileInstallerInitializer
                // On SDK 28 and above the handler is asynchronous instead of a plain main-looper
                // Handler.
                val handler = if (Build.VERSION.SDK_INT >= 28) {
                    HandlerCompat.createAsync(Looper.getMainLooper())
                } else {
                    Handler(Looper.getMainLooper())
                }
                // The delay is 5000 plus 0..999, giving 5000 to 5999 ms.
                val delay = Random().nextInt(1000)
                handler.postDelayed(
                    h0.g_2(second as Context, 0),
                    (delay + 5000).toLong(),
                )
            }
            else -> (first as m.s_2).b(second as Typeface)
        }
    }
}
