package C

import app.pigeon.ChannelMessenger

import b1.a_2
import b1.m_2
import b1.n_2

import java.nio.ByteBuffer

/**
 * Kind 20 is a method call (first the method, second the arguments); kinds 19 and 21 hold a channel
 * and its message or method-call handler, and a answers a message with the handler's reply.
 */
class c_2(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) {
    /**
     * The marker argument is ignored; the channel becomes first and the handler second.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(channel: ChannelMessenger, handler: Any, kind: Int, marker: Boolean) : this(kind, channel, handler)

    fun a(message: ByteBuffer?, reply: a_2?) {
        val codec = (first as ChannelMessenger).source as m_2
        // Replies are encoded with the channel's codec, and with no reply callback they are
        // dropped.
        val answer = b1.c_2 { reply?.a(codec.a(it)) }
        if (kind == 19) {
            return (second as b1.b_2).a(codec.b(message), answer)
        }
        // Any kind other than 19 expects a list of at least two items, method then arguments.
        val call = codec.b(message) as List<*>
        // A success travels as the list (result), an error as (code, message, details).
        (second as n_2).a(c_2(20, call[0], call[1]), object : a1.i_2 {
            override fun a(result: Any?) = answer.a(arrayListOf(result))

            override fun b(code: String?, message: String?, details: Any?) = answer.a(arrayListOf(code, message, details))

            // Not implemented travels as a null reply.
            override fun c() = answer.a(null)
        })
    }
}
