/*
 * Bundles unrelated callbacks and services into one class: each constructor picks a kind tag and
 * fills two untyped slots, target and extra, and each role's methods later cast those slots to the
 * types they need. The roles include pruning and uploading daily log files, handling payment, ad
 * and grade-dialog events, passing HTTP call results to a callback through an executor, converting
 * JSON response bodies with Gson, caching values per class, writing extension fields in number
 * order, and loading annotations and their argument constants from serialized metadata. For
 * annotations, a kind 15 instance keeps the protocol in target and a kind 16 instance in extra.
 * Its loaders pick each annotation list by protocol extension and call loadAnnotation, which hands
 * off to the inner instance's deserializeAnnotation, resolveValue and valueMatchesType. Most of
 * the remaining overrides forward straight to a_2. A method called on an instance whose slots hold
 * other types throws ClassCastException at its cast.
 */
package app.ads.controller

import app.util.CommonUtils
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.compose.material.h1
import androidx.compose.ui.graphics.painter.Painter
import androidx.lifecycle.lifecycleScope
import app.subscription.GradeClickListener
import app.subscription.QueryPurchaseCoroutine
import app.subscription.TopActivityCoroutine
import coil3.compose.AsyncImagePainter
import com.alipay.android.phone.mrpc.core.ab_2
import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService
import com.alipay.tscenter.biz.rpc.report.general.DataReportService
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult
import com.belroro.ads.ttads.SplashAdsFragment
import com.ralbenex.accountservices.grade.BaseGradeDialog
import com.ralbenex.accountservices.grade.GradeDialog
import com.ralbenex.accountservices.logic.DeviceIdProvider
import com.ralbenex.accountservices.logic.viewCtl.mem.MemViewController
import com.ralbenex.accountservices.moudle.v2.ProductDataV2
import com.ralbenex.accountservices.ui.fragment.VerificationFragment
import com.ralbenex.accountservices.ui.subscription.AnnotationStateFunction
import com.ralbenex.commonbase.base.act.BaseActivity
import com.lorradex.b.n
import com.lorradex.ni.jx
import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.ss.android.downloadlib.activity.TTDelegateActivity
import e1.SdkWrpUtil
import e4.PayResult
import e9.c1_2
import e9.j0_2
import e9.u0_2
import e9.z0_2
import storage.editor.Editor
import fa.b0_2
import fa.s_2
import fa.y0_2
import java.io.File
import java.io.IOException
import java.io.Serializable
import java.lang.ref.WeakReference
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import k9.k0_2
import k9.o
import k9.y_2
import kotlin.reflect.jvm.internal.impl.descriptors.a0_2
import kotlin.reflect.jvm.internal.impl.descriptors.impl.r0_2
import kotlin.reflect.jvm.internal.impl.descriptors.impl.s0_2
import kotlin.reflect.jvm.internal.impl.descriptors.p0_2
import kotlin.reflect.jvm.internal.impl.descriptors.q0_2
import kotlin.reflect.jvm.internal.impl.descriptors.w_2
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.r_2
import kotlin.reflect.jvm.internal.impl.load.java.z_2
import kotlin.reflect.jvm.internal.impl.resolve.constants.v_2
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.c
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.e
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.t
import kotlin.reflect.jvm.internal.impl.types.a1_2
import kotlin.reflect.jvm.internal.impl.types.checker.a_2
import kotlin.reflect.jvm.internal.impl.types.error.j
import kotlin.reflect.jvm.internal.impl.types.m0_2
import kotlin.reflect.jvm.internal.impl.types.n0_2
import kotlin.reflect.jvm.internal.impl.types.x_2
import account.login.HostFragment
import membership.flow.PurchaseFlowCoroutine
import org.json.JSONException
import org.json.JSONObject
import pb.g
import pb.h
import pb.l
import app.permissions.AppHelper
import app.account.util.AccountDataMeter
import t9.d
import t9.i
import t9.p
import va.f
import va.o0_2

/**
 * The class implements every listed interface at once, but an instance only answers correctly for
 * the interfaces that match its constructor. For example, the annotation loaders need the kind 15
 * layout, P needs the kind 20 layout, and getCached needs the kind 9 layout.
 */
class TaskHolder : n, w0.a_2, z_2, e, kotlin.reflect.jvm.internal.impl.serialization.deserialization.a_2, c,
    k3.a_2, kotlin.reflect.jvm.internal.impl.types.checker.c, g, h, f, l {

    /**
     * Set once by every constructor. Constructors that take no kind argument fix it to a constant,
     * such as 9 for the cache, 15 and 16 for annotation loading, or 18 for the fragment callback.
     * C0 is the only method here that branches on it.
     */
    @JvmField
    val kind: Int

    /**
     * First role slot. Depending on the constructor it holds the log directory, a dialog, a Gson
     * instance, a reflect Type, an r9.a_2 protocol, a module, a map, an iterator or a weakly held
     * activity.
     */
    @JvmField
    var target: Any? = null

    /**
     * Second role slot. It is not fixed after construction: writeUntil moves it forward entry by
     * entry as a cursor.
     */
    @JvmField
    var extra: Any? = null

    companion object {
        @JvmField
        var instance: TaskHolder? = null

        @JvmField
        var lastReport: DataReportResult? = null

        /**
         * 清理旧的日志文件：上报最新的一份，上报失败时保留该文件
         */
        @JvmStatic
        fun flushOldLogs(holder: TaskHolder) {
            // Locks on the holder so that two flushes of the same directory cannot upload and
            // delete the same files at the same time.
            synchronized(holder) {
                // The target must be the log directory. A null target returns before anything is
                // read or deleted.
                val file = holder.target as File? ?: return

                // isDirectory is checked before list(), which returns null for a path that is not
                // a directory. An empty directory is left as it is.
                if (file.exists() && file.isDirectory && file.list().size != 0) {
                    val filenames = file.list()
                    // 按文件名升序排序
                    val sortedFiles = ArrayList<String>()
                    for (filename in filenames) {
                        sortedFiles.add(filename)
                    }

                    // For names of the form yyyyMMdd.log, ascending string order is date order, so
                    // the last element is the newest file.
                    Collections.sort(sortedFiles)

                    var latestFilename = sortedFiles[sortedFiles.size - 1]
                    // Number of files, counted from the front of the sorted list, that will be
                    // deleted at the end. It starts as every file and is lowered once for today's
                    // file and once more when the upload fails.
                    var logFileNum = sortedFiles.size

                    val dateFormat = SimpleDateFormat("yyyyMMdd")
                    // Today's file name, built in the same yyyyMMdd.log form as the stored names
                    // so the two can be compared as plain strings.
                    val dateString: String = dateFormat.format(Calendar.getInstance().time) + ".log"

                    if (latestFilename == dateString) {
                        // 当天的日志文件不上报，改用前一个文件
                        if (sortedFiles.size >= 2) {
                            // Because today's file is last in the sorted list, lowering logFileNum
                            // here also keeps it out of the delete loop. When today's file is the
                            // only one, the method returns with no upload and no deletion.
                            latestFilename = sortedFiles[sortedFiles.size - 2]
                            logFileNum--
                        } else {
                            return
                        }
                    }
                    // Whatever SdkWrpUtil.c returns for the chosen file becomes the error field of
                    // the report.
                    val results = SdkWrpUtil.c(
                        file.absolutePath, latestFilename
                    )

                    // 组装参数，进行数据上报
                    var resultJson = ""
                    // If building the JSON throws, resultJson stays empty, and the branch below
                    // then decides whether anything is sent.
                    val dataInfo = JSONObject()
                    try {
                        dataInfo.put("type", "id")
                        dataInfo.put("error", results)
                        resultJson = dataInfo.toString()
                    } catch (e: Exception) {
                        resultJson = ""
                    }
                    // The cast only checks the type of extra. The reporter is the static
                    // DeviceIdProvider.g, whose target must hold a BugTrackMessageService proxy
                    // like the one the (Context, gateway) constructor creates.
                    holder.extra as DeviceIdProvider
                    val reporter = DeviceIdProvider.g
                    val uploaded: Boolean
                    // When CommonUtils.d accepts resultJson, or no service proxy is present,
                    // nothing is sent and the attempt counts as failed.
                    if (!CommonUtils.d(resultJson)) {
                        val service = reporter.target as BugTrackMessageService?
                        if (service != null) {
                            // Any Throwable from the RPC call becomes a null response, so a
                            // network or proxy error is treated as a failed upload rather than
                            // ending the flush.
                            val response: String? = try {
                                service.logCollect(CommonUtils.q(resultJson))
                            } catch (e: Throwable) {
                                null
                            }
                            // Success needs the reply's "success" entry to equal Boolean true. A
                            // string "true", a missing key or an unparsable reply all count as
                            // failure.
                            uploaded = if (!CommonUtils.d(response)) {
                                try {
                                    JSONObject(response).get("success") == true
                                } catch (e: JSONException) {
                                    false
                                }
                            } else {
                                false
                            }
                        } else {
                            uploaded = false
                        }
                    } else {
                        uploaded = false
                    }
                    // 上报失败时保留已上报的文件
                    if (!uploaded) {
                        logFileNum--
                    }
                    // Worked through with sorted files [A, B, C] where C is today's: B is uploaded
                    // and logFileNum is 2. On success A and B are deleted; on failure only A is
                    // deleted, so B is kept for the next flush. The boolean returned by delete()
                    // is ignored.
                    for (i in 0 until logFileNum) {
                        val oldFile = File(file, sortedFiles[i])
                        oldFile.delete()
                    }
                }
            }
        }

        @JvmStatic
        fun launchTopActivityTask() {
            try {
                // The result of com.blankj.utilcode.util.l.k() is passed to TopActivityCoroutine
                // as an Activity that may be null. The coroutine is started through b0_2.x on
                // y0_2.a.
                val topActivity: Activity? = com.blankj.utilcode.util.l.k()
                b0_2.x(y0_2.a, null, null, TopActivityCoroutine(0, topActivity, null), 3)
            } catch (e: Exception) {
                // Exceptions thrown while starting the task are printed and not rethrown, so
                // callers never see them.
                e.printStackTrace()
            }
        }
    }

    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * General-purpose constructor: the caller picks the kind and both slots.
     */
    constructor(kind: Int, serializable: Serializable?, target: Any?, extra: Any?) {
        this.kind = kind
        this.target = target
        this.extra = extra
    }

    constructor(kind: Int, extra: Any?, target: Any?) {
        this.kind = kind
        this.extra = extra
        this.target = target
    }

    constructor(kind: Int, target: Any?, flag: Boolean, extra: Any?) {
        this.kind = kind
        this.target = target
        this.extra = extra
    }

    /**
     * Kind 0. Two RPC proxies are built from a single factory and a single config that carries the
     * gateway: BugTrackMessageService goes into target and DataReportService into extra.
     */
    constructor(context: Context, gateway: String?) {
        kind = 0
        target = null
        extra = null
        val config = ab_2()
        config.a(gateway)
        val rpcFactory = com.alipay.android.phone.mrpc.core.h(context)
        target = rpcFactory.a(BugTrackMessageService::class.java, config) as BugTrackMessageService?
        extra = rpcFactory.a(DataReportService::class.java, config) as DataReportService?
    }

    /**
     * Kind 15, the annotation loader. Target keeps the protocol whose extensions say where each
     * annotation list is stored. Extra is a kind 16 instance built from the same module and
     * notFoundClasses, and loadAnnotation, c0 and the other loaders hand work to it.
     */
    constructor(module: a0_2, notFoundClasses: d3.f, protocol: r9.a_2) {
        kind = 15
        target = protocol
        extra = TaskHolder(module, notFoundClasses)
    }

    /**
     * Kind 20, used by P: target is an optional map between type constructors and extra supplies
     * the equality axioms.
     */
    constructor(map: HashMap<*, *>?, equalityAxioms: kotlin.reflect.jvm.internal.impl.types.checker.d) {
        kind = 20
        target = map
        extra = equalityAxioms
    }

    /**
     * Kind 9, used by getCached: target is the factory and extra is a fresh ConcurrentHashMap that
     * belongs to this instance alone.
     */
    constructor(factory: e8.k_2?) {
        kind = 9
        target = factory
        extra = ConcurrentHashMap<Any?, Any?>()
    }

    /**
     * Kind 17. Extra records the thread that ran the constructor.
     */
    constructor(target: Any?) {
        kind = 17
        this.target = target
        extra = Thread.currentThread()
    }

    /**
     * Kind 16, the annotation deserializer. deserializeAnnotation, valueMatchesType and
     * resolveValue read target as the module and extra as notFoundClasses.
     */
    constructor(module: a0_2, notFoundClasses: d3.f) {
        kind = 16
        target = module
        extra = notFoundClasses
    }

    /**
     * Kind 1, used by setupGradeDialog: target is the dialog and extra is a new AccountDataMeter
     * whose P() store keeps the display counters.
     */
    constructor(dialog: BaseGradeDialog?) {
        kind = 1
        target = dialog
        extra = AccountDataMeter(2)
    }

    /**
     * Kind 18. C0 calls B() on the fragment first and only then runs the callback.
     */
    constructor(fragment: HostFragment?, callback: Function0<*>?) {
        kind = 18
        target = fragment
        extra = callback
    }

    /**
     * Kind 11. Target keeps the states map. Extra is built from a named storage object with an
     * AnnotationStateFunction that receives this holder, so the function can reach target.
     */
    constructor(states: Map<*, *>?) {
        kind = 11
        target = states
        extra = kotlin.reflect.jvm.internal.impl.storage.h("Java nullability annotation states")
            .d(AnnotationStateFunction(this, 7))
    }

    constructor(first: ha.j?, second: ha.b?) {
        kind = 22
        ha.d.a
        ha.e.a
        target = first
        extra = second
    }

    /**
     * Kind 8, the cursor used by writeUntil. Target is the iterator over the extension entries and
     * extra is the current entry. Extra stays null when there are no entries, which makes
     * writeUntil return at once.
     */
    constructor(fieldSet: k9.n) {
        kind = 8
        val iterator = (fieldSet.a.a.entries as k0_2).iterator()
        target = iterator
        if (iterator.hasNext()) {
            extra = iterator.next() as Map.Entry<*, *>
        }
    }

    /**
     * Kind 12, used by registerFunction: extra is the registry whose map receives the signatures
     * and target is the class name used as the signature prefix.
     */
    constructor(registry: r_2?, className: String) {
        kind = 12
        extra = registry
        target = className
    }

    /**
     * Kind 3. The activity is held through a WeakReference, so this holder does not keep it alive;
     * hp later reads the reference and may get null.
     */
    constructor(activity: TTDelegateActivity?, eventName: String?) {
        kind = 3
        extra = eventName
        target = WeakReference(activity)
    }

    /**
     * Kind 18 pairs HostFragment with a Function0 callback. Every other kind is cast to
     * VerificationFragment with an h1 callback. In both branches B() runs before the callback.
     */
    override fun C0() {
        when (kind) {
            18 -> {
                (target as HostFragment).B()
                (extra as Function0<*>).invoke()
            }
            else -> {
                (target as VerificationFragment).B()
                (extra as h1).invoke()
            }
        }
    }

    /**
     * Target is the download config and may be null; extra is the e2.b manager whose directories
     * are used. The steps are: find the zip in directory e, compare its hash with the expected
     * one, unzip it in place, remove the old directory c, and rename e to c. Directory c only
     * changes when the hashes match.
     */
    fun onLocalDataDownloaded() {
        v1.b.e("LocalWebPayManager", "checkAndUpdateLocalData downloadListener onSuccess")
        val manager = extra as e2.b
        val config = target as y1.d?
        if (config != null) {
            // The expected hash comes from the config's b_3. TextUtils.equals treats two nulls as
            // equal and a null next to a non-null value as different.
            val dataSha256 = config.b_3
            v1.b.e("LocalWebPayManager", "unzipAndCheckSHA256 dataSHA256:" + dataSha256)
            try {
                val files = File(manager.e).listFiles()
                var zipFile: File? = null
                // When several entries end in .zip, the last one in listFiles order wins, and that
                // order is not defined. With no zip, zipFile stays null and the later !! throws
                // inside the try.
                for (index in files.indices) {
                    if (files[index].name.endsWith(".zip")) {
                        zipFile = files[index]
                    }
                }
                val fileSha256 = v1.f.e(zipFile)
                v1.b.e("LocalWebPayManager", "unzipAndCheckSHA256 fileSha256:" + fileSha256)
                if (TextUtils.equals(fileSha256, dataSha256)) {
                    v1.b.e("LocalWebPayManager", "unzipAndCheckSHA256 unzip")
                    CommonUtils.c(zipFile!!.absolutePath, manager.e)
                    val destination = File(manager.c)
                    val source = File(manager.e)
                    // The old directory is removed first so that renameTo has a free destination.
                    // The result of renameTo is only logged, so a failed rename leaves c absent
                    // and e unzipped.
                    if (destination.exists()) {
                        AppHelper.h(manager.c)
                    }
                    v1.b.e("LocalWebPayManager", "unzipAndCheckSHA256 resultReNameTo:" + source.renameTo(destination))
                }
            } catch (e: Throwable) {
                // Any error, including a null file listing or the missing zip, is caught here and
                // reported through v1.f.m, so it never reaches the download listener.
                v1.b.f(e)
                v1.f.m(manager.a, "biz", "LocalWebPayManager.unzipAndCheckSHA256Error", e)
            }
        }
        (extra as e2.b).i = false
    }

    /**
     * Target must be an Editor and extra the string sent as "random". org.json's put with a null
     * value removes the key, so a null errMsg or payReply leaves status or code out of the
     * message. A JSONException is swallowed and then nothing is sent.
     */
    fun sendPayResult(errMsg: String?, payReply: JSONObject?, success: Boolean) {
        try {
            val params = JSONObject()
                .put("success", success)
                .put("random", extra as String?)
                .put("code", payReply)
                .put("status", errMsg)
            (target as Editor).a(params)

        } catch (e: JSONException) {
        }
    }

    /**
     * The class is looked up through w_2.f using the module and notFoundClasses. Arguments are
     * only built when the proto has some, k_2.f rejects the class, the class is an
     * ANNOTATION_CLASS, and it has exactly one constructor. Each argument is matched to a
     * constructor parameter by its resolved name, and arguments with no matching parameter are
     * dropped. When any of these checks fails, the annotation is returned with an empty argument
     * map.
     */
    fun deserializeAnnotation(
        proto: e9.h,
        nameResolver: g9.g
    ): kotlin.reflect.jvm.internal.impl.descriptors.annotations.c {
        val classId = v1.f.F(nameResolver, proto.c)
        val annotationClass = w_2.f(target as a0_2, classId, extra as d3.f)
        var arguments: Map<*, *> = emptyMap<Any, Any>()
        if (proto.d.size != 0 && !kotlin.reflect.jvm.internal.impl.types.error.k_2.f(annotationClass)) {
            l9.e.a
            if (l9.e.l(annotationClass, kotlin.reflect.jvm.internal.impl.descriptors.f.ANNOTATION_CLASS)) {
                val constructors: Collection<*> = annotationClass.f()
                val annotationConstructor =
                    constructors.singleOrNull() as kotlin.reflect.jvm.internal.impl.descriptors.impl.i?
                if (annotationConstructor != null) {
                    val parameters: Iterable<*> =
                        (annotationConstructor as kotlin.reflect.jvm.internal.impl.descriptors.impl.u_2).y()
                    // associateBy keeps the last parameter for a name, and toMap below keeps the
                    // last argument when the same name appears twice.
                    val parametersByName = parameters.associateBy {
                        (it as kotlin.reflect.jvm.internal.impl.descriptors.impl.m).name
                    }
                    val argumentList: Iterable<*> = proto.d
                    arguments = argumentList.mapNotNull { item ->
                        val argument = item as e9.f
                        val parameter = parametersByName[v1.f.I(nameResolver, argument.c)] as r0_2?
                            ?: return@mapNotNull null
                        val name = v1.f.I(nameResolver, argument.c)
                        val type: x_2 = (parameter as s0_2).type
                        val value: e9.e = argument.d
                        // The constant is resolved against the parameter's declared type so that
                        // valueMatchesType can compare the two. A mismatch turns into an error
                        // constant instead of an exception.
                        val constant = resolveValue(type, value, nameResolver)
                        // 类型不符时以错误值代替
                        val resolved: Any = if (valueMatchesType(constant, type, value)) {
                            constant
                        } else {
                            kotlin.reflect.jvm.internal.impl.resolve.constants.j(
                                "Unexpected argument value: actual type " + value.c_3 + " != expected type " + type
                            )
                        }
                        Pair(name, resolved)
                    }.toMap()
                }
            }
        }
        val annotationType = annotationClass.j()
        val source: q0_2 = p0_2.b0
        return kotlin.reflect.jvm.internal.impl.descriptors.annotations.c(annotationType, arguments, source)
    }

    /**
     * The check depends on the value's switch-map index. Index 10 checks the expected type's
     * classifier with builtins g.b against j.Q, and returns true when the classifier is not a
     * class descriptor. Index 13 is the array case, also built by resolveValue: the constant must
     * be a b constant with as many elements as value.k, every element is checked against
     * module.b().g(expectedType), and a null element type gives false. Any other index, including
     * -1 for a missing type, compares constant.a(module) with expectedType.
     */
    fun valueMatchesType(
        constant: kotlin.reflect.jvm.internal.impl.resolve.constants.g,
        expectedType: x_2,
        value: e9.e
    ): Boolean {
        val module = target as a0_2
        val valueType = value.c_3
        val typeIndex = if (valueType == null) {
            -1
        } else {
            kotlin.reflect.jvm.internal.impl.serialization.deserialization.b.`$SwitchMap$e9$d`[valueType.ordinal]
        }
        if (typeIndex != 10) {
            if (typeIndex != 13) {
                return constant.a(module) == expectedType
            }
            if (constant is kotlin.reflect.jvm.internal.impl.resolve.constants.b) {
                val elements = constant.a as List<*>
                if (elements.size == value.k.size) {
                    val elementType = module.b().g(expectedType) ?: return false
                    return elements.indices.all { index ->
                        valueMatchesType(
                            elements[index] as kotlin.reflect.jvm.internal.impl.resolve.constants.g,
                            elementType,
                            value.k[index] as e9.e
                        )
                    }
                }
            }
            // Reached for index 13 when the constant is not a b constant or its element count
            // differs from the serialized list.
            throw IllegalStateException(
                "Deserialized ArrayValue should have the same number of elements as the original array value: $constant"
            )
        }
        val classifier = expectedType.s0().p()
        val classDescriptor = classifier as? kotlin.reflect.jvm.internal.impl.descriptors.e ?: return true
        kotlin.reflect.jvm.internal.impl.builtins.g.f_2
        return kotlin.reflect.jvm.internal.impl.builtins.g.b(
            classDescriptor,
            kotlin.reflect.jvm.internal.impl.builtins.j.Q
        )
    }

    fun registerFunction(name: String, tag: String, block: e8.k_2) {
        val signatures = (extra as r_2).a
        val builder = kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.q(this, name, tag)
        block.invoke(builder)
        val className = target as String
        val parameters = builder.b
        val parameterTypes = parameters.map { (it as Pair<*, *>).first as String }
        val returnType = builder.c.first as String
        val descriptor = name + "(" +
            parameterTypes.joinToString(
                separator = "",
                transform = kotlin.reflect.jvm.internal.impl.load.kotlin.q.a as (String) -> CharSequence
            ) + ")" +
            (if (returnType.length > 1) "L$returnType;" else returnType)
        val signature = "$className.$descriptor"
        val returnQualifiers = builder.c.second as kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.u_2?
        val parameterQualifiers = parameters.map {
            (it as Pair<*, *>).second as kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.u_2?
        }
        signatures.put(
            signature,
            kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.n(returnQualifiers, parameterQualifiers, builder.a)
        )
    }

    /**
     * Lock-free memoization keyed by class. On a miss the factory runs outside any lock; if two
     * threads race, both may call it, but putIfAbsent makes both return the value that was stored
     * first.
     */
    fun getCached(key: Class<*>): Any? {
        @Suppress("UNCHECKED_CAST")
        val cache = extra as ConcurrentHashMap<Any?, Any?>
        val cached = cache[key]
        if (cached == null) {
            val created = (target as e8.k_2).invoke(key)
            val existing = cache.putIfAbsent(key, created)
            return existing ?: created
        }
        return cached
    }

    /**
     * The counters in helper.P() are updated before the listeners are attached. LastClickNextTime
     * is reset to false. ShowGradeDialogCount goes up by one (a missing value reads as 0, so the
     * first show stores 1). The show time is saved in milliseconds, and the app-enter count is
     * saved as 0 when gb.g.a is null. Target must be a GradeDialog, while the listeners receive
     * the gradeDialog argument together with button indexes 0 to 3.
     */
    fun setupGradeDialog(gradeDialog: BaseGradeDialog) {
        val dialog = target as BaseGradeDialog
        val helper = extra as AccountDataMeter

        helper.P().encode("LastClickNextTime",false)

        val showCount =  helper.P().getInt("ShowGradeDialogCount",0)+1

        helper.P().encode("ShowGradeDialogCount",showCount)

        helper.P().encode("LastShowGradeDialogTime", System.currentTimeMillis())

        helper.P().encode("LastShowGradeDialogAtAppEnterCount", gb.g.a?.enterAppCount?:0)

        dialog as GradeDialog
        dialog.R().c.setOnClickListener(GradeClickListener(this, gradeDialog, 0))
        dialog.R().d.setOnClickListener(GradeClickListener(this, gradeDialog, 1))
        dialog.R().b.setOnClickListener(GradeClickListener(this, gradeDialog, 2))
        dialog.R().e.setOnClickListener(GradeClickListener(this, gradeDialog, 3))
    }

    fun loadAnnotation(
        proto: e9.h,
        nameResolver: g9.g
    ): kotlin.reflect.jvm.internal.impl.descriptors.annotations.c {
        // Only valid on a kind 15 instance, whose extra is the kind 16 deserializer.
        return (extra as TaskHolder).deserializeAnnotation(proto, nameResolver)
    }

    fun newTypeCheckerState(): m0_2 {
        // The new state receives this holder as its context, so type queries made during checking
        // come back to the overrides below.
        return m0_2(
            true, true, this,
            kotlin.reflect.jvm.internal.impl.types.checker.f.a,
            kotlin.reflect.jvm.internal.impl.types.checker.g.a
        )
    }

    fun onAdDismissed() {
        // Target must be an AccountDataMeter whose b_3 holds the callback that runs after the
        // dismissal is logged.
        val meter = target as AccountDataMeter
        com.blankj.utilcode.util.f.d("ADS onAdDismissed")
        (meter.b_3 as androidx.activity.result.b).invoke()
    }

    fun onAdLoaded() {
        (extra as SplashAdsFragment).logoArea.visibility = View.VISIBLE
        com.blankj.utilcode.util.f.d("ADS onAdLoaded")
    }

    fun onMemPayError(code: Int, errorMsg: String) {
        target as MemViewController
    }

    /**
     * The result is passed to frg.h before any branch runs. Codes 1000 and 3001 start
     * PurchaseFlowCoroutine with the product kept in extra, while 1006 and 2005 start
     * QueryPurchaseCoroutine. Both run in the source activity's lifecycleScope, so they are
     * cancelled when that activity is destroyed. All other codes end after frg.h.
     */
    fun onPayResult(result: PayResult) {
        val frg = target as MemViewController
        val sourceAct: BaseActivity = frg.a
        frg.h(result)
        when (result.a) {
            1000, 3001 -> {
                b0_2.x(
                    sourceAct.lifecycleScope, null, null,
                    PurchaseFlowCoroutine(frg, extra as ProductDataV2, null), 3
                )
            }
            1006, 2005 -> {
                b0_2.x(sourceAct.lifecycleScope, null, null, QueryPurchaseCoroutine(2, 7, null), 3)
            }
            else -> {

            }
        }
    }

    /**
     * Returns the b field of what a_2.f gives for the type when that is non-null. Otherwise the
     * type itself is cast to i.
     */
    fun unwrapDefinitelyNotNull(type: t9.h): i {
        val original = a_2.f(type)?.b
        if (original != null) {
            return original
        }
        return type as i
    }

    /**
     * The switch-map index picks the constant class, and the unsigned flag read from value.m picks
     * the unsigned wrapper y_2 for indexes 1, 3, 4 and 5. Narrow numbers are cut down from the
     * 64-bit d_3: a d_3 of 200 with index 1 becomes the byte -56 before it is wrapped. Index 12
     * calls deserializeAnnotation recursively. A null type or an unknown index throws
     * IllegalStateException.
     */
    fun resolveValue(
        expectedType: x_2?,
        value: e9.e,
        nameResolver: g9.g
    ): kotlin.reflect.jvm.internal.impl.resolve.constants.g {
        val isUnsigned: Boolean = g9.e.P.d(value.m)
        val valueType = value.c_3
        val typeIndex = if (valueType == null) {
            -1
        } else {
            kotlin.reflect.jvm.internal.impl.serialization.deserialization.b.`$SwitchMap$e9$d`[valueType.ordinal]
        }
        return when (typeIndex) {
            1 -> {
                val byteValue = value.d_3.toInt().toByte()
                if (isUnsigned) {
                    kotlin.reflect.jvm.internal.impl.resolve.constants.y_2(byteValue)
                } else {
                    kotlin.reflect.jvm.internal.impl.resolve.constants.d(byteValue)
                }
            }
            2 -> {
                val charValue = value.d_3.toInt().toChar()
                kotlin.reflect.jvm.internal.impl.resolve.constants.e(charValue)
            }
            3 -> {
                val shortValue = value.d_3.toInt().toShort()
                if (isUnsigned) {
                    kotlin.reflect.jvm.internal.impl.resolve.constants.y_2(shortValue)
                } else {
                    v_2(shortValue)
                }
            }
            4 -> {
                val intValue = value.d_3.toInt()
                if (isUnsigned) {
                    kotlin.reflect.jvm.internal.impl.resolve.constants.y_2(intValue)
                } else {
                    kotlin.reflect.jvm.internal.impl.resolve.constants.k_2(intValue)
                }
            }
            5 -> {
                val longValue = value.d_3
                if (isUnsigned) {
                    kotlin.reflect.jvm.internal.impl.resolve.constants.y_2(longValue)
                } else {
                    kotlin.reflect.jvm.internal.impl.resolve.constants.t(longValue)
                }
            }
            6 -> kotlin.reflect.jvm.internal.impl.resolve.constants.c(value.e_3)
            7 -> kotlin.reflect.jvm.internal.impl.resolve.constants.c(value.f)
            8 -> kotlin.reflect.jvm.internal.impl.resolve.constants.c(value.d_3 != 0L)
            9 -> kotlin.reflect.jvm.internal.impl.resolve.constants.w_2(nameResolver.getString(value.g))
            10 -> kotlin.reflect.jvm.internal.impl.resolve.constants.s_2(
                v1.f.F(nameResolver, value.h_2),
                value.l
            )
            11 -> kotlin.reflect.jvm.internal.impl.resolve.constants.i(
                v1.f.F(nameResolver, value.h_2),
                v1.f.I(nameResolver, value.i)
            )
            12 -> {
                val annotation = deserializeAnnotation(value.j, nameResolver)
                kotlin.reflect.jvm.internal.impl.resolve.constants.a_2(annotation as Any)
            }
            // Each element is resolved against module.b().e() rather than against the element type
            // of expectedType; expectedType is only attached to the resulting list constant.
            13 -> {
                val elements: List<*> = value.k
                kotlin.reflect.jvm.internal.impl.resolve.constants.x_2(
                    elements.map { element ->
                        resolveValue((target as a0_2).b().e(), element as e9.e, nameResolver)
                    },
                    expectedType
                )
            }
            else -> throw IllegalStateException(
                "Unsupported annotation argument type: " + value.c_3 + " (expected " + expectedType + ")"
            )
        }
    }

    fun memberVisitor(name: j9.e, desc: String): d3.f {
        // Name and descriptor are joined with no separator, so "f" with "(I)V" becomes the
        // signature "f(I)V".
        val signature = kotlin.reflect.jvm.internal.impl.load.kotlin.p(name.b() + desc)
        return d3.f(this, signature)
    }

    /**
     * Resumable: the loop stops at the first entry whose number is at least end and leaves it in
     * extra. With entries 100 and 200, writeUntil(150) writes only 100, and a later
     * writeUntil(250) writes 200 and sets extra to null.
     */
    fun writeUntil(end: Int, output: k9.h) {
        val iterator = target as Iterator<*>
        // 依次写出编号小于 end 的扩展字段
        while (true) {
            val entry = extra as Map.Entry<*, *>?
            if (entry == null || (entry.key as o).a >= end) {
                return
            }
            val descriptor = (extra as Map.Entry<*, *>).key as o
            val value = (extra as Map.Entry<*, *>).value
            k9.k_2.c
            val fieldType = descriptor.b
            val number = descriptor.a
            // Repeated fields write one tagged value per list element. Groups are written as
            // x(number, 3), then the message's own a(output), then x(number, 4), with no length
            // prefix.
            if (descriptor.c) {
                for (element in value as List<*>) {
                    if (fieldType == k9.s0_2.GROUP) {
                        val message = element as y_2
                        output.x(number, 3)
                        message.a(output)
                        output.x(number, 4)
                        continue
                    }
                    output.x(number, fieldType.b)
                    k9.k_2.k(output, fieldType, element)
                }
            } else if (fieldType == k9.s0_2.GROUP) {
                val message = value as y_2
                output.x(number, 3)
                message.a(output)
                output.x(number, 4)
            } else {
                output.x(number, fieldType.b)
                k9.k_2.k(output, fieldType, value)
            }
            // The cursor only moves forward after the entry has been fully written, so an
            // exception leaves the unwritten entry in extra.
            extra = if (iterator.hasNext()) {
                iterator.next() as Map.Entry<*, *>
            } else {
                null
            }
        }
    }

    /**
     * These single-line overrides pass their arguments to a_2 helpers; some also pass this holder
     * as the context.
     */
    override fun A(type: d): t9.b = a_2.k(type)

    override fun A0(type: t9.h): d? = a_2.e(this, unwrapDefinitelyNotNull(type))

    override fun B(type: d): t9.g = a_2.S(type)

    override fun B0(type: t9.h): Collection<*> = a_2.V(this, type)

    override fun C(type: i): d? = a_2.e(this, type)

    override fun D(typeConstructor: t9.l): Boolean = a_2.D(typeConstructor)

    /**
     * Compares a_2.J for the lower bound from p0 and the upper bound from x0.
     */
    override fun D0(type: a1_2): Boolean {
        return a_2.J(p0(type)) != a_2.J(x0(type))
    }

    override fun E(type: x_2): kotlin.reflect.jvm.internal.impl.types.b0_2? = a_2.h(type)

    override fun E0(type: t9.g): t9.h? = a_2.h(type)

    override fun F(typeConstructor: t9.l): Collection<*> = a_2.Z(typeConstructor)

    override fun F0(type: t9.g): Boolean = a_2.F(type)

    /**
     * The failure is passed to the callback in target together with the call in extra. Anything
     * the callback throws goes to pb.y0_2.r and is printed, never rethrown.
     */
    override fun G(e: IOException) {
        try {
            (target as h).H(extra as pb.z_2, e)
        } catch (error: Throwable) {
            pb.y0_2.r(error)
            error.printStackTrace()
        }
    }

    override fun G0(type: t9.h): Boolean {
        return a_2.f(type) != null
    }

    /**
     * The failure is not delivered on the calling thread: it is posted to the executor held by the
     * pb.n in extra. y posts successes the same way.
     */
    override fun H(call: pb.e, error: Throwable) {
        val executor = (extra as pb.n).a
        val callback = target as h
        executor.execute(pb.m(this, 1, callback, error))
    }

    override fun H0(type: t9.g): Int = a_2.c(type)

    override fun I(typeConstructor: t9.l): Boolean = a_2.C(typeConstructor)

    override fun I0(typeConstructor: t9.l): Boolean = a_2.B(typeConstructor)

    override fun J(typeConstructor: t9.l): Boolean = a_2.K(typeConstructor)

    override fun J0(type: t9.g): t9.g = a_2.e0(this, type)

    /**
     * An empty list throws and a single type is returned as it is. Otherwise any error type gives
     * an error type that names the whole list. Only b0_2 and q members are accepted, and any other
     * type throws s_2. Without flexible members the lower bounds are intersected directly; with
     * one or more, lower and upper bounds are intersected separately and combined through c.f.
     */
    override fun K(types: ArrayList<*>): t9.g {
        val size = types.size
        if (size == 0) {
            throw IllegalStateException("Expected some types")
        }
        if (size != 1) {
            var hasErrorType = false
            var hasFlexibleType = false
            val lowerBounds = types.map { item ->
                val type = item as a1_2
                hasErrorType = hasErrorType || kotlin.reflect.jvm.internal.impl.types.c.k(type)
                if (type is kotlin.reflect.jvm.internal.impl.types.b0_2) {
                    type
                } else {
                    if (type !is kotlin.reflect.jvm.internal.impl.types.q) {
                        throw s_2(0)
                    }
                    hasFlexibleType = true
                    type.b
                }
            }
            if (hasErrorType) {
                return kotlin.reflect.jvm.internal.impl.types.error.k_2.c(
                    j.INTERSECTION_OF_ERROR_TYPES,
                    types.toString()
                )
            }
            val intersector = kotlin.reflect.jvm.internal.impl.types.checker.u_2.a
            if (!hasFlexibleType) {
                return intersector.b(lowerBounds)
            }
            val upperBounds = types.map { kotlin.reflect.jvm.internal.impl.types.c.G(it as a1_2) }
            return kotlin.reflect.jvm.internal.impl.types.c.f(intersector.b(lowerBounds), intersector.b(upperBounds))
        }
        return types.single() as a1_2
    }

    /**
     * A null proto gives an empty list and S is never reached.
     */
    override fun L(container: t, callableProto: y_2, kind: Int, parameterIndex: Int, proto: c1_2?): List<*> {
        val list = if (proto != null) {
            S(container, callableProto, kind, parameterIndex, proto)
        } else {
            null
        }
        return list ?: emptyList<Any>()
    }

    /**
     * The proto's class decides which protocol extension holds the annotations. For property
     * protos, z0.a_2.a(kind) must be 1, 2 or 3 to pick e, f or g, and any other value throws. An
     * absent extension gives an empty list.
     */
    override fun M(container: t, proto: y_2, kind: Int): List<*> {
        val protocol = target as r9.a_2
        val annotations: List<*>? = if (proto is e9.n) {
            proto.j(protocol.b_3) as List<*>?
        } else if (proto is e9.b0_2) {
            proto.j(protocol.d) as List<*>?
        } else {
            if (proto !is j0_2) {
                throw IllegalStateException("Unknown message: $proto")
            }
            when (z0.a_2.a(kind)) {
                1 -> proto.j(protocol.e) as List<*>?
                2 -> proto.j(protocol.f) as List<*>?
                3 -> proto.j(protocol.g) as List<*>?
                else -> throw IllegalStateException("Unsupported callable kind with property proto")
            }
        }
        return (annotations ?: emptyList<Any>()).map { loadAnnotation(it as e9.h, container.a) }
    }

    override fun N(type: t9.h): t9.j = a_2.d(type)

    override fun O(typeConstructor: t9.l): Boolean = a_2.I(typeConstructor)

    /**
     * Two constructors are equal when a_2.b says so, when the axioms accept them, or when the map
     * sends either one to the other. With the map {A to B}, both P(A, B) and P(B, A) are true.
     * Both arguments must be n0_2, otherwise require throws.
     */
    override fun P(c1: t9.l, c2: t9.l): Boolean {
        require(c1 is n0_2)
        require(c2 is n0_2)
        if (!a_2.b(c1, c2)) {
            val map = target as Map<*, *>?
            if (!(extra as kotlin.reflect.jvm.internal.impl.types.checker.d).a(c1, c2)) {
                if (map != null) {
                    val mapped1 = map[c1] as n0_2?
                    val mapped2 = map[c2] as n0_2?
                    if (mapped1 != null && mapped1 == c2 || mapped2 != null && mapped2 == c1) {
                        return true
                    }
                }
                return false
            }
        }
        return true
    }

    override fun Q(type: t9.g): t9.f? = a_2.g(type)

    override fun R(first: i, second: i): a1_2 = a_2.m(this, first, second)

    override fun S(container: t, callableProto: y_2, kind: Int, parameterIndex: Int, proto: c1_2): List<*> {
        // Parameter annotations come from the protocol's j extension, and an absent extension
        // gives an empty list.
        val annotations = proto.j((target as r9.a_2).j) as List<*>? ?: emptyList<Any>()
        return annotations.map { loadAnnotation(it as e9.h, container.a) }
    }

    /**
     * The response is parsed first. If parsing fails, the callback gets H and y is never called;
     * if it succeeds, the callback gets y. Exceptions thrown by the callback in either path are
     * reported and printed, not propagated.
     */
    override fun T(response: o0_2) {
        val callback = target as h
        val call = extra as pb.z_2
        val parsed: pb.q0_2
        try {
            parsed = call.d(response)
        } catch (e: Throwable) {
            pb.y0_2.r(e)
            try {
                callback.H(call, e)
            } catch (error: Throwable) {
                pb.y0_2.r(error)
                error.printStackTrace()
            }
            return
        }
        try {
            callback.y(call, parsed)
        } catch (e: Throwable) {
            pb.y0_2.r(e)
            e.printStackTrace()
        }
    }

    override fun U(type: t9.h) {
        a_2.Q(type)
    }

    override fun V(type: t9.g): Boolean {
        // Compares a_2.a0 for the lower and upper bounds of the type.
        return a_2.a0(p0(type)) != a_2.a0(x0(type))
    }

    override fun W(type: t9.h, typeConstructor: t9.l) {}

    override fun X(typeConstructor: t9.c): t9.k_2 = a_2.W(typeConstructor)

    override fun Y(type: t9.h): Boolean {
        return a_2.K(o(type)) && !a_2.L(type)
    }

    override fun Z(argument: t9.k_2): p = a_2.w(argument)

    override fun a(type: t9.h): kotlin.reflect.jvm.internal.impl.types.b0_2 = a_2.d0(type, true)

    override fun a0(first: t9.h, second: t9.h): Boolean = a_2.A(first, second)

    override fun b(): kotlin.reflect.jvm.internal.impl.builtins.g {
        throw UnsupportedOperationException("Not supported")
    }

    override fun b0(argument: t9.k_2): t9.g = a_2.u(this, argument)

    override fun c(type: t9.f): kotlin.reflect.jvm.internal.impl.types.b0_2 = a_2.c0(type)

    override fun c0(container: t, proto: j0_2, expectedType: x_2?): Any? {
        // An absent compile-time constant extension gives null. Otherwise the value is resolved by
        // the inner deserializer, using the container's name resolver.
        val value = v1.d.n(proto, (target as r9.a_2).i) as e9.e? ?: return null
        return (extra as TaskHolder).resolveValue(expectedType, value, container.a)
    }

    /**
     * The adapter reads one value, and any token other than END_DOCUMENT after it makes the call
     * throw. The response body is closed in finally, so it is released on success, on a parse
     * error and on trailing content.
     */
    override fun convert(body: Any?): Any? {
        val responseBody = body as va.s0_2
        val reader: JsonReader = (target as Gson).newJsonReader(responseBody.charStream())
        try {
            val result = (extra as TypeAdapter<*>).read(reader)
            if (reader.peek() != JsonToken.END_DOCUMENT) {
                throw JsonIOException("JSON document was not fully consumed.")
            }
            return result
        } finally {
            responseBody.close()
        }
    }

    override fun d(type: t9.f): kotlin.reflect.jvm.internal.impl.types.b0_2 = a_2.R(type)

    override fun d0(proto: u0_2, nameResolver: g9.g): ArrayList<Any?> {
        val annotations = proto.j((target as r9.a_2).k) as List<*>? ?: emptyList<Any>()
        // The list is presized to the annotation count, and the annotations keep their serialized
        // order.
        val result = ArrayList<Any?>(annotations.size)
        for (annotation in annotations) {
            result.add(loadAnnotation(annotation as e9.h, nameResolver))
        }
        return result
    }

    override fun e(container: t, proto: j0_2): List<*> {
        target as r9.a_2
        return emptyList<e9.h>().map { loadAnnotation(it, container.a) }
    }

    override fun e0(container: t, proto: e9.w_2): List<*> {
        val annotations = proto.j((target as r9.a_2).h) as List<*>? ?: emptyList<Any>()
        return annotations.map { loadAnnotation(it as e9.h, container.a) }
    }

    /**
     * resolver.c().c must be non-null, otherwise !! throws before any lookup. A class the finder
     * cannot locate gives null instead of an exception.
     */
    override fun f(classId: j9.b): kotlin.reflect.jvm.internal.impl.serialization.deserialization.d? {
        val kotlinClassFinder = target as s8.b
        val resolver = extra as kotlin.reflect.jvm.internal.impl.load.kotlin.e
        resolver.c().c!!
        val kotlinClass = m1.a_2.o(kotlinClassFinder, classId, g9.f.g) ?: return null
        t8.d.a(kotlinClass.a).equals(classId)
        return resolver.g(kotlinClass)
    }

    override fun f0(type: t9.g): t9.g = a_2.T(type)

    override fun g(type: t9.h, index: Int): t9.k_2? {
        // Unlike n, an out-of-range index, negative or not below the argument count, gives null
        // instead of reaching a_2.p.
        if (index >= 0 && index < a_2.c(type)) {
            return a_2.p(type, index)
        }
        return null
    }

    override fun g0(type: t9.g): Boolean = a_2.J(type)

    override fun h(type: t9.g) {
        a_2.g(type)
    }

    override fun h0(type: d): Boolean = a_2.N(type)

    /**
     * Passes the stored event name along with the activity. Once the activity has been collected,
     * get() returns null and null is passed on.
     */
    override fun hp() {
        com.lorradex.y.e.hp(extra as String?)
        jx.hp((target as WeakReference<*>).get() as Activity?)
    }

    override fun hp(s: String?) {
        com.lorradex.y.e.hp(extra as String?, s)
        jx.hp((target as WeakReference<*>).get() as Activity?)
    }

    override fun i(type: t9.h) {
        a_2.P(type)
    }

    override fun i0(call: pb.z_2): Any {
        // Without an executor the call is returned unchanged. Otherwise it is wrapped in pb.n,
        // whose executor y and H later use to post results.
        val executor = extra as Executor? ?: return call
        return pb.n(executor, call)
    }

    override fun j(image: h0.j?) {
        val request = target as u0.h
        val asyncPainter = extra as AsyncImagePainter
        // A missing result image gives no painter, and the fallback below may then fill it in.
        var painter: Painter? = if (image != null) {
            i0.l.a(image, request.a, asyncPainter.j_2)
        } else {
            null
        }
        // 没有结果图时按设置回退到当前的占位图
        if (painter == null && h0.n.d(request, i0.m.a) as Boolean) {
            val placeholder = asyncPainter.c()
            if (placeholder != null) {
                painter = placeholder
            }
        }
        // The state is published even when painter is still null.
        AsyncImagePainter.b(asyncPainter, i0.f(painter))
    }

    override fun j0(parameter: t9.m): p = a_2.x(parameter)

    override fun k(typeConstructor: t9.l, index: Int): t9.m = a_2.r(typeConstructor, index)

    override fun k0(type: t9.g): Boolean {
        return type is kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.g
    }

    override fun l(type: t9.h): t9.h {
        t9.b.FOR_SUBTYPING
        return a_2.j(type)
    }

    override fun l0(image: h0.j?) {}

    override fun m(container: t, proto: j0_2): List<*> {
        target as r9.a_2
        return emptyList<e9.h>().map { loadAnnotation(it, container.a) }
    }

    override fun m0(image: h0.j?) {}

    override fun n(type: t9.g, index: Int): t9.k_2 = a_2.p(type, index)

    override fun n0(type: t9.h): kotlin.reflect.jvm.internal.impl.types.c = a_2.Y(this, type)

    override fun o(type: t9.g): t9.l {
        val simpleType = a_2.h(type)
        // Uses the simple form of the type when a_2.h finds one, otherwise its lower bound.
        return a_2.a0(simpleType ?: p0(type))
    }

    override fun o0(typeConstructor: t9.l): Int = a_2.U(typeConstructor)

    /**
     * Simple types are indexed through a_2.p, and t9.a_2 lists by position with no range check.
     * Any other argument list throws.
     */
    override fun p(arguments: t9.j, index: Int): t9.k_2 {
        if (arguments is i) {
            return a_2.p(arguments as t9.g, index)
        }
        if (arguments !is t9.a_2) {
            throw IllegalStateException("unknown type argument list type: $arguments, ${arguments::class}")
        }
        return arguments[index] as t9.k_2
    }

    /**
     * Prefers the lower bound of a flexible type. Otherwise the simple type is required, and !!
     * throws when there is none. x0 does the same with the upper bound.
     */
    override fun p0(type: t9.g): t9.h {
        val flexibleType = a_2.g(type)
        if (flexibleType != null) {
            val lowerBound = a_2.R(flexibleType)
            if (lowerBound != null) {
                return lowerBound
            }
        }
        return a_2.h(type)!!
    }

    override fun q(type: t9.h): Boolean = a_2.H(a_2.a0(type))

    override fun q0(type: d): t9.c = a_2.b0(type)

    /**
     * Target must be the reflect Type given to the constructor.
     */
    override fun r(): Type = target as Type

    override fun r0(type: t9.g): Boolean {
        val simpleType = a_2.h(type)
        // True only when the simple form exists and a_2.e finds something for it after
        // unwrapDefinitelyNotNull.
        return (if (simpleType != null) a_2.e(this, unwrapDefinitelyNotNull(simpleType)) else null) != null
    }

    override fun s(container: kotlin.reflect.jvm.internal.impl.serialization.deserialization.r_2): ArrayList<Any?> {
        // Class annotations are read from container.d through the protocol's c extension, with the
        // container's own name resolver.
        val annotations = container.d.j((target as r9.a_2).c) as List<*>? ?: emptyList<Any>()
        val result = ArrayList<Any?>(annotations.size)
        for (annotation in annotations) {
            result.add(loadAnnotation(annotation as e9.h, container.a))
        }
        return result
    }

    override fun s0(proto: z0_2, nameResolver: g9.g): ArrayList<Any?> {
        val annotations = proto.j((target as r9.a_2).l) as List<*>? ?: emptyList<Any>()
        val result = ArrayList<Any?>(annotations.size)
        for (annotation in annotations) {
            result.add(loadAnnotation(annotation as e9.h, nameResolver))
        }
        return result
    }

    override fun t(type: d): Boolean {
        return type is kotlin.reflect.jvm.internal.impl.resolve.calls.inference.a_2
    }

    override fun t0(typeConstructor: t9.l): Boolean = a_2.E(typeConstructor)

    override fun u(type: t9.h): t9.l = a_2.a0(type)

    override fun u0(argument: t9.k_2): Boolean = a_2.O(argument)

    override fun v(container: t, proto: j0_2, expectedType: x_2?): Any? {
        return null
    }

    override fun v0(arguments: t9.j): Int {
        if (arguments is t9.h) {
            return a_2.c(arguments as t9.g)
        }
        if (arguments !is t9.a_2) {
            throw IllegalStateException("unknown type argument list type: $arguments, ${arguments::class}")
        }
        return arguments.size
    }

    override fun w(type: t9.g): Boolean {
        val simpleType = a_2.h(type)
        return (if (simpleType != null) a_2.f(simpleType) else null) != null
    }

    override fun w0(type: t9.g): t9.k_2 = a_2.i(type)

    /**
     * The proto is checked before the result is built: protos other than e9.b0_2 and j0_2 throw,
     * and for j0_2 any callable kind outside 1 to 3 throws with a name taken from the raw kind. A
     * null protocol in target makes !! throw.
     */
    override fun x(container: t, proto: y_2, kind: Int): List<*> {
        val protocol = target as r9.a_2?
        if (proto is e9.b0_2) {
            protocol!!
        } else {
            if (proto !is j0_2) {
                throw IllegalStateException("Unknown message: $proto")
            }
            val callableKind = z0.a_2.a(kind)
            if (callableKind != 1 && callableKind != 2 && callableKind != 3) {
                val kindName = when (kind) {
                    1 -> "FUNCTION"
                    2 -> "PROPERTY"
                    3 -> "PROPERTY_GETTER"
                    4 -> "PROPERTY_SETTER"
                    else -> "null"
                }
                throw IllegalStateException(
                    "Unsupported callable kind with property proto for receiver annotations: $kindName"
                )
            }
            protocol!!
        }
        return emptyList<e9.h>().map { loadAnnotation(it, container.a) }
    }

    override fun x0(type: t9.g): t9.h {
        val flexibleType = a_2.g(type)
        if (flexibleType != null) {
            val upperBound = a_2.c0(flexibleType)
            if (upperBound != null) {
                return upperBound
            }
        }
        return a_2.h(type)!!
    }

    /**
     * Posts the response to the executor from the pb.n in extra, so the callback in target runs
     * there and not on the calling thread.
     */
    override fun y(call: pb.e, response: pb.q0_2) {
        val executor = (extra as pb.n).a
        val callback = target as h
        executor.execute(pb.m(this, 0, callback, response))
    }

    override fun y0(parameter: t9.m, typeConstructor: t9.l): Boolean = a_2.z(parameter, typeConstructor)

    override fun z(type: t9.h): Boolean = a_2.C(a_2.a0(type))

    override fun z0(typeConstructor: t9.l): Boolean = a_2.H(typeConstructor)

    /**
     * Same call as a, but with false as the second argument of a_2.d0 instead of true.
     */
    override fun a_7(type: t9.h): t9.h = a_2.d0(type, false)

}
