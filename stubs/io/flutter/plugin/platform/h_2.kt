// Stand-in for the engine's platform plugin.
package io.flutter.plugin.platform

class h_2 {
    var a = true

    fun d(flag: Boolean) {
        a = flag
    }
}
