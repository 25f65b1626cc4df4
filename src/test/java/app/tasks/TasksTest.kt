/*
 * Runs CallbackRunnable and DispatchRunnable under Robolectric, one test per kind or kind range.
 * Each test builds the target a kind expects, runs the runnable directly and checks what reached
 * the shared Answers list, a TaskCompletionSource or the target's own state. task is expected to
 * succeed and failed to fail; queue is drained through DispatchRunnable kind 0.
 */
package app.tasks

import android.graphics.Typeface
import android.os.Looper
import android.view.Menu
import androidx.lifecycle.G_2
import androidx.profileinstaller.ProfileInstallerInitializer
import app.pigeon.*
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.*
import io.flutter.embedding.engine.*
import io.flutter.embedding.engine.dart.DartMessenger
import io.flutter.plugins.firebase.core.FlutterFirebasePluginRegistry
import java.io.File
import java.time.Duration
import kotlin.jvm.internal.Ref.ObjectRef
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.shadows.ShadowLog

// CallbackRunnable's and DispatchRunnable's jobs, kind by kind.
@RunWith(RobolectricTestRunner::class)
class TasksTest {
    private val got = Answers()
    private val task = TaskCompletionSource<Any?>()
    private val failed = TaskCompletionSource<Any?>()
    private val queue = TaskQueue()

    /**
     * Each job gets its own open queue, and so its own key.
     */
    private fun job() = Job {}.apply { status = JobStatus(QueueHolder(TaskQueue()), {}) }

    @Test
    fun statusIsPublishedBeforeTheJobRuns() {
        lateinit var job: Job
        val status = JobStatus(null) { got.add(job.status) }
        job = Job { got.add(job.status) }
        CallbackRunnable(0, job, status).run()
        // The status callback runs while job.status is still null; the job then sees the status
        // set.
        assertEquals(listOf(null, status), got)
    }

    @Test
    fun finishedJobIsRecordedWithTheJobsPendingBeforeItWhileItsQueueIsOpen() {
        val plugin = JobPlugin()
        val pending = job().also { plugin.pending.add(it) }
        val done = job().also { plugin.running.add(it) }
        // Finishing done moves it from running into recorded and records pending too, since both
        // queues are open, leaving both sets empty.
        CallbackRunnable(plugin, done).run()
        val keys = listOf(pending, done).map { it.status!!.key() }
        assertEquals(mapOf(keys[0] to pending, keys[1] to done) to 0, plugin.recorded to plugin.pending.size + plugin.running.size)
        // Once done's queue is blocked, a rerun takes done out of recorded and leaves it pending.
        done.status!!.holder!!.queue.blocker = "blocker"
        CallbackRunnable(plugin, done).run()
        assertEquals(setOf(done) to mapOf(keys[0] to pending), plugin.pending to plugin.recorded)
    }

    @Test
    fun valuesResponsesAndErrorsReachTheCallback() {
        val ref = ObjectRef<Any?>().apply { element = "ref" }
        val response = J.m_2()
        val values = listOf(ref, Exception("boom"), "plain", response, ref, K.c_2("no"), response, ref, K.c_2("no"), K.g_2())
        // Kinds 2 to 4 answer the callback itself, 5 to 7 a Q.e_2 request's and 8 to 11 an S.c_2 request's.
        val targets = listOf(got, Q.e_2(got), S.c_2(got))
        // For i = 9 (kind 11), 9 / 3 = 3 is capped to 2, so the last value also goes to the S.c_2
        // request.
        values.forEachIndexed { i, value -> CallbackRunnable(i + 2, targets[minOf(i / 3, 2)], value).run() }
        // ObjectRef values are expected as their element and exceptions as their messages; K.g_2
        // has no message, so it is expected as itself.
        assertEquals(values.map { if (it == ref) "ref" else (it as? Exception)?.message ?: it }, got)
    }

    @Test
    fun pluginIsTornDownAndItsMapClearedUnlessTearDownThrows() {
        val messenger = DartMessenger()
        f1.e_2.m["app"] = 1
        // Teardown of a plugin without a channel throws IllegalStateException, so failed fails and
        // the map keeps its entry.
        CallbackRunnable(12, f1.e_2(null) { _, _ -> }, failed).run()
        assertEquals(mapOf("app" to 1), f1.e_2.m)
        // With a channel, teardown removes the handler, so the later call is not implemented, and
        // the map is cleared.
        CallbackRunnable(12, f1.e_2(ChannelMessenger(messenger, "plugin")) { _, result -> result.a(1) }, task).run()
        ChannelMessenger(messenger, "plugin").invokeMethod("any", null, got)
        assertEquals(listOf(true, true, mapOf<Any, Any>(), "not implemented"),
            listOf(failed.task.exception is IllegalStateException, task.task.isSuccessful, f1.e_2.m) + got)
    }

    @Test
    fun namedFirebaseAppIsDeletedAndAnUnknownOneFails() {
        val options = FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("key").build()
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication(), options, "named")
        // The first delete succeeds; the second finds no app named "named" and fails.
        CallbackRunnable(13, "named", task).run()
        CallbackRunnable(13, "named", failed).run()
        assertTrue(task.task.isSuccessful && failed.task.exception is IllegalStateException)
    }

    @Test
    fun profileIsWrittenFiveToSixSecondsLater() {
        val context = RuntimeEnvironment.getApplication()
        context.applicationInfo.sourceDir = File.createTempFile("app", ".apk").path
        CallbackRunnable(14, ProfileInstallerInitializer(), context).run()
        // Idles 4999 ms, then 1000 more: no log by 4999 ms, at least one by 5999 ms.
        val logs = listOf(4999L, 1000L).map {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(it))
            ShadowLog.getLogsForTag("ProfileInstaller").size
        }
        assertTrue(logs[0] == 0 && logs[1] > 0)
    }

    @Test
    fun typefaceReachesTheFontCallback() {
        CallbackRunnable(15, m.s_2 { got.add(it) }, Typeface.DEFAULT).run()
        assertEquals(listOf(Typeface.DEFAULT), got)
    }

    /**
     * Queues the runnables behind any entries left over, then drains with kind 0.
     */
    private fun drain(vararg entries: Runnable) {
        entries.forEach { queue.entries.add(N0.QueueEntry(it)) }
        DispatchRunnable(queue, 0).run()
    }

    @Test
    fun queueIsDrainedInOrderUntilItIsBlockedOrAnEntryThrows() {
        drain({ got.add(1) }, { got.add(2) })
        drain({ queue.blocker = this }, { got.add(3) })
        queue.blocker = null
        // Unblocked, the queue gets a throwing entry at its head, ahead of the entry that adds 3.
        queue.entries.add(0, N0.QueueEntry { error("entry") })
        assertThrows(IllegalStateException::class.java) { drain() }
        // Two entries remain and 3 never arrives: the blocker stopped the second drain and the
        // throw stopped the third.
        assertEquals(listOf(1, 2) to 2, got to queue.entries.size)
    }

    @Test
    fun selectorFailureReachesTheRequestsCallback() {
        // Kinds 1 and 2 each hand their request's callback an error with the selector message.
        DispatchRunnable(Q.e_2(got), 1).run()
        DispatchRunnable(S.c_2(got), 2).run()
        assertEquals(2, got.count { "$it".startsWith("Failed to launch the selector UI.") })
    }

    @Test
    fun engineIsAskedToPrefetchItsFontManager() {
        val jni = FlutterJNI()
        DispatchRunnable(V0.b_2(FlutterEngine(jni)), 3).run()
        // Kind 3 reaches the engine's JNI bridge, which counts one prefetch.
        assertEquals(1, jni.a)
    }

    class MenuActivity : androidx.activity.q_2() {
        var menus = 0

        /**
         * Counts each time the options menu is built.
         */
        override fun onCreateOptionsMenu(menu: Menu) = ++menus > 0
    }

    @Test
    fun optionsMenuIsCreatedAgainThroughTheHostAndTheActivity() {
        val activity = Robolectric.buildActivity(MenuActivity::class.java).setup().get()
        val before = activity.menus
        // Kind 4 goes through the fragment host and kind 6 through the activity; the looper is
        // idled after each so the rebuilt menu is counted.
        listOf(DispatchRunnable(androidx.fragment.app.K_2(activity), 4), DispatchRunnable(activity, 6)).forEach {
            it.run()
            Shadows.shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(before + 2, activity.menus)
    }

    @Test
    fun fullyDrawnCallbackRunsOnce() {
        val reporter = androidx.activity.o_2 { got.add(5) }
        // Two runs, one 5: the second run is expected to add nothing.
        repeat(2) { DispatchRunnable(reporter, 5).run() }
        assertEquals(listOf(5), got)
    }

    @Test
    fun pauseAndThenStopAreDispatchedOnlyOnceNothingIsResumedOrStarted() {
        val owner = G_2()
        // Pairs are (started, resumed): (1, 1) sends nothing, (1, 0) sends pause and reaches
        // STARTED, (0, 0) also sends stop and reaches CREATED.
        listOf(1 to 1, 1 to 0, 0 to 0).forEach {
            owner.startedCounter = it.first
            owner.resumedCounter = it.second
            DispatchRunnable(owner, 7).run()
            got.add(listOf("${owner.registry.currentState}", owner.pauseSent, owner.stopSent))
        }
        assertEquals(listOf(listOf("INITIALIZED", false, false), listOf("STARTED", true, false), listOf("CREATED", true, true)), got)
    }

    @Test
    fun everyPluginIsReinitialisedAndTheFirstFailureFailsTheTask() {
        // Drops plugins from earlier tests, since any channelless one would fail the task.
        FlutterFirebasePluginRegistry.b.clear()
        // This plugin has a channel, so the first run succeeds and clears the map; the channelless
        // plugin added next fails the second run.
        f1.e_2(ChannelMessenger(DartMessenger(), "first")) { _, _ -> }
        f1.e_2.m["app"] = 1
        DispatchRunnable(task, 8).run()
        f1.e_2(null) { _, _ -> }
        DispatchRunnable(failed, 8).run()
        assertTrue(f1.e_2.m.isEmpty() && task.task.isSuccessful && failed.task.exception is IllegalStateException)
    }

    @Test
    fun platformFlagIsCleared() {
        val platform = io.flutter.plugin.platform.h_2()
        DispatchRunnable(platform, 9).run()
        // Kind 9 is expected to set the platform flag to false.
        assertFalse(platform.a)
    }

    @Test
    fun otherKindTakesOnlyAFontCallback() {
        DispatchRunnable(m.s_2 {}, 10).run()
        // Kind 10 casts its target to the font callback, so a String throws ClassCastException.
        assertThrows(ClassCastException::class.java) { DispatchRunnable("text", 10).run() }
    }
}
