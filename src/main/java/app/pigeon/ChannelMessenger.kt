/*
 * Wraps a named message channel over the messenger f_2. Calls and messages are encoded with the
 * codec and sent under the channel name, and incoming handlers are registered with or without a
 * task queue. The four untyped fields change meaning with the constructor: messenger, name, codec
 * and task queue in one use; a Mutex with a t_2 state in runIfNeeded; or a success value or an
 * error triple.
 */
package app.pigeon

import D0.h_2

import E1.c0_2
import E1.t_2

import V.O_2
import V.l_2

import android.util.SparseArray

import b1.f_2
import b1.m_2
import b1.n_2
import b1.o_2

import java.io.Serializable
import java.nio.ByteBuffer
import java.util.HashMap

import kotlinx.coroutines.sync.Mutex

import r.g_2

class ChannelMessenger : OperationResult {
    /**
     * Holds the messenger for send and invokeMethod, the Mutex for runIfNeeded, or the value
     * stored by success.
     */
    @JvmField
    var channel: Any? = null

    @JvmField
    var name: Any? = null

    @JvmField
    var source: Any? = null

    @JvmField
    var handler: Any? = null

    constructor(messenger: f_2?, channelName: String?, codec: Any?, taskQueue: h_2?) {
        channel = messenger
        name = channelName
        source = codec
        handler = taskQueue
    }

    constructor() {
        channel = r.e_2(0)
        name = SparseArray<Any?>()
        source = g_2()
        handler = r.e_2(0)
    }

    /**
     * Uses b1.t_2.a as the codec and no task queue, so handlers are registered through h instead
     * of g.
     */
    constructor(messenger: f_2?, channelName: String?) : this(messenger, channelName, b1.t_2.a, null)

    @Suppress("UNUSED_PARAMETER")
    constructor(marker: Int)

    suspend fun runInit() {
        val tasks = source as List<*>?
        val store = handler as O_2
        // A null or empty list takes O_2.f(store, false); otherwise the result comes from
        // store.g().b with an l_2 bound to this instance.
        val data = if (tasks == null || tasks.isEmpty()) {
            O_2.f(store, false)
        } else {
            store.g().b(l_2(store, this, null))
        }
        store.l.q(data)
    }

    fun invokeMethod(method: String?, arguments: Any?, callback: a1.i_2?) {
        val call = C.c_2(20, method, arguments)
        val buffer: ByteBuffer? = (source as o_2).f(call)
        // A reply wrapper is built only when a callback is given; otherwise k receives null.
        val reply = if (callback == null) null else b1.a_2(1, this, callback)
        (channel as f_2).k(name as String?, buffer, reply)
    }

    // Runs the initialisation at most once; the state is checked again while holding the lock.
    suspend fun runIfNeeded() {
        // Fast path that skips the lock once the state is no longer c0_2.
        if ((name as t_2).x() !is c0_2) {
            return
        }
        val mutex = channel as Mutex
        mutex.lock()
        try {
            if ((name as t_2).x() is c0_2) {
                // If runInit throws, C(Unit) is skipped, so the state stays c0_2 and a later call
                // runs it again.
                runInit()
                (name as t_2).C(Unit)
            }
        } finally {
            // Unlocking in finally releases the mutex even when runInit throws.
            mutex.unlock(null)
        }
    }

    override fun success(result: Serializable?) {
        // Overwrites the messenger slot, so send and invokeMethod no longer work on this instance
        // afterwards.
        channel = result
    }

    fun send(message: Serializable?, callback: b1.c_2?) {
        val buffer: ByteBuffer? = (source as m_2).a(message)
        val reply = if (callback == null) null else b1.a_2(0, this, callback)
        (channel as f_2).k(name as String?, buffer, reply)
    }

    fun setMessageHandler(messageHandler: b1.b_2?) {
        val channelName = name as String?
        val messenger = channel as f_2
        val taskQueue = handler as h_2?
        if (taskQueue != null) {
            // A null handler is passed through as null rather than wrapped.
            messenger.g(channelName, if (messageHandler != null) C.c_2(this, messageHandler, 19, false) else null, taskQueue)
        } else {
            messenger.h(channelName, if (messageHandler != null) C.c_2(this, messageHandler, 19, false) else null)
        }
    }

    fun setMethodCallHandler(callHandler: n_2?) {
        val channelName = name as String?
        val messenger = channel as f_2
        val taskQueue = handler as h_2?
        if (taskQueue != null) {
            messenger.g(channelName, if (callHandler != null) C.c_2(this, callHandler, 21, false) else null, taskQueue)
        } else {
            messenger.h(channelName, if (callHandler != null) C.c_2(this, callHandler, 21, false) else null)
        }
    }

    override fun error(message: String?, details: HashMap<*, *>?) {
        // Records a fixed error code, with the message in source and the details in handler.
        name = "sqlite_error"
        source = message
        handler = details
    }
}
