package b1

import app.pigeon.ChannelMessenger

import java.nio.ByteBuffer

/**
 * Decodes the answer to a send: kind 0 hands it to a message callback, kind 1 to a method result.
 */
class a_2(@JvmField val kind: Int, @JvmField val channel: ChannelMessenger, @JvmField val callback: Any) {
    fun a(reply: ByteBuffer?) {
        val answer = (channel.source as m_2).b(reply)
        if (kind == 0) {
            return (callback as c_2).a(answer)
        }
        val result = callback as a1.i_2
        // A null answer means not implemented.
        val envelope = answer as List<*>? ?: return result.c()
        // One item is a success; otherwise code, message and details are expected.
        if (envelope.size == 1) result.a(envelope[0]) else result.b(envelope[0] as String?, envelope[1] as String?, envelope[2])
    }
}
