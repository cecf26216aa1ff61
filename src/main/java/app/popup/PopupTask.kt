/*
 * Runs one of many small jobs on demand: kind picks the branch in run, and target holds the object
 * that branch works on, cast to the type that branch expects. The jobs include resuming a
 * download, publishing a network-type change to listeners, building and showing a toast, finishing
 * activities and draining a TaskScheduler's queue. The Context constructor instead wraps the
 * window of an Activity, Fragment or DialogFragment in a SystemBarWindow, which dispose,
 * onWindowChanged, detach and applyWindowPolicy then drive. detach clears target, so after it
 * those methods do nothing.
 */
package app.popup

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import androidx.core.app.NotificationManagerCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import com.alipay.sdk.app.PayResultActivity
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.f0_2
import com.blankj.utilcode.util.l
import com.blankj.utilcode.util.v_2
import com.blankj.utilcode.util.x_2
import com.blankj.utilcode.util.y_2
import com.blankj.utilcode.util.z_2
import com.lorradex.yk.Downloader

import host.ActivityHolder

import java.lang.ref.WeakReference
import java.util.logging.Level

import report.ErrorReporter

import screen.BaseScreen

import shared.AppUtils
import shared.Logs

import systembar.ActivityMetrics
import systembar.SystemBarWindow
import systembar.WindowListeners
import systembar.WindowRegistry
import systembar.WindowTracker
import systembar.WindowTrackerHolder

import tasks.ScheduledTask
import tasks.TaskScheduler

/**
 * kind is final, so run always performs the same job for a given instance; after construction,
 * detach is the only method in this class that reassigns target.
 */
class PopupTask : Runnable {
    @JvmField
    val kind: Int

    /**
     * Typed Any? because its real type depends on kind: a CharSequence for kind 2, a TaskScheduler
     * for 9, and a SystemBarWindow or null for 11. A mismatch surfaces as a ClassCastException in
     * run.
     */
    @JvmField
    var target: Any?

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Kind 11 task: target starts null from the delegated constructor, so each matching branch
     * builds a new SystemBarWindow. If context is none of the four handled types, target stays
     * null and every method of this task does nothing.
     */
    constructor(context: Any) : this(null, 11) {
        when (context) {
            is Activity -> {
                if (target !is SystemBarWindow) {
                    val easyWindow = SystemBarWindow()
                    easyWindow.isAppFragment = false
                    easyWindow.isAppDialog = false
                    easyWindow.paddingLeft = 0
                    easyWindow.paddingTop = 0
                    HashMap<Any, Any>()
                    easyWindow.paddingRight = 0
                    easyWindow.isCreate = false
                    easyWindow.appContext = context
                    // For an Activity, the activity is both appContext and the owner of the window
                    // passed to init.
                    easyWindow.init(context.window)
                    target = easyWindow
                }
            }

            is Fragment -> {
                if (target !is SystemBarWindow) {
                    // 判断 Fragment 是不是 DialogFragment
                    if (context is DialogFragment) {
                        // A DialogFragment's bars live on its dialog's window, so init gets that
                        // window while appContext is the host activity. isAppDialog marks this
                        // case, and dialog!! throws NullPointerException if the dialog does not
                        // exist yet.
                        val easyWindow = SystemBarWindow()
                        easyWindow.isAppFragment = false
                        easyWindow.isAppDialog = false
                        easyWindow.paddingLeft = 0
                        easyWindow.paddingTop = 0
                        HashMap<Any, Any>()
                        easyWindow.paddingRight = 0
                        easyWindow.isCreate = false
                        easyWindow.isAppDialog = true
                        easyWindow.appContext = context.activity
                        val fragmentDialog = context.dialog
                        easyWindow.checkActivity()
                        easyWindow.init(fragmentDialog!!.window)
                        target = easyWindow
                    } else {
                        // A plain Fragment uses its host activity's window and is flagged
                        // isAppFragment, which later sends onWindowChanged to sync and makes
                        // applyWindowPolicy skip it; activity!! throws if the fragment is not
                        // attached.
                        val easyWindow = SystemBarWindow()
                        easyWindow.isAppFragment = false
                        easyWindow.isAppDialog = false
                        easyWindow.paddingLeft = 0
                        easyWindow.paddingTop = 0
                        HashMap<Any, Any>()
                        easyWindow.paddingRight = 0
                        easyWindow.isCreate = false
                        easyWindow.isAppFragment = true
                        val activity = context.activity
                        easyWindow.appContext = activity
                        easyWindow.checkActivity()
                        easyWindow.init(activity!!.window)
                        target = easyWindow
                    }
                }
            }

            is android.app.Fragment -> {
                // The same handling for the platform android.app.Fragment and
                // android.app.DialogFragment, which are not subclasses of the androidx classes
                // checked above.
                if (target !is SystemBarWindow) {
                    // 判断 Fragment 是不是 DialogFragment
                    if (context is android.app.DialogFragment) {
                        val easyWindow = SystemBarWindow()
                        easyWindow.isAppFragment = false
                        easyWindow.isAppDialog = false
                        easyWindow.paddingLeft = 0
                        easyWindow.paddingTop = 0
                        HashMap<Any, Any>()
                        easyWindow.paddingRight = 0
                        easyWindow.isCreate = false
                        easyWindow.isAppDialog = true
                        easyWindow.appContext = context.activity
                        val fragmentDialog = context.dialog
                        easyWindow.checkActivity()
                        easyWindow.init(fragmentDialog!!.window)
                        target = easyWindow
                    } else {
                        val easyWindow = SystemBarWindow()
                        easyWindow.isAppFragment = false
                        easyWindow.isAppDialog = false
                        easyWindow.paddingLeft = 0
                        easyWindow.paddingTop = 0
                        HashMap<Any, Any>()
                        easyWindow.paddingRight = 0
                        easyWindow.isCreate = false
                        easyWindow.isAppFragment = true
                        val activity = context.activity
                        easyWindow.appContext = activity
                        easyWindow.checkActivity()
                        easyWindow.init(activity!!.window)
                        target = easyWindow
                    }
                }
            }
        }
    }

    /**
     * Kind 2 task: the text becomes target and is shown by run's kind 2 branch.
     */
    constructor(charSequence: CharSequence) : this(charSequence, 2) {
        z_2.b
    }

    fun dispose() {
        // Does nothing when there is no window or the window was never created (isCreate is
        // false).
        val t = target as SystemBarWindow?
        if (t != null && t.isCreate) {
            t.controller!!
        }
    }

    fun onWindowChanged() {
        val t = target as SystemBarWindow?
        if (t != null) {
            // When AppUtils.isSupported is false, the window is always synced. When it is true,
            // the window is attached to the activity only if it is created, not a fragment's, and
            // its controller reports isActivity; otherwise it is synced. dispose follows in both
            // cases.
            if (!AppUtils.isSupported()) {
                t.sync()
            } else {
                if (t.isCreate && !t.isAppFragment && t.controller.isActivity) {
                    t.addToActivity()
                } else {
                    t.sync()
                }
            }
            dispose()
        }
    }

    fun detach() {
        val t = target as SystemBarWindow?
        if (t != null) {
            // Only a window with an appContext is removed from WindowListeners.current.listeners;
            // the safe call skips the removal when that list is null.
            if (t.appContext != null) {
                WindowRegistry.registeredCount
                val listeners = WindowListeners.current.listeners
                listeners?.remove(t)
                WindowTracker.activeCount
                val tracker = WindowTrackerHolder.tracker
                t.controller!!
                tracker!!
            }
            if (t.isAppDialog) {
                val parent = t.appDialog
                if (parent != null) {
                    parent.controller!!
                }
            }
            // Resetting isCreate and dropping target makes later calls on this task do nothing,
            // and the task no longer references the window or its activity.
            t.isCreate = false
            target = null
        }
    }

    fun applyWindowPolicy() {
        val t = target as SystemBarWindow?
        if (t != null && !t.isAppFragment && t.isCreate && t.controller != null) {
            // Reached only for a created, non-fragment window with a controller. It is attached to
            // the activity only when AppUtils.isSupported and controller.startupNormal are both
            // true, and the return then skips the line below.
            if (AppUtils.isSupported() && t.controller.startupNormal) {
                t.addToActivity()
                return
            }
            t.controller!!
        }
    }

    override fun run() {
        when (kind) {
            0 -> {
                // Kind 0: target must be a DownloadTask; its context selects the Downloader
                // instance, and its download id names what to resume.
                val downloader = Downloader.getInstance((target as DownloadTask).context)
                downloader.resume((target as DownloadTask).download.id)
            }
            1 -> {
                com.blankj.utilcode.util.i.a
                // 计算当前网络类型
                var type = 2
                var info: NetworkInfo? = null
                val systemService = l.c().getSystemService("connectivity") as ConnectivityManager?
                val networkInfo = systemService?.getNetworkInfo(9)
                val state = networkInfo?.state
                if (state != null && (state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING)) {
                    type = 1
                } else {
                    val manager = l.c().getSystemService("connectivity") as ConnectivityManager?
                    if (manager != null) {
                        info = manager.activeNetworkInfo
                    }
                    if (info != null && info.isAvailable) {
                        if (info.type != 1) {
                            val networkType = info.type
                            type = 7
                            // Only type 0 is looked up by subtype, and any other type besides 1
                            // stays 7. For example, subtype 13 gives 4 and subtype 20 gives 3. An
                            // unlisted subtype named TD-SCDMA, WCDMA or CDMA2000, in any case,
                            // gives 5, and any other name stays 7.
                            if (networkType == 0) {
                                when (info.subtype) {
                                    1, 2, 4, 7, 11, 16 -> type = 6
                                    3, 5, 6, 8, 9, 10, 12, 14, 15, 17 -> type = 5
                                    13, 18 -> type = 4
                                    20 -> type = 3
                                    else -> {
                                        val subtypeName: String = info.subtypeName
                                        if (subtypeName.equals("TD-SCDMA", ignoreCase = true)
                                            || subtypeName.equals("WCDMA", ignoreCase = true)
                                            || subtypeName.equals("CDMA2000", ignoreCase = true)
                                        ) {
                                            type = 5
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        type = 8
                    }
                }
                val receiver = target as NetworkUtils.NetworkChangedReceiver
                val listeners = receiver.b
                // Nothing happens unless the code changed. receiver.a is updated before the
                // listener loop, so the new code stays recorded even when a listener throws.
                if (receiver.a != type) {
                    receiver.a = type
                    // Code 8 (no network) tells each listener it is disconnected; codes 1–7 are
                    // NetworkType's constants in order, from ethernet to unknown.
                    if (type == 8) {
                        for (listener in listeners) {
                            (listener as NetworkUtils.OnNetworkStatusChangedListener).onDisconnected()
                        }
                    } else {
                        // Example: a change from code 2 to 4 sets receiver.a to 4 and passes
                        // NetworkType.values()[3], the fourth constant, to each listener's
                        // onConnected.
                        for (listener in listeners) {
                            (listener as NetworkUtils.OnNetworkStatusChangedListener)
                                .onConnected(NetworkUtils.NetworkType.values()[type - 1])
                        }
                    }
                }
            }
            2 -> {
                f0_2.f(com.blankj.utilcode.util.a_2(1))
                val toastUtils = z_2.b
                val toast: v_2
                // The toast variant depends on two settings. With notifications enabled and no
                // overlay permission it is y_2. With overlay permission, whatever the notification
                // setting, it is x_2(toastUtils, 1), given its own LayoutParams and the window
                // manager. With neither it is x_2(toastUtils, 0).
                if (NotificationManagerCompat.from(l.c()).areNotificationsEnabled()
                    && !Settings.canDrawOverlays(l.c())
                ) {
                    toast = y_2(toastUtils)
                } else if (Settings.canDrawOverlays(l.c())) {
                    val windowToast = x_2(toastUtils, 1)
                    toast = windowToast
                    val params = WindowManager.LayoutParams()
                    windowToast.f = params
                    windowToast.e = l.c().getSystemService("window") as WindowManager?
                    params.type = 2038
                } else {
                    toast = x_2(toastUtils, 0)
                }
                // z_2.c holds the toast only through a WeakReference, so keeping it there does not
                // stop it from being garbage collected.
                z_2.c = WeakReference(toast)
                val text = target as CharSequence?
                val icons = toast.b.a
                // view stays null exactly when all four entries of toast.b.a are null. Any
                // non-null entry makes the branch below inflate a fresh layout, set the text and
                // show each non-null drawable as the background of its own view.
                val view: View?
                if (!"dark".equals(null) && !"light".equals(null) && icons[0] == null && icons[1] == null
                    && icons[2] == null && icons[3] == null
                ) {
                    view = null
                } else {
                    val inflated = (l.c().getSystemService("layout_inflater") as LayoutInflater)
                        .inflate(2131427484, null)
                    view = inflated
                    val messageView = inflated.findViewById<TextView>(android.R.id.message)
                    if ("dark".equals(null)) {
                        (inflated.background.mutate() as GradientDrawable)
                            .setColor(Color.parseColor("#BB000000"))
                        messageView.setTextColor(-1)
                    }
                    messageView.text = text
                    if (icons[0] != null) {
                        val iconView = inflated.findViewById<View>(2131231529)
                        ViewCompat.setBackground(iconView, icons[0])
                        iconView.visibility = 0
                    }
                    if (icons[1] != null) {
                        val iconView = inflated.findViewById<View>(2131231531)
                        ViewCompat.setBackground(iconView, icons[1])
                        iconView.visibility = 0
                    }
                    if (icons[2] != null) {
                        val iconView = inflated.findViewById<View>(2131231530)
                        ViewCompat.setBackground(iconView, icons[2])
                        iconView.visibility = 0
                    }
                    if (icons[3] != null) {
                        val iconView = inflated.findViewById<View>(2131231528)
                        ViewCompat.setBackground(iconView, icons[3])
                        iconView.visibility = 0
                    }
                }
                // With a custom view, that view is set on toast.a before toast.c() runs. Otherwise
                // the existing view is reused if it contains android.R.id.message; if not, the
                // same layout is inflated. The text then goes into the message view, and toast.d()
                // runs after both paths.
                if (view != null) {
                    toast.c = view
                    toast.a.setView(view)
                    toast.c()
                } else {
                    val currentView = toast.a.view
                    toast.c = currentView
                    if (currentView == null || currentView.findViewById<View>(android.R.id.message) == null) {
                        val inflated = (l.c().getSystemService("layout_inflater") as LayoutInflater)
                            .inflate(2131427484, null)
                        toast.c = inflated
                        toast.a.setView(inflated)
                    }
                    toast.c.findViewById<TextView>(android.R.id.message).text = text
                    toast.c()
                }
                toast.d()
            }
            3 -> {
                (target as x_2?)!!.a()
            }
            4 -> {
                (target as x_2?)!!.a()
            }
            // Kinds 5, 8 and 10 each finish an activity, reached through an ActivityHolder,
            // directly, or as a PayResultActivity.
            5 -> {
                (target as ActivityHolder).activity.finish()
            }
            6 -> {
                (target as View).isEnabled = true
            }
            7 -> {
                try {
                    // Kind 7: exceptions from refresh go to ErrorReporter instead of escaping run;
                    // a null target is still passed to refresh.
                    BaseScreen.refresh(target as BaseScreen?)
                } catch (e: Exception) {
                    ErrorReporter.report(e)
                }
            }
            8 -> {
                (target as Activity).finish()
            }
            9 -> {
                // Kind 9 drains a TaskScheduler on the current thread. executeCount is raised and
                // the first task is fetched under the scheduler's lock, and the method returns at
                // once when no task is available.
                val runner = target as TaskScheduler
                var task: ScheduledTask?
                synchronized(runner) {
                    runner.executeCount++
                    task = runner.awaitNextTask()
                }
                var current = task ?: return
                val thread = Thread.currentThread()
                val name = thread.name
                try {
                    // 依次运行排队的任务，直到没有可运行的任务
                    while (true) {
                        // While each task runs, the thread carries that task's name, and the
                        // finally block restores the original name whether the loop ends normally
                        // or by a throw.
                        thread.name = current.name
                        val logger = runner.logger
                        val queue = current.queue!!
                        // Timing is measured only when FINE logging is on; otherwise startNanos
                        // stays -1 and no duration is logged.
                        val loggable = logger.isLoggable(Level.FINE)
                        var startNanos = -1L
                        if (loggable) {
                            startNanos = System.nanoTime()
                            Logs.logTask(logger, current, queue, "starting")
                        }
                        val delayNanos = try {
                            current.runOnce()
                        } catch (e: Throwable) {
                            if (loggable) {
                                Logs.logTask(
                                    logger, current, queue,
                                    "failed a run in " + Logs.formatDuration(System.nanoTime() - startNanos)
                                )
                            }
                            throw e
                        }
                        if (loggable) {
                            Logs.logTask(
                                logger, current, queue,
                                "finished run in " + Logs.formatDuration(System.nanoTime() - startNanos)
                            )
                        }
                        // afterRun receives the delay that runOnce returned, together with true,
                        // and the next task is fetched in the same synchronized block, so both
                        // happen under one hold of the scheduler's lock.
                        synchronized(runner) {
                            TaskScheduler.afterRun(runner, current, delayNanos, true)
                            task = runner.awaitNextTask()
                        }
                        current = task ?: return
                    }
                } catch (e: Throwable) {
                    // On any failure, the current task goes to afterRun with -1 and false. An
                    // InterruptedException is then swallowed after the thread's interrupt flag is
                    // restored, so later code on this thread can still see it; every other
                    // Throwable is rethrown.
                    synchronized(runner) {
                        TaskScheduler.afterRun(runner, current, -1L, false)
                    }
                    if (e !is InterruptedException) {
                        throw e
                    }
                    Thread.currentThread().interrupt()
                } finally {
                    thread.name = name
                }
            }
            10 -> (target as PayResultActivity).finish()
            else -> {
                // Kind 11 and any unlisted kind run this branch, which does nothing when target or
                // its appContext is null.
                val t = target as SystemBarWindow?
                if (t != null) {
                    val activity = t.appContext
                    if (activity != null) {
                        ActivityMetrics(activity)
                        throw NullPointerException()
                    }
                }
            }
        }
    }
}
