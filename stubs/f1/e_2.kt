// Stand-in for a Firebase plugin.
package f1

import app.pigeon.ChannelMessenger

import b1.n_2

import io.flutter.plugins.firebase.core.FlutterFirebasePluginRegistry

class e_2(private val channel: ChannelMessenger?, handler: n_2) {
    init {
        channel?.setMethodCallHandler(handler)
        FlutterFirebasePluginRegistry.b.add(this)
    }

    fun b() = checkNotNull(channel) { "plugin has no channel" }.setMethodCallHandler(null)

    companion object {
        val m = HashMap<Any?, Any?>()
    }
}
