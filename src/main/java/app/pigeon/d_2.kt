package app.pigeon

import java.io.Serializable
import java.util.HashMap

interface d_2 {
    fun d(a1: Serializable?)

    fun j(c: String?, d: HashMap<*, *>?)
}
