package app.tasks

class g_2(@JvmField val a: h_2?, @JvmField val b: Runnable) {
    fun a() = a
}
