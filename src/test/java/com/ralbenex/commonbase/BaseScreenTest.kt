/*
 * Robolectric tests for the base activity and fragment, using a screen whose binding is a bare
 * FrameLayout. TestScreen records every toast it is asked for before passing it on, and
 * TestFragment gets a root view without a layout file. Each test builds a fresh screen, posts
 * events on UiEventBus, then idles the main looper so the posted work runs before it asserts. The
 * tests cover the loading dialog, toast delivery by owner, delayed toasts, the cancel area and
 * runIfAlive.
 */
package com.ralbenex.commonbase

import android.graphics.RectF
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.ralbenex.commonbase.base.act.BaseVBActivity
import com.ralbenex.commonbase.base.dialog.FadingCircleDrawable
import com.ralbenex.commonbase.base.frg.BaseFragment
import com.ralbenex.commonbase.utils.MessageConfig
import com.ralbenex.commonbase.utils.ToastMessage
import com.ralbenex.commonbase.utils.UiEventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

class TestScreenBinding(private val root: FrameLayout) : ViewBinding {
    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = TestScreenBinding(FrameLayout(inflater.context))
    }
}

class TestScreen : BaseVBActivity<TestScreenBinding>() {
    val toasts = mutableListOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme has to be in place before super.onCreate, where AppCompat sets up the window
        // and fails without an AppCompat theme.
        setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        super.onCreate(savedInstanceState)
        // The root gets an id so a fragment can be added into it by container id, as the
        // runIfAlive test does.
        binding.root.id = View.generateViewId()
    }

    override fun onFirstResume() {}

    override fun showToast(msg: String) {
        // The message is recorded before delegating, so the list holds it whatever the base
        // implementation then does.
        toasts += msg
        super.showToast(msg)
    }
}

class TestFragment : BaseFragment() {
    override fun getLayoutId() = 0
    /**
     * setRootView gets a FrameLayout built from the inflater's context, so the fragment has a root
     * without inflating a layout.
     */
    override fun createView(inflater: LayoutInflater, container: ViewGroup?) = setRootView(FrameLayout(inflater.context))
    override fun onFirstResume() {}
}

@RunWith(RobolectricTestRunner::class)
class BaseScreenTest {
    /**
     * setup() takes the activity through create, start, post-create, resume and visible before
     * handing it back.
     */
    private fun screen() = Robolectric.buildActivity(TestScreen::class.java).setup().get()
    /**
     * Idles the paused main looper over millis of clock time and runs each task due in that span.
     * With the default 0, only work already due runs. For example, idle(300) delivers a message
     * posted with a 200 ms delay.
     */
    private fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    @Test
    fun loadingEventShowsTheSpinnerAndTextThenHides() {
        val screen = screen()
        UiEventBus.postLoadDialog(MessageConfig.forOwner(screen).setMessage("加载中"))
        idle()
        val dialog = screen.loadDialog
        assertTrue(dialog.isShowing)
        assertEquals("加载中", dialog.binding.textView.text.toString())
        assertEquals(View.VISIBLE, dialog.binding.textView.visibility)
        assertEquals(View.GONE, dialog.binding.loadCancel.visibility)

        // Robolectric leaves a dialog's window hidden: shown, the progress bar draws and starts its
        // drawable. Robolectric then runs the frames at once and stops a repeating animator after one
        // repeat, so each dot ends on its last keyframe, from the 255 it was made with.
        val spinKitView = dialog.binding.spinKitView
        // Climbs from the spinner to the topmost parent of the dialog's view tree, which is the
        // object that has dispatchAppVisibility.
        var root = spinKitView.parent
        while (root.parent != null) root = root.parent
        // The method isn't public API, so it is called by name with the primitive boolean class
        // given explicitly, which reflection needs to match the signature.
        ReflectionHelpers.callInstanceMethod<Unit>(root, "dispatchAppVisibility",
            ReflectionHelpers.ClassParameter.from(Boolean::class.javaPrimitiveType, true))
        idle()
        val spinner = spinKitView.indeterminateDrawable as FadingCircleDrawable
        // The size of the list also checks that the drawable has eight dots.
        assertEquals(List(8) { 125 }, List(spinner.getChildCount()) { spinner.getChildAt(it).alpha })

        // A disable() config for the same owner hides the very dialog instance that was shown.
        UiEventBus.postLoadDialog(MessageConfig.forOwner(screen).disable())
        idle()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun toastPostedForOneScreenShowsOnlyThere() {
        val first = screen()
        val second = screen()
        // Both screens are alive and listening, and the owner in the message limits delivery to
        // the first.
        UiEventBus.postToast(ToastMessage.createFromTextWithOwner(first, "已保存"))
        idle()
        assertEquals(listOf("已保存"), first.toasts)
        assertEquals(emptyList<String>(), second.toasts)
        // ShadowToast shows that the base showToast still reached the platform toast after the
        // override recorded it.
        assertEquals("已保存", ShadowToast.getTextOfLatestToast())

        UiEventBus.postLoadDialog(MessageConfig.forOwner(first).setMessage("加载中"))
        idle()
        // A load event owned by another screen doesn't create this screen's dialog at all.
        assertFalse(second.loadDialogCreated)
    }

    @Test
    fun delayedToastWithoutOwnerIsStillDelivered() {
        val screen = screen()
        // A message with no owner still reaches a live screen once its delay has passed.
        UiEventBus.postToastDelayed(ToastMessage.createFromText("稍后"), 200)
        idle(300)
        assertTrue(screen.toasts.contains("稍后"))
    }

    @Test
    fun cancelAreaShowsTheCancelTextWhichCancels() {
        val dialog = screen().loadDialog
        dialog.setCancelArea(RectF(0f, 0f, 10f, 10f), true, 0)
        idle()
        assertEquals(View.VISIBLE, dialog.binding.loadCancel.visibility)
        dialog.binding.loadCancel.performClick()
        idle()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun runIfAliveRunsOnlyWhileTheActivityLives() {
        val screen = screen()
        val fragment = TestFragment()
        // commitNow attaches the fragment synchronously, so the first runIfAlive call sees a live
        // activity.
        screen.supportFragmentManager.beginTransaction().add(screen.mBinding.root.id, fragment).commitNow()
        var runs = 0
        fragment.runIfAlive { runs++ }
        assertEquals(1, runs)
        // The test expects finish() alone, with no destroy, to stop the block from running.
        screen.finish()
        fragment.runIfAlive { runs++ }
        assertEquals(1, runs)
    }
}
