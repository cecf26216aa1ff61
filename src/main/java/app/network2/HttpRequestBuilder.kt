/*
 * Holds five untyped slots (target, primary, secondary, body, extra) whose meaning is fixed by the
 * type tag that the chosen constructor sets. Most methods cast those slots to what one type
 * stores, so calling them on an object of another type throws. An object of type 5 is filled by
 * setMethod, setUrl, addHeader and addQueryParam. getOpenId treats primary and secondary as a
 * package name and a signature digest, fills them when empty, and sends both over the binder proxy
 * cast from target. The l overrides forward to the delegate kept for type 4, and toString formats
 * the slots only for types 2 and 6.
 */
package app.network2

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Parcel
import android.os.RemoteException
import android.text.TextUtils
import j9.e
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.g0_2
import kotlin.reflect.jvm.internal.impl.load.kotlin.l
import kotlin.reflect.jvm.internal.impl.load.kotlin.m
import kotlin.reflect.jvm.internal.impl.resolve.constants.f
import l8.b0_2
import l8.d
import m0.g
import va.m0_2
import va.z_2
import w8.f1_2
import w8.g1_2
import w8.h1
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class HttpRequestBuilder : l {

    /**
     * Set once per constructor: 1 to 4 by the typed constructors, 5 by the Boolean one, and any
     * value by the Int one; toString branches on 2 and 6 only.
     */
    @JvmField
    val type: Int

    /**
     * The five slots below are public and mutable, so code outside the constructors may set them;
     * each constructor's comment gives what they hold for its type.
     */
    @JvmField
    var target: Any? = null
    @JvmField
    var primary: Any? = null
    @JvmField
    var secondary: Any? = null
    @JvmField
    var body: Any? = null
    @JvmField
    var extra: Any? = null

    /**
     * The flag is ignored; unlike the Int constructor given 5, no slot gets a default, so primary
     * and secondary stay null.
     */
    constructor(flag: Boolean) {
        type = 5
    }

    constructor(type: Int) {
        this.type = type
        when (type) {
            // Request defaults: the method starts as GET, and secondary gets the new g0_2 that
            // addHeader and addQueryParam write into.
            5 -> {
                extra = wa.a_2.a
                primary = "GET"
                secondary = g0_2()
            }
            // Leaves every slot null; toString for type 6 needs target, secondary and extra to be
            // set through the fields first.
            6 -> {}
            else -> {
                // Any other value: body becomes a plain Any, and extra a BuilderHandle given a
                // reference to this object.
                target = null
                primary = null
                secondary = null
                body = Any()
                extra = BuilderHandle(this)
            }
        }
    }

    constructor(
        version: g9.j?,
        kind: e9.f1_2,
        level: p7.b?,
        errorCode: Int?,
        message: String?,
    ) {
        // Type 2 keeps version in target, kind in secondary, level in body, the error code in
        // extra and the message in primary, the layout toString reads.
        type = 2
        target = version
        secondary = kind
        body = level
        extra = errorCode
        primary = message
    }

    constructor(registry: h0.d) {
        type = 3
        // Each registry list is copied, so later additions here do not touch the registry's own
        // lists.
        target = registry.a.toMutableList()
        primary = registry.b_3.toMutableList()
        secondary = registry.c.toMutableList()
        // f.value and g.value must be lists of Pair and k0.j, or the casts throw
        // ClassCastException; each element is wrapped once, in order, with the fixed arguments 28
        // and 0.
        val pairs = registry.f.value as List<*>
        val pairFactories = ArrayList<Any?>()
        for (pair in pairs) {
            pairFactories.add(androidx.activity.result.b(pair as Pair<*, *>, 28))
        }
        body = pairFactories
        val items = registry.g.value as List<*>
        val itemFactories = ArrayList<Any?>()
        for (item in items) {
            itemFactories.add(h0.c(item as k0.j, 0))
        }
        extra = itemFactories
    }

    constructor(
        delegate: kotlin.reflect.jvm.internal.impl.load.kotlin.d,
        owner: kotlin.reflect.jvm.internal.impl.load.kotlin.d,
        name: e,
        elements: ArrayList<*>,
    ) {
        // The delegate goes into primary for o() and into target for the forwarding overrides;
        // extra is expected to hold exactly one element when o() runs.
        type = 4
        primary = delegate
        secondary = owner
        body = name
        extra = elements
        target = delegate
    }

    constructor(taskRunner: ya.e) {
        // Type 1 keeps the task runner in target and fixed objects from cb in body and extra.
        type = 1
        target = taskRunner
        body = cb.n.a
        extra = cb.c.a
    }

    /**
     * Appends to the ArrayList in body, which the type 3 constructor builds; on types whose body
     * is not an ArrayList the cast throws.
     */
    fun addField(factory: g, clazz: d) {
        (body as ArrayList<Any?>).add(androidx.compose.animation.core.b(14, factory, clazz))
    }

    /**
     * Appends to the list in primary; for type 3 that is the mutable copy of registry.b_3.
     */
    fun addPart(part: p0.a_2, clazz: d) {
        (primary as ArrayList<Any?>).add(Pair(part, clazz))
    }

    /**
     * 添加头部信息
     */
    fun addHeader(name: String, value: String) {
        (secondary as g0_2).b(name, value)
    }

    /**
     * Resolves a package name and the SHA1 of its first signing certificate, caching both in
     * primary and secondary, then asks the binder in target for a string; a failed remote call
     * surfaces as RemoteException from readException.
     */
    @Throws(RemoteException::class)
    fun getOpenId(context: Context): String {
        if (TextUtils.isEmpty(primary as String?)) primary = context.packageName

        // Only computed while secondary is empty; if the package is not found or has no
        // signatures, secondary is set back to null and the lookup runs again on the next call.
        if (TextUtils.isEmpty(secondary as String?)) {
            val pkgName = primary as String
            var s: String? = null
            var signatures: Array<Signature>?
            try {
                signatures = context.packageManager
                    .getPackageInfo(pkgName, PackageManager.GET_SIGNATURES).signatures
            } catch (ex: PackageManager.NameNotFoundException) {
                ex.printStackTrace()
                signatures = null
            }
            if (signatures != null && signatures.isNotEmpty()) {
                val signatureBytes = signatures[0].toByteArray()
                try {
                    val instance = MessageDigest.getInstance("SHA1")
                    if (instance != null) {
                        val digest = instance.digest(signatureBytes)
                        val builder = StringBuilder()
                        // two lowercase hex digits per byte
                        for (digestByte in digest) {
                            // OR-ing 0x100 keeps a leading zero: byte 0x0A gives 0x10A, hex "10a",
                            // and substring(1, 3) yields "0a"; a 20-byte SHA1 digest becomes 40
                            // characters.
                            builder.append(
                                Integer.toHexString(digestByte.toInt() and 0xFF or 0x100)
                                    .substring(1, 3),
                            )
                        }
                        s = builder.toString()
                    }
                } catch (ex: NoSuchAlgorithmException) {
                    ex.printStackTrace()
                }
            }
            secondary = s
        }

        val connection = target as a1.c
        val pkgName = primary as String
        val signature = secondary as String?

        val proxy = connection as a1.a_2

        // Both parcels are recycled in finally, so they are released even when transact or
        // readException throws.
        val _data = Parcel.obtain()
        val _reply = Parcel.obtain()
        val _result: String?
        try {
            // The interface token, package name, signature and the literal "OUID" are written in
            // this order for call code 1; flag 0 makes transact wait for _reply.
            _data.writeInterfaceToken("com.heytap.openid.IOpenID")
            _data.writeString(pkgName)
            _data.writeString(signature)
            _data.writeString("OUID")
            proxy.a.transact(1, _data, _reply, 0)
            _reply.readException()
            _result = _reply.readString()
        } finally {
            _reply.recycle()
            _data.recycle()
        }

        // A null or empty reply is returned as an empty string, never null.
        return if (TextUtils.isEmpty(_result)) "" else _result!!
    }


    /**
     * Writes into the same g0_2 object in secondary that addHeader uses: the name goes through
     * ca.l.q, the value through ca.l.r, and g(name) is called before ca.l.g adds the pair.
     */
    fun addQueryParam(name: String, value: String) {
        val headers = secondary as g0_2
        ca.l.q(name)
        ca.l.r(value, name)
        headers.g(name)
        ca.l.g(headers, name, value)
    }

    /**
     * 设置请求方式
     */
    fun setMethod(method: String, requestBody: m0_2?) {
        // An empty method throws IllegalArgumentException. Without a body, POST, PUT, PATCH,
        // PROPPATCH, QUERY and REPORT are refused; with a body, the method must pass b0_2.A.
        // Example: ("GET", null) is stored, ("POST", null) throws. Both checks run before any slot
        // changes, so a refused call leaves the builder untouched.
        require(!method.isEmpty()) { "method.isEmpty() == true" }
        when {
            requestBody == null -> {
                require(
                    !(method == "POST" ||
                            method == "PUT" ||
                            method == "PATCH" ||
                            method == "PROPPATCH" ||
                            method == "QUERY" ||
                            method == "REPORT")
                ) { "method $method must have a request body." }
            }
            !b0_2.A(method) -> {
                throw IllegalArgumentException(
                    "method $method must not have a request body.",
                )
            }
        }
        primary = method
        body = requestBody

    }

    /**
     * 设置url
     */
    fun setUrl(url: String) {
        var resolvedUrl = url
        if (url.regionMatches(0, "ws:", 0, 3, ignoreCase = true)) {
            val substring = url.substring(3)
            resolvedUrl = "http:".plus(substring)
        } else if (url.regionMatches(0, "wss:", 0, 4, ignoreCase = true)) {
            val substring = url.substring(4)
            resolvedUrl = "https:".plus(substring)
        }
        val urlBuilder = z_2()
        // The built result replaces target, so an earlier URL is dropped.
        urlBuilder.c(null, resolvedUrl)
        target = urlBuilder.a()
    }

    /**
     * Calls the delegate's o() first, then stores the single element of extra, wrapped, in the
     * owner's map c under name; single() throws unless extra holds exactly one element, and a
     * repeated name overwrites the earlier value.
     */
    override fun o() {
        (primary as kotlin.reflect.jvm.internal.impl.load.kotlin.d).o()
        val owner = secondary as kotlin.reflect.jvm.internal.impl.load.kotlin.d
        val name = body as e
        val value = kotlin.reflect.jvm.internal.impl.resolve.constants.a_2(
            (extra as ArrayList<*>).single() as kotlin.reflect.jvm.internal.impl.descriptors.annotations.b,
        )
        (owner.c as HashMap<Any?, Any?>)[name] = value
    }

    /**
     * This and the following overrides pass their arguments unchanged to the delegate stored in
     * target and return its result.
     */
    override fun p(name: e, classId: j9.b, entryName: e) {
        (target as kotlin.reflect.jvm.internal.impl.load.kotlin.d).p(name, classId, entryName)
    }

    override fun q(classId: j9.b, name: e): l {
        return (target as kotlin.reflect.jvm.internal.impl.load.kotlin.d).q(classId, name)
    }

    override fun r(name: e, value: Any?) {
        (target as kotlin.reflect.jvm.internal.impl.load.kotlin.d).r(name, value)
    }

    override fun s(name: e): m {
        return (target as kotlin.reflect.jvm.internal.impl.load.kotlin.d).s(name)
    }

    override fun t(name: e, value: f) {
        (target as kotlin.reflect.jvm.internal.impl.load.kotlin.d).t(name, value)
    }

    override fun toString(): String {
        // Type 2 prints version and level, then optional parts: version V, level L, code 3 and
        // message "m" give "since V L error 3: m"; a null code or message leaves its part out.
        if (type == 2) {
            val message = primary as String?
            val builder = StringBuilder("since ")
                .append(target as g9.j?)
                .append(' ')
                .append(body as p7.b?)

            val errorCode = extra as Int?
            return builder
                .append(if (errorCode != null) " error $errorCode" else "")
                .append(if (message != null) ": $message" else "")
                .toString()
        }
        // Types other than 2 and 6 fall back to the default Object text.
        if (type != 6) {
            return super.toString()
        }
        val builder = StringBuilder("KmVersionRequirement(kind=")
        // kind, level and version must have been set through the fields; a null one throws
        // UninitializedPropertyAccessException naming it, while a null errorCode or message prints
        // as null.
        val kind = target as h1?
        if (kind == null) {
            Intrinsics.throwUninitializedPropertyAccessException("kind")
            throw NullPointerException()
        }
        val builder1 = builder.append(kind).append(", level=")
        val level = secondary as g1_2?
        if (level == null) {
            Intrinsics.throwUninitializedPropertyAccessException("level")
            throw NullPointerException()
        }

        val builder2 = builder1.append(level).append(", version=")
        val version = extra as f1_2?
        if (version == null) {
            Intrinsics.throwUninitializedPropertyAccessException("version")
            throw NullPointerException()
        }

        val builder3 = builder2.append(version)
            .append(", errorCode=")
            .append(body as Int?)
            .append(", message=")
        return builder3.append(primary as String?)
            .append(')')
            .toString()
    }

}
