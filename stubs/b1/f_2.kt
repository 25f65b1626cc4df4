// Stand-in for the engine's channel interfaces and standard codec.
package b1

import D0.h_2

import java.io.*
import java.nio.ByteBuffer

interface f_2 {
    fun k(name: String?, message: ByteBuffer?, reply: a_2?)

    fun g(name: String?, handler: C.c_2?, taskQueue: h_2)

    fun h(name: String?, handler: C.c_2?)
}

interface m_2 {
    fun a(message: Serializable?): ByteBuffer?

    fun b(message: ByteBuffer?): Serializable?
}

interface o_2 : m_2 {
    fun f(call: C.c_2): ByteBuffer?
}

fun interface n_2 {
    fun a(call: C.c_2, result: a1.i_2)
}

fun interface b_2 {
    fun a(message: Serializable?, reply: c_2)
}

fun interface c_2 {
    fun a(reply: Serializable?)
}

// A call travels as the list (method, arguments).
class t_2 : o_2 {
    /**
     * Unlike Flutter's standard codec, which writes its own binary format, this stub uses Java
     * object serialization.
     */
    override fun a(message: Serializable?) = message?.let {
        val bytes = ByteArrayOutputStream()
        ObjectOutputStream(bytes).use { out -> out.writeObject(it) }
        ByteBuffer.wrap(bytes.toByteArray())
    }

    override fun b(message: ByteBuffer?) = message?.let {
        val bytes = ByteArray(it.remaining()).also(it::get)
        ObjectInputStream(bytes.inputStream()).use { input -> input.readObject() as Serializable? }
    }

    override fun f(call: C.c_2) = a(arrayListOf(call.first, call.second))

    companion object {
        val a = t_2()
    }
}
