// Stand-in for the data store.
package V

import app.pigeon.ChannelMessenger

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class c_2(val a: Any?)

class Z_2 {
    var a: c_2? = null

    fun q(state: c_2) {
        a = state
    }
}

class Y_2 {
    private val mutex = Mutex()

    suspend fun b(block: l_2) = mutex.withLock { block.a() }
}

@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
class l_2(private val store: O_2, private val runOnce: ChannelMessenger, completion: Any?) {
    suspend fun a(): c_2 {
        (runOnce.source as List<suspend () -> Unit>).forEach { it() }
        return O_2.f(store, true)
    }
}

class O_2(var a: Any?) {
    val l = Z_2()

    private val coordinator = Y_2()

    fun g() = coordinator

    companion object {
        @Suppress("UNUSED_PARAMETER")
        fun f(store: O_2, locked: Boolean) = c_2(store.a)
    }
}
