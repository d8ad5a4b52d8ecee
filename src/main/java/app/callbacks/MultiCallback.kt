/*
 * Gathers several small library callbacks into one class, where each method casts target to the
 * type it needs and forwards the call. kind is read only by then and execute, where one interface
 * serves several callbacks; every other method depends on target alone. If target has the wrong
 * type, the cast throws ClassCastException when the callback runs, so the kind given at
 * construction must match the object given.
 */
package app.callbacks

import android.util.Log
import android.view.MenuItem
import android.view.View

import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI

import com.google.android.datatransport.Transformer
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.navigation.NavigationBarView
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.Logger
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.sessions.EventGDTLogger
import com.google.firebase.sessions.SessionEvent
import com.google.firebase.sessions.SessionEvents

import java.util.concurrent.Callable

// One class implementing several callback interfaces; kind picks the behaviour
// where an interface serves more than one callback
class MultiCallback(val kind: Int, val target: Any) :
    NavigationBarView.OnItemSelectedListener,
    SynchronizationGuard.CriticalSection<Any?>,
    AccessibilityViewCommand,
    ComponentFactory<Any>,
    Deferred.DeferredHandler<Any?>,
    Continuation<Any?, Any?>,
    Transformer<Any?, Any?> {
    /**
     * Returns false with no change when E is false. Otherwise it maps the current state k0 to a
     * new one and passes it to e. Example: k0 expanded and A true gives collapsed; k0 collapsed
     * and A false gives half-expanded.
     */
    override fun a(view: View) = (target as BottomSheetDragHandleView).run {
        if (!E) return@run false

        val behavior = C
        val oldExpanded = behavior.A

        behavior.e(
            when (behavior.k0) {
                BottomSheetBehavior.STATE_EXPANDED -> {
                    if (oldExpanded) BottomSheetBehavior.STATE_COLLAPSED
                    else BottomSheetBehavior.STATE_HALF_EXPANDED
                }

                BottomSheetBehavior.STATE_COLLAPSED -> {
                    if (oldExpanded) BottomSheetBehavior.STATE_EXPANDED
                    else BottomSheetBehavior.STATE_HALF_EXPANDED
                }

                else -> {
                    // Any other state, such as half-expanded, ignores A, and F alone decides
                    // between expanded and collapsed.
                    if (F) BottomSheetBehavior.STATE_EXPANDED
                    else BottomSheetBehavior.STATE_COLLAPSED
                }
            }
        )
        return@run true
    }

    /**
     * The string from SessionEvents.b.b is logged at debug level and then returned as UTF-8 bytes;
     * an argument that is not a SessionEvent throws at the cast.
     */
    override fun apply(event: Any?): Any? {
        val encoded = SessionEvents.b.b(event as SessionEvent)
        Log.d("EventGDTLogger", "Session Event: $encoded")
        return encoded.toByteArray(Charsets.UTF_8)
    }

    override fun onNavigationItemSelected(item: MenuItem) =
        NavigationUI.onNavDestinationSelected(item, target as NavController)

    /**
     * Hands back the same target instance on every call and ignores the container, so every
     * requester shares one object.
     */
    override fun create(container: ComponentContainer) = target

    @Throws(Exception::class)
    override fun then(task: Task<Any?>): Any? {
        // Kind 8 returns the Task produced by the Callable target. Any other kind runs target as a
        // Runnable and returns Tasks.forResult(null).
        return when (kind) {
            8 -> {
                (target as Callable<*>).call() as Task<*>
            }

            else -> {
                (target as Runnable).run()
                // An already-completed task with a null result lets the next step in the chain run
                // at once.
                Tasks.forResult(null)
            }
        }
    }

    override fun execute(): Any? {
        // Kinds 1 and 2 return the store's result. Kind 3 and any other kind run only for their
        // side effects and fall through to return null.
        when (kind) {
            1 -> {
                return (target as ClientHealthMetricsStore).i()
            }

            2 -> {
                return (target as EventStore).e()
            }

            3 -> {
                (target as Uploader).i.a()
            }

            else -> {
                (target as WorkInitializer).run {
                    // Passes each transport context from O, with the value 1, to c.a; if O yields
                    // none, no call is made.
                    app.callbacks.O().iterator().forEach { transportContext ->
                        c.a(transportContext, 1)
                    }
                }
            }
        }
        return null
    }

    /**
     * Runs once the deferred component is available: it logs, then stores provider.get() in b. A
     * value that is not a CrashlyticsNativeComponent throws at the cast.
     */
    override fun handle(provider: Provider<Any?>) = (target as CrashlyticsNativeComponentDeferredProxy).run {
        Logger.a.b("Crashlytics native component now available.", null)

        b.set(provider.get() as CrashlyticsNativeComponent)
    }
}
