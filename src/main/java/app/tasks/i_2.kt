package app.tasks

class i_2(@JvmField val e: Runnable) {
    @JvmField
    var f: g_2? = null
}
