// Stand-in for the lifecycle library.
package androidx.lifecycle

enum class m_2 { ON_PAUSE, ON_STOP }

class v_2 {
    var a = "RESUMED"

    fun e(event: m_2) {
        a = if (event == m_2.ON_PAUSE) "STARTED" else "CREATED"
    }
}

class G_2 {
    var a = 0
    var b = 0
    var c = false
    var d = false
    val f = v_2()
}
