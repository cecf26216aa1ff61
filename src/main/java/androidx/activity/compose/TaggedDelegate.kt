/*
 * Forwards callbacks from several libraries (activity results, accessibility commands, canvas
 * operations, Gson object construction, shape corner changes, listener factories and Rx
 * subscriptions) to static helpers or to code run against the wrapped target. Every method casts
 * target to the type its branch needs, so an instance built with the wrong target type fails with
 * a cast error only when that callback fires. In the methods that switch on tag, one tag value
 * selects a branch and every other value falls into else. Both fields are fixed at construction
 * and no state changes afterwards.
 */
package androidx.activity.compose

import android.graphics.Canvas
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.compose.runtime.State
import androidx.core.view.accessibility.AccessibilityViewCommand

import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.button.MaterialButton
import com.google.android.material.canvas.CanvasCompat
import com.google.android.material.carousel.MaskableFrameLayout
import com.google.android.material.navigation.NavigationView
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.gson.internal.ConstructorConstructor
import com.google.gson.internal.ObjectConstructor

import cancellation.JobCancellable

import controllers.DownloadController

import handlers.EventHandler

import hooks.Hook

import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe

import java.lang.reflect.Constructor

import listeners.Listener
import listeners.ListenerFactory
import listeners.ListenerSource

import taskcontext.EmptyTaskContext
import taskcontext.TaskContext

import tasks.AppDispatchers
import tasks.BuildersKt
import tasks.Deferred
import tasks.DownloadJob
import tasks.ResultContinuation
import tasks.RootScope
import tasks.StartMode

// One class standing in for several callbacks; `tag` picks which one this instance is.
class TaggedDelegate(val target: Any, val `tag`: Int) : ActivityResultCallback<Any?>, Hook,
    AccessibilityViewCommand, MaterialShapeDrawable.OnCornerSizeChangeListener, CanvasCompat.CanvasOperation,
    ObjectConstructor<Any?>, ObservableOnSubscribe<Any?>, EventHandler, ListenerFactory {
  override fun onActivityResult(result: Any?) {
    when(tag) {
      // Tag 0 passes the raw result through unchecked, and any other tag takes the Deferred branch
      // below.
      0 -> ActivityResultRegistryKt.a(target as State<*>, result)
      else -> {
        val continuation: ResultContinuation = target as Deferred
        // A null result or a non-ActivityResult result fails this cast before the continuation is
        // completed.
        val activityResult: ActivityResult = result as ActivityResult
        // Result code 888 completes with true, and any other code completes with false, for
        // example 0.
        if (activityResult.getResultCode() == 888) {
          continuation.complete(true)
        } else {
          continuation.complete(false)
        }
      }
    }
  }

  public override fun perform(view: View?, arguments: AccessibilityViewCommand.CommandArguments?): Boolean =
      BottomSheetDragHandleView.a(target as BottomSheetDragHandleView, view, arguments)

  public override fun run(canvas: Canvas?) {
    when(tag) {
      // Tag 4 needs a MaskableFrameLayout target, and any other tag needs a NavigationView.
      4 -> MaskableFrameLayout.b(target as MaskableFrameLayout, canvas)
      else -> NavigationView.a(target as NavigationView, canvas)
    }
  }

  public override fun construct(): Any? {
    when(tag) {
      // Tag 6 builds from a reflective Constructor target, and any other tag expects a Class
      // target.
      6 -> return ConstructorConstructor.s(target as Constructor<*>)
      else -> return ConstructorConstructor.e(target as Class<*>)
    }
  }

  override fun onCornerSizeChange(cornerSize: Float) {
    MaterialButton.b(target as MaterialButton, cornerSize)
  }

  /**
   * The source is ignored, so every call returns the same target instance.
   */
  public override fun create(source: ListenerSource): Listener = target as Listener

  // Collects the wrapped source in a started job and cancels that job when the emitter is disposed.
  public override fun subscribe(emitter: ObservableEmitter<Any?>) {
    val flow = target as kotlinx.coroutines.flow.g
    val context: TaskContext = AppDispatchers.primary.plus(EmptyTaskContext.INSTANCE)
    val start = StartMode.ATOMIC
    val block = DownloadController(flow, emitter, null, 5)
    // The task starts in RootScope rather than in a caller's scope, so its lifetime is tied here
    // only to the emitter through the cancellable set next.
    val job: DownloadJob = BuildersKt.startTask(RootScope.INSTANCE, context, start, block)
    // This must follow startTask because it needs the job, and RxJava runs a cancellable at once
    // if the emitter is already disposed.
    emitter.setCancellable(JobCancellable(job))
  }
}
