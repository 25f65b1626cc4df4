/*
 * Drives ChannelMessenger over DartMessenger and collects every answer in one Answers list, so
 * each test checks a whole ordered sequence: method-call outcomes, messages until their handler is
 * removed, a one-shot initializer raced by four coroutines, and an operation's recorded result.
 */
package app.pigeon

import io.flutter.embedding.engine.dart.DartMessenger
import kotlinx.coroutines.*
import org.junit.Assert.assertEquals
import org.junit.Test

// Records each answer that a method call or a credentials request is given.
class Answers : ArrayList<Any?>(), a1.i_2, J.d_2 {
    override fun a(result: Any?) {
        add(result)
    }

    override fun b(code: String?, message: String?, details: Any?) {
        add(listOf(code, message, details))
    }

    override fun c() {
        add("not implemented")
    }

    override fun onResult(response: J.m_2) {
        add(response)
    }

    /**
     * An Exception is recorded by its message, anything else as itself.
     */
    override fun f(error: Any?) {
        add((error as? Exception)?.message ?: error)
    }
}

class ChannelMessengerTest {
    private val messenger = DartMessenger()
    private val answers = Answers()

    @Test
    fun methodCallIsAnsweredBySuccessErrorOrNotImplemented() {
        ChannelMessenger(messenger, "calc").setMethodCallHandler { call, result ->
            when (call.first) {
                "add" -> result.a(call.second as Int + 1)
                "fail" -> result.b("bad", "failed", call.second)
                else -> result.c()
            }
        }
        // Expected: "add" returns 7 + 1 = 8, "fail" carries the arguments 7 as its details, and
        // "other" falls through to c().
        listOf("add", "fail", "other").forEach { ChannelMessenger(messenger, "calc").invokeMethod(it, 7, answers) }
        // No handler is set on this channel, so DartMessenger replies null; a_2 then finds no
        // envelope and calls c().
        ChannelMessenger(messenger, "no handler").invokeMethod("add", 7, answers)
        assertEquals(listOf(8, listOf("bad", "failed", 7), "not implemented", "not implemented"), answers)
    }

    @Test
    fun messageIsAnsweredThroughTheTaskQueueUntilItsHandlerIsRemoved() {
        val channel = ChannelMessenger(messenger, "echo", b1.t_2.a, object : D0.h_2 {})
        channel.setMessageHandler { message, reply -> reply.a("re: $message") }
        // The first send is answered "re: hi"; the second, sent after the handler is removed, gets
        // null.
        repeat(2) {
            ChannelMessenger(messenger, "echo").send("hi") { answers.add(it) }
            channel.setMessageHandler(null)
        }
        assertEquals(listOf("re: hi", null), answers)
    }

    @Test
    fun initRunsItsTasksOnceOrReadsTheDataDirectly() = runBlocking {
        val stores = listOf(V.O_2("data"), V.O_2("old"))
        // Store 0 has no tasks and is read directly; store 1 runs both tasks, adding "old" before
        // setting "new".
        val tasks = listOf(null, listOf<suspend () -> Unit>({ answers.add(stores[1].a) }, { stores[1].a = "new" }))
        for (i in 0..1) {
            val once = ChannelMessenger(0)
            once.channel = kotlinx.coroutines.sync.Mutex()
            once.name = E1.t_2()
            once.source = tasks[i]
            once.handler = stores[i]
            // Four concurrent callers must still run the tasks once, or "old" would be added
            // twice.
            List(4) { launch(Dispatchers.Default) { once.runIfNeeded() } }.joinAll()
        }
        assertEquals(listOf("old", "data", "new"), answers + stores.map { it.l.a?.a })
    }

    @Test
    fun operationRecordsSuccessAndError() {
        val operation = ChannelMessenger(0)
        operation.success("done")
        operation.error("locked", null)
        // Success lands in channel; the error fills name, source and handler with "sqlite_error",
        // its message and null details.
        assertEquals(listOf("done", "sqlite_error", "locked", null), with(operation) { listOf(channel, name, source, handler) })
    }
}
