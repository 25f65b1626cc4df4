// Stand-in for the coroutine library's one-shot completion.
package E1

object c0_2

class t_2 {
    @Volatile
    private var state: Any? = c0_2

    fun x() = state

    // Completes once: only the first value is kept.
    @Synchronized
    fun C(value: Any?) = (state === c0_2).also { if (it) state = value }
}
