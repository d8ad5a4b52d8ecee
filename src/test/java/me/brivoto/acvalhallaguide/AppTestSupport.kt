package me.brivoto.acvalhallaguide

import android.os.Looper
import androidx.arch.core.executor.ArchTaskExecutor
import java.util.concurrent.CountDownLatch
import androidx.lifecycle.ViewModelProvider
import com.squareup.picasso.PicassoProvider
import me.brivoto.acvalhallaguide.db.TestDatabase
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.security.Permission
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until nothing is left to run now. */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Idles the main looper until condition holds, while Room works on its own threads. */
fun idleUntil(condition: () -> Boolean) {
    repeat(1000) {
        idle()
        if (condition()) return
        Thread.sleep(10)
    }
    throw AssertionError("condition not reached")
}

/**
 * The app ends its process on some paths; this runs block and tells whether it tried to. The
 * attempt throws where it is made, so the code after it does not run, as in the app.
 */
fun exitsProcess(block: () -> Unit): Boolean {
    var exited = false
    val previous = System.getSecurityManager()
    @Suppress("DEPRECATION")
    System.setSecurityManager(object : SecurityManager() {
        override fun checkExit(status: Int) {
            exited = true
            throw SecurityException("exit")
        }

        override fun checkPermission(perm: Permission) {}
    })
    try {
        block()
    } catch (e: SecurityException) {
    } finally {
        @Suppress("DEPRECATION")
        System.setSecurityManager(previous)
    }
    return exited
}

/** The texts of every shown TextView under this view. */
fun View.texts(): List<String> = when {
    visibility != View.VISIBLE -> emptyList()
    this is TextView -> listOf(text.toString())
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}

/**
 * Each test has its own application, while the database and lifecycle's view-model factory are
 * process-wide singletons that keep the first one: both are let go after a test.
 */
fun releaseSingletons() {
    TestDatabase.forget()
    ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance").apply {
        isAccessible = true
        set(null, null)
    }
}

/** Creates Picasso's provider, as the platform does at start for the provider in the manifest. */
fun startPicasso() {
    Robolectric.setupContentProvider(PicassoProvider::class.java, "me.brivoto.acvalhallaguide.com.squareup.picasso")
}

/** The list on the screen the navigation shows. */
fun MainActivity.list(): RecyclerView =
    supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!
        .requireView().let { root ->
            listOf(R.id.checklistList, R.id.item_list, R.id.recyclerView, R.id.list, R.id.guideList).firstNotNullOf { root.findViewById<RecyclerView>(it) }
        }

/** Waits for the shown list to hold rows, lays them out and gives the row at position. */
fun MainActivity.row(position: Int): View {
    idleUntil { (list().adapter?.itemCount ?: 0) > position }
    val list = list()
    list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1000, 4000)
    return list.findViewHolderForAdapterPosition(position)!!.itemView
}

/** Taps the view of the row at position, or the row itself for viewId 0. */
fun MainActivity.tapRow(position: Int, viewId: Int) {
    val row = row(position)
    (if (viewId == 0) row else row.findViewById<View>(viewId)).performClick()
    idle()
}

/** The text of the view viewId in the row at position. */
fun MainActivity.rowText(position: Int, viewId: Int) = row(position).findViewById<TextView>(viewId).text.toString()

/** Keeps Room's query threads busy, so the app's queries wait until the latch is counted down. */
fun holdRoomQueries() = CountDownLatch(1).also { gate ->
    repeat(4) { ArchTaskExecutor.getIOThreadExecutor().execute { gate.await() } }
}

/** Runs block and throws what the main thread's coroutines threw meanwhile, as the app would crash. */
fun withoutCrashes(block: () -> Unit) {
    val thread = Thread.currentThread()
    val previous = thread.uncaughtExceptionHandler
    val crashes = mutableListOf<Throwable>()
    thread.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> crashes += e }
    try {
        block()
    } finally {
        thread.uncaughtExceptionHandler = previous
    }
    crashes.firstOrNull()?.let { throw it }
}

/** The texts the activity shows. */
fun MainActivity.screenTexts() = window.decorView.texts()
