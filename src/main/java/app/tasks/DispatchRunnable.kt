package app.tasks

import androidx.fragment.app.K_2
import androidx.lifecycle.G_2
import androidx.lifecycle.Lifecycle

import com.google.android.gms.tasks.TaskCompletionSource

import io.flutter.plugins.firebase.core.FlutterFirebasePluginRegistry

import m.s_2

/**
 * Single Runnable that switches on kind to pick the action; target must be of the type that kind's
 * branch casts to, or run throws ClassCastException.
 */
class DispatchRunnable(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val queue = target as TaskQueue
                // Drains queued entries until the queue is empty or blocked.
                while (true) {
                    val pending = queue.entries
                    // Stops while a blocker is set, so a blocked queue keeps its remaining entries
                    // for a later drain.
                    if (pending.isEmpty() || queue.blocker != null) {
                        return
                    }
                    // The entry is run before removal, so if it throws it stays at the head of the
                    // list.
                    val head = pending[0]
                    head.runnable.run()
                    pending.removeAt(0)
                }
            }
            1 -> (target as Q.e_2).f()
                .f(K.c_2("Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context."))
            2 -> (target as S.c_2).g()
                .f(K.c_2("Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context."))
            3 -> {
                val engineContext = target as V0.b_2
                engineContext.b.e.prefetchDefaultFontManager()
            }
            4 -> (target as K_2).invalidateMenu()
            5 -> {
                val fullyDrawnReporter = target as androidx.activity.o_2
                val runnable = fullyDrawnReporter.b
                // Clears b after running so the callback fires at most once even if this runnable
                // is posted again.
                if (runnable != null) {
                    runnable.run()
                    fullyDrawnReporter.b = null
                }
            }
            6 -> androidx.activity.q_2.a(target as androidx.activity.q_2)
            7 -> {
                val owner = target as G_2
                val registry = owner.registry
                // ON_PAUSE is dispatched only when nothing is resumed, and pauseSent records that
                // it was.
                if (owner.resumedCounter == 0) {
                    owner.pauseSent = true
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                }
                // ON_STOP requires both nothing started and an earlier pause, so stop never
                // precedes pause.
                if (owner.startedCounter == 0 && owner.pauseSent) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                    owner.stopSent = true
                }
            }
            8 -> FlutterFirebasePluginRegistry.a(target as TaskCompletionSource<*>)
            9 -> (target as io.flutter.plugin.platform.h_2).d(false)
            else -> target as s_2
        }
    }
}
