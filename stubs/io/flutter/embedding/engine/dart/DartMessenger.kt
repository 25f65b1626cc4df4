// Stand-in for the Flutter engine's messenger.
package io.flutter.embedding.engine.dart

import D0.h_2

import b1.a_2
import b1.f_2

import java.nio.ByteBuffer

class DartMessenger : f_2 {
    private val handlers = HashMap<String?, C.c_2?>()

    override fun k(name: String?, message: ByteBuffer?, reply: a_2?) {
        handlers[name]?.a(message, reply) ?: reply?.a(null)
    }

    /**
     * Unlike Flutter, this stub ignores the task queue.
     */
    override fun g(name: String?, handler: C.c_2?, taskQueue: h_2) = h(name, handler)

    override fun h(name: String?, handler: C.c_2?) {
        handlers[name] = handler
    }
}
