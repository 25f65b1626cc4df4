// Stand-in for the coroutine library's mutex.
package N1

import kotlinx.coroutines.sync.Mutex

class d_2 {
    private val mutex = Mutex()

    suspend fun c() = mutex.lock()

    fun e(owner: Any?) = mutex.unlock(owner)
}
