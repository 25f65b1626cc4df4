package app.tasks

class f_2 {
    @JvmField
    val f = ArrayList<N0.e_2>()

    @JvmField
    var l: Any? = null

    fun j() = l == null
}
