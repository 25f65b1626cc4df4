// Stand-in for the Firebase plugin registry.
package io.flutter.plugins.firebase.core

import app.tasks.CallbackRunnable

import com.google.android.gms.tasks.TaskCompletionSource

import f1.e_2

object FlutterFirebasePluginRegistry {
    val b = ArrayList<e_2>()

    @Suppress("UNCHECKED_CAST")
    fun a(result: TaskCompletionSource<*>) {
        val failure = b.mapNotNull {
            TaskCompletionSource<Any?>().also { task -> CallbackRunnable(12, it, task).run() }.task.exception
        }.firstOrNull()
        if (failure == null) (result as TaskCompletionSource<Any?>).setResult(null) else result.setException(failure)
    }
}
