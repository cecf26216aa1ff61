/*
 * Groups several callbacks behind one class: device identifier lookup, a scale-in animation, an
 * in-memory cookie store keyed by URL, and SSL socket class helpers, plus static timeout-queue
 * routines. getInstance lazily creates one shared instance and one background HandlerThread with
 * its SqlWorkHandler, and reads a system property into identifierSupported. queryIdentifier posts
 * a request to that handler and blocks on LOCK for up to two seconds, then moves pendingId into
 * oaid or discards it. scheduleTimeout and awaitTimeout share the static queue in mb.b.h: the
 * first inserts entries with computed deadlines, and the second takes the earliest one once it is
 * due.
 */
package app.identifier

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.HandlerThread
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.view.animation.DecelerateInterpolator
import com.blankj.utilcode.util.q
import cookie.CookieCache
import gb.l
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLSocket
import kotlin.reflect.jvm.internal.impl.storage.h
import oaid.OaidSource
import app.cache.f
import q7.r_2
import tls.TlsSource
import va.a0_2
import va.n

@SuppressLint("StaticFieldLeak")
class IdentifierProvider() : OaidSource, e1.a_2, l, TlsSource, n {

  constructor(storage: h) : this() {
    val storageValue = h.d
    ConcurrentHashMap<Any, Any>(3, 1.0f, 2)
  }

  companion object {
    /**
     * True only when the system property read by checkIdentifierSupport equals "1"; it stays false
     * until getInstance runs that check.
     */
    @JvmField
    var identifierSupported = false

    @SuppressLint("StaticFieldLeak")
    @JvmField
    var appContext: Context? = null

    @JvmField
    var dbHelper: DbHelper? = null

    @JvmField
    var sqlThread: HandlerThread? = null

    @JvmField
    var sqlHandler: SqlWorkHandler? = null

    /**
     * Reply slot that queryIdentifier reads and clears after its wait; for type 0 the value moves
     * into oaid.
     */
    @JvmField
    var pendingId: String? = null

    @JvmField
    var oaid: String? = null

    @Volatile
    @JvmField
    var instance: IdentifierProvider? = null

    @Volatile
    @JvmField
    var contextHolder: ContextHolder? = null

    /**
     * Monitor that queryIdentifier holds while it posts and waits; Object.wait releases it, so
     * another thread can take it to notify.
     */
    @JvmField
    val LOCK = Object()

    /**
     * 启动 HandlerThread "SqlWorkThread"，并检查设备是否支持标识符查询。
     *
     * @param context
     * @return IdentifierProvider
     */
    @JvmStatic
    fun getInstance(context: Context): IdentifierProvider? {
      // Double-checked creation builds the instance once under the class lock; appContext keeps
      // the application context, not the caller's.
      if (instance != null) {
      } else synchronized(IdentifierProvider::class.java) {
        appContext = context.applicationContext
        if (instance == null) instance = IdentifierProvider()
      }
      if (contextHolder != null) {
      } else synchronized(IdentifierProvider::class.java) {
        // The second check inside the lock keeps concurrent first callers from starting two
        // SqlWorkThreads; a later caller just returns the instance.
        if (contextHolder != null) return instance
        appContext = context.applicationContext
        val thread = HandlerThread("SqlWorkThread")
        sqlThread = thread
        thread.start()
        // HandlerThread.getLooper blocks until the started thread has prepared its looper, so the
        // handler is bound to that thread.
        val sqlLooper = thread.looper
        sqlHandler = SqlWorkHandler(sqlLooper)
        val holder = ContextHolder()
        holder.context = appContext
        contextHolder = holder
        checkIdentifierSupport()
      }
      return instance
    }

    /**
     * 查询
     * begin id service query
     *
     * @param type
     */
    @JvmStatic
    fun queryIdentifier(type: Int) {
      synchronized(LOCK) {
        // sqlHandler is set only by getInstance, so calling this first makes the !! throw a
        // NullPointerException.
        val msg = sqlHandler!!.obtainMessage()
        msg.what = 11
        val bundle = Bundle()
        bundle.putInt("type", type)
        if (type == 1 || type == 2) {
          bundle.putString("appid", null)
        }
        msg.data = bundle
        sqlHandler!!.sendMessage(msg)
        //在等待结果之前，先记录一下时间点。
        val start = SystemClock.uptimeMillis()
        try {
          // Waits at most 2000 ms for a notify on LOCK; the elapsed uptime below separates a reply
          // from a timeout.
          LOCK.wait(2000L)
        } catch (e: InterruptedException) {
          e.printStackTrace()
        }
        //计算等待的耗时
        val wait = SystemClock.uptimeMillis() - start
        // Example: a reply after 300 ms gives wait 300, so it is handled by type; with no reply,
        // wait reaches about 2000, only the timeout is logged and pendingId is left as it was.
        if (wait < 2000L) {
          // Type 0 copies the reply into oaid, or clears oaid when none came; types 1 and 2
          // discard the reply and log when it is missing; type 4 discards it; other types change
          // nothing.
          when (type) {
            0 -> if (pendingId != null) {
              oaid = pendingId
              pendingId = null
            } else {
              oaid = null
            }
            1 -> if (pendingId != null) {
              pendingId = null
            } else {
              Log.e("VMS_IDLG_SDK_Client", "get vaid failed")
            }
            2 -> if (pendingId != null) {
              pendingId = null
            } else {
              Log.e("VMS_IDLG_SDK_Client", "get aaid failed")
            }
            4 -> pendingId = null
            else -> {}
          }
        } else {
          Log.d("VMS_IDLG_SDK_Client", "query timeout")
        }
      }
    }

    /**
     * Computes the deadline of the given timeout, starting the watchdog thread on first use,
     * and inserts it into the shared timeout queue.
     */
    @JvmStatic
    fun scheduleTimeout(timeout: mb.b) {
      // On first use this creates mb.b.i, the value awaitTimeout returns after an idle wait, and
      // starts the daemon watchdog thread.
      if (mb.b.i == null) {
        mb.b.i = mb.b()
        val watchdog: Thread = q("Okio Watchdog")
        watchdog.isDaemon = true
        watchdog.start()
      }
      val now = System.nanoTime()
      val timeoutNanos = timeout.c_3
      val hasDeadline = timeout.a
      // With both a timeout and a deadline the sooner wins: a 5 s timeout and c() 3 s ahead gives
      // g = now + 3 s. A timeout alone gives now + timeout, a deadline alone gives c(), and
      // neither throws AssertionError.
      if (timeoutNanos != 0L && hasDeadline) {
        timeout.g = Math.min(timeoutNanos, timeout.c() - now) + now
      } else if (timeoutNanos != 0L) {
        timeout.g = now + timeoutNanos
      } else {
        if (!hasDeadline) {
          throw AssertionError()
        }
        timeout.g = timeout.c()
      }
      val queue = mb.b.h
      // The count in queue.a rises first; when it reaches the array length the array doubles, so 8
      // slots and count 8 become 16 slots and position size fits.
      val size = queue.a + 1
      queue.a = size
      @Suppress("UNCHECKED_CAST")
      val nodes = queue.b as Array<mb.b?>
      if (size == nodes.size) {
        val grown = arrayOfNulls<mb.b>(size * 2)
        r_2.K(nodes, grown, 0, 0, 0, 14)
        queue.b = grown
      }
      queue.b(size, timeout)
      // The waiter is signalled only when f equals 1 after insertion.
      if (timeout.f == 1) {
        mb.b.k.signal()
      }
    }

    /**
     * Waits for the earliest queued timeout. Returns it once expired, the idle marker
     * after a long idle wait, or null when the caller should check again.
     */
    @JvmStatic
    @Throws(InterruptedException::class)
    fun awaitTimeout(): mb.b? {
      val queue = mb.b.h
      @Suppress("UNCHECKED_CAST")
      val first = (queue.b as Array<mb.b?>)[1]
      // Empty queue: waits up to mb.b.l ms, then returns mb.b.i if the queue is still empty and at
      // least mb.b.m_2 ns have passed, otherwise null.
      if (first == null) {
        val start = System.nanoTime()
        mb.b.k.await(mb.b.l, TimeUnit.MILLISECONDS)
        @Suppress("UNCHECKED_CAST")
        if ((queue.b as Array<mb.b?>)[1] == null && System.nanoTime() - start >= mb.b.m_2) {
          return mb.b.i
        }
        return null
      }
      val now = System.nanoTime()
      val waitNanos = first.g - now
      // Not yet due: sleeps for the remaining nanoseconds and returns null, so the caller re-reads
      // slot 1, which may have changed.
      if (waitNanos > 0L) {
        mb.b.k.await(waitNanos, TimeUnit.NANOSECONDS)
        return null
      }
      queue.c(first)
      first.e = 2
      return first
    }

    /**
     * Check identifier support.
     */
    @JvmStatic
    fun checkIdentifierSupport() {
      var value: String?
      try {
        try {
          // SystemProperties is a hidden platform class, so get(key, default) is reached by
          // reflection; the default "unknown" makes a missing property count as unsupported.
          val systemProperties = Class.forName("android.os.SystemProperties")
          val get = systemProperties.getMethod(
            "get",
            *arrayOf<Class<*>>(
              String::class.java,
              String::class.java
            )
          )
          value = get.invoke(systemProperties, "persist.sys.identifierid.supported", "unknown") as String?
        } catch (e: Exception) {
          e.printStackTrace()
          // Any failure, including a Throwable caught outside, counts as "0", so
          // identifierSupported becomes false.
          value = "0"
        }
      } catch (t: Throwable) {
        value = "0"
      }
      identifierSupported = "1" == value
    }

  }

  override fun getOaid(context: Context?): String? {
    var cursor: Cursor? = null
    var result: String? = null
    if (context != null) {
      var currentApplication: Context?
      try {
        // The currentApplication Method is looked up once and kept in v1.d.a for later calls.
        if (v1.d.a == null) {
          v1.d.a = Class.forName("android.app.ActivityThread").getMethod("currentApplication")
          v1.d.a.isAccessible = true
        }
        currentApplication = v1.d.a.invoke(null) as Context?
      } catch (e: Exception) {
        Log.e("OpenIdHelper", "ActivityThread:currentApplication --> " + e.toString())
        currentApplication = null
      }
      // Without a current application, or when x1.b.b().c(..., false) is false, the method falls
      // through and returns null.
      if (if (currentApplication == null) false else x1.b.b().c(currentApplication, false)) {
        val helper = x1.b.b()
        val applicationContext = context.applicationContext
        val scb: f = helper.b_3 as f
        // While scb.a is later than the current epoch millis, the stored scb.b is returned without
        // a query.
        if (scb.a > System.currentTimeMillis()) {
          result = scb.b as String?
        } else if (helper.c(applicationContext, true)) {
          val uri =
            Uri.parse("content://com.meizu.flyme.openidsdk/")
          try {
            // Passes scb.c as the only selection argument; projection, selection and sort order
            // are null.
            cursor = applicationContext.contentResolver.query(
              uri,
              null,
              null,
              arrayOf(scb.c as String?),
              null
            )
            if (cursor != null) {
              val openId = x1.b.a(cursor)
              result = openId.a
              // Writes the new value and openId.c back into scb, so later calls before that time
              // reuse it.
              scb.b = result
              scb.a = openId.c
              if (openId.b != 1000) {
                helper.f(applicationContext)
                if (!helper.c(applicationContext, false)) {
                  val supported = helper.c(applicationContext, true)
                  "not support, forceQuery isSupported: ".plus(supported.toString())
                }
              }
            } else if (helper.c(applicationContext, false)) {
              val supported = helper.c(applicationContext, true)
              "forceQuery isSupported : ".plus(supported.toString())
            }
          } catch (e: Exception) {
            // Query exceptions are swallowed: result keeps whatever was already set, possibly
            // null, and finally still closes the cursor.
            e.message
          } finally {
            cursor?.close()
          }
        }
        return result
      }
    }
    return null
  }

  /**
   * Builds two unstarted animators that grow the view from half to full size on both axes over 300
   * ms with deceleration.
   */
  override fun b(view: View): Array<Animator> {
    val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0.5f, 1f)
    scaleX.duration = 300
    scaleX.interpolator = DecelerateInterpolator()
    val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0.5f, 1f)
    scaleY.duration = 300
    scaleY.interpolator = DecelerateInterpolator()
    return arrayOf<Animator>(scaleX, scaleY)
  }

  override fun c(url: a0_2, cookies: List<*>) {
    // Cookies are keyed by url.d; a put replaces any earlier list stored under the same key.
    CookieCache.cache.put(url.d, cookies)
  }

  override fun d(url: a0_2): List<*> {
    // A key with no entry yields a new empty list rather than null.
    val cookies = CookieCache.cache.get(url.d) as List<*>?
    return cookies ?: ArrayList<Any?>()
  }

  @Throws(NoSuchMethodException::class)
  override fun e(sslSocket: SSLSocket): gb.n {
    var socketClass: Class<*> = sslSocket.javaClass
    val clazz = socketClass
    // Climbs the superclass chain to the class whose simple name is OpenSSLSocketImpl; reaching
    // the top of the hierarchy throws AssertionError naming the socket's class.
    while (socketClass.simpleName != "OpenSSLSocketImpl") {
      socketClass = socketClass.superclass ?: throw AssertionError("No OpenSSLSocketImpl superclass of socket of type $clazz")
    }
    return gb.e(socketClass)
  }

  override fun isStringOrNull(it: Any?): Boolean? {
    return it is String? || it == null
  }

  override fun a(socket: SSLSocket): Boolean {
    return ca.r_2.M(
      socket.javaClass.name,
      "com.google.android.gms.org.conscrypt.",
      false
    )
  }

}
