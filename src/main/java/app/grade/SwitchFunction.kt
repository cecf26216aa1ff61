/*
 * A single Function1 class whose behavior is picked by the kind number given at construction, with
 * captured holding the object each branch casts and works on. Kinds 0 to 4 handle serialization
 * and formatting: kind 0 builds a polymorphic descriptor, and kinds 1 to 4 render collection
 * elements, map entries and descriptor elements as text, guarding against self-reference. Kind 5
 * parses a JSON rating-dialog config into a GoodReputationBean and rolls against its probability.
 * It then checks stored flags, counters and timestamps in GradeManager.prefs, and either calls
 * GradeManager.setup or stores a pending action on the LoginConfig. Any other kind forwards a
 * Boolean to the callback of a PermissionsDialog, and a wrong captured or argument type for the
 * chosen kind fails at its cast.
 */
package app.grade

import app.kinds.CommonKind
import app.kinds.FlagKind
import app.kinds.KindDescriptor
import app.kinds.PolymorphicDescriptor
import app.kinds.SerialDescriptorBuilder
import app.privacy.AppConfig
import app.privacy.LoginConfig
import app.serial.GeneratedDescriptor
import app.serial.StringSerializer
import app.subscription.GradeManager
import app.util.CollectionUtils
import com.ralbenex.accountservices.grade.GoodReputationBean
import com.ralbenex.permissions.PermissionsDialog
import org.json.JSONObject

class SwitchFunction(@JvmField val captured: Any?, @JvmField val kind: Int) :
    Function1<Any?, Any?> {
    /**
     * The expected type of p1 depends on kind: a descriptor builder, an element, a map entry, an
     * element index, a nullable JSON string or a Boolean. Kinds 0 and 5 and the default branch
     * return Unit, and the rest return a String.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val holder = captured as PolymorphicHolder
                val builder = p1 as SerialDescriptorBuilder
                // The outer descriptor gets two elements: a string "type" and the "value"
                // descriptor built below.
                builder.element("type", StringSerializer.descriptor)
                val serialName = "kotlinx.serialization.Polymorphic<${holder.baseClass.simpleName}>"
                val valueKind = FlagKind.VALUE_B
                val typeParameters = arrayOf<KindDescriptor>()
                // The name always starts with a fixed non-empty prefix, so this check cannot fail
                // here.
                require(!serialName.isBlank()) { "Blank serial names are prohibited" }
                require(!valueKind.equals(CommonKind.CLASS)) {
                    "For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead"
                }
                // A fresh builder with no elements added here; both it and its element count are
                // handed to the value descriptor.
                val valueBuilder = SerialDescriptorBuilder(serialName)
                builder.element(
                    "value",
                    PolymorphicDescriptor(
                        serialName,
                        valueKind,
                        valueBuilder.elementNames.size,
                        typeParameters.toList(),
                        valueBuilder
                    )
                )
                Unit
            }

            1 -> {
                // An element that is the collection itself prints as "(this Collection)" instead
                // of calling its toString, which would recurse without end. A null element prints
                // as "null".
                if (p1 === captured as AbstractCollection<*>) "(this Collection)" else p1.toString()
            }

            2 -> {
                val map = captured as AbstractMap<*, *>
                val it = p1 as Map.Entry<*, *>
                // Builds "key=value", so an entry (a, 1) gives "a=1"; either side that is the map
                // itself prints as "(this Map)" to avoid recursing into the map's own toString.
                StringBuilder()
                    .append(if (it.key === map) "(this Map)" else it.key.toString())
                    .append('=')
                    .append(if (it.value === map) "(this Map)" else it.value.toString())
                    .toString()
            }

            3 -> {
                val descriptor = captured as PolymorphicDescriptor
                val valueIndex = p1 as Int
                // Gives "name: label" for the element at valueIndex, so index 0 named "type" gives
                // "type: " followed by that element descriptor's label.
                descriptor.elementNames[valueIndex] + ": " + descriptor.elementDescriptors[valueIndex].label
            }

            4 -> {
                val temp = captured as GeneratedDescriptor
                val valueIndex = p1 as Int
                // Uses the same format as kind 3, but the element descriptor is fetched through
                // getElementDescriptor rather than elementDescriptors.
                temp.elementNames[valueIndex] + ": " + temp.getElementDescriptor(
                    valueIndex
                ).label
            }

            5 -> {
                val temp = captured as LoginConfig
                // A null or empty string skips parsing, leaving the bean with the values it had on
                // construction.
                val result = (p1 as String?)
                val known = GradeManager.prefs
                val reviewManager = AppConfig.reviewManager
                reviewManager.getAppConfig()
                val goodReputationBean = GoodReputationBean()

                try {
                    if (result != null) {
                        if (result.isNotEmpty()) {
                            // Expects {"data":{"default":{...}}}. A missing object or key makes
                            // org.json throw, so fields assigned before the failing key keep their
                            // parsed values and the rest keep the bean's defaults.
                            val config3 =
                                JSONObject(result).getJSONObject("data").getJSONObject("default")
                            // String.toBoolean is true only for "true" in any letter case, so any
                            // other text turns the feature off.
                            goodReputationBean.open =
                                config3.getString("open").toBoolean()
                            // An unparsable value falls back to 100, so "abc" gives 100 and the
                            // later roll then always passes; a missing key throws instead.
                            goodReputationBean.probability =
                                config3.getString("probability").toIntOrNull() ?: 100
                            goodReputationBean.functionStartNum =
                                config3.getString("functionStartNum").toIntOrNull()
                                    ?: 2
                            goodReputationBean.timeOn =
                                config3.getString("timeOn").toLongOrNull() ?: 50L
                            // From here on, values go through typed getters with no fallback, so a
                            // value that cannot be coerced throws and ends parsing.
                            goodReputationBean.popUpTiming =
                                config3.getBoolean("popUpTiming")
                            goodReputationBean.popUpTimingPlan =
                                config3.getString("popUpTimingPlan")
                            goodReputationBean.popUpTimingCount =
                                config3.getInt("popUpTimingCount")
                            goodReputationBean.thatLaterClicks =
                                config3.getBoolean("thatLaterClicks")
                            goodReputationBean.thatLaterClicksPlan =
                                config3.getString("thatLaterClicksPlan")
                            goodReputationBean.thatLaterClicksCount =
                                config3.getInt("thatLaterClicksCount")
                        }
                    }
                } catch (e: Exception) {
                    // The error is only printed, and the method goes on with the partly filled
                    // bean.
                    e.printStackTrace()
                }

                reviewManager.getAppConfig()
                val mKV =
                    GradeManager.prefs
                // Math.random is in [0, 1), so roll is 0 to 99; with probability 30, rolls 0 to 29
                // pass, which is about 30 percent of calls.
                val roll = (Math.random() * 100).toInt()
                reviewManager.getAppConfig()
                // canLookPoint stays true unless a rule below sets it, so with both rules off the
                // setup path runs once shouldShow holds. allow starts false and only a passing
                // rule sets it to true.
                var canLookPoint = true
                var allow = false
                // All three must hold: the config switch, the stored ShowGradeDialog flag (true
                // when absent) and the random roll.
                val shouldShow = goodReputationBean.open &&
                    mKV.mmkv.getBoolean("ShowGradeDialog", true) &&
                    roll < goodReputationBean.probability
                reviewManager.getAppConfig()
                if (shouldShow) {
                    reviewManager.getAppConfig()
                    // While the dialog has never been shown, the timing rule alone decides
                    run timing@{
                        if (goodReputationBean.popUpTiming) {
                            reviewManager.getAppConfig()
                            // The install-time rule applies only while ShowGradeDialogCount is 0;
                            // otherwise control falls through to the later-click rule.
                            if (mKV.mmkv.getInt("ShowGradeDialogCount", 0) == 0) {
                                reviewManager.getAppConfig()
                                if (goodReputationBean.popUpTimingPlan == "plan1") { //首次安装应用后X天后
                                    val firstInstallTime =
                                        com.blankj.utilcode.util.l.c().packageManager.getPackageInfo(
                                            com.blankj.utilcode.util.l.c().packageName, 0
                                        ).firstInstallTime
                                    reviewManager.getAppConfig()
                                    // Passes popUpTimingCount - 1 as the day count, so a count of
                                    // 3 passes 2 to hasDaysElapsed along with the install time and
                                    // now.
                                    allow =
                                        GradeManager.hasDaysElapsed(
                                            firstInstallTime,
                                            System.currentTimeMillis(),
                                            goodReputationBean.popUpTimingCount - 1
                                        )
                                } else if (goodReputationBean.popUpTimingPlan == "plan2") { //进入应用第X次后
                                    reviewManager.getAppConfig()
                                    // A null CollectionUtils instance counts as 0 entries; a count
                                    // of 5 needs at least five recorded app entries.
                                    if ((CollectionUtils.instance?.enterAppCount ?: 0) >= goodReputationBean.popUpTimingCount) {
                                        allow = true
                                    }
                                } else {
                                    // An unknown plan name allows the dialog.
                                    allow = true
                                }
                                reviewManager.getAppConfig()
                                canLookPoint = allow
                                // Returning from the labelled run skips the later-click rule, so
                                // the timing result alone decides.
                                return@timing
                            }
                            reviewManager.getAppConfig()
                        }

                        if (goodReputationBean.thatLaterClicks) {
                            reviewManager.getAppConfig()
                            // If the stored LastClickNextTime flag is false or absent, this rule
                            // does not apply and canLookPoint keeps its value.
                            if (!mKV.mmkv.getBoolean("LastClickNextTime", false)) {
                                reviewManager.getAppConfig()
                            } else {
                                reviewManager.getAppConfig()
                                if (goodReputationBean.thatLaterClicksPlan == "plan1") {
                                    reviewManager.getAppConfig()
                                    // Adds one to thatLaterClicksCount, so 2 becomes 3, counted
                                    // from the stored LastClickNextTimeTime, which is 0 when
                                    // absent.
                                    allow = GradeManager.hasDaysElapsed(
                                        mKV.mmkv.getLong("LastClickNextTimeTime", 0L),
                                        System.currentTimeMillis(),
                                        goodReputationBean.thatLaterClicksCount + 1
                                    )
                                } else if (goodReputationBean.thatLaterClicksPlan == "plan2") {
                                    val status =
                                        CollectionUtils.instance?.enterAppCount ?: 0
                                    val num =
                                        mKV.mmkv.getInt("LastClickNextTimeAtAppEnterCount", 0)
                                    reviewManager.getAppConfig()
                                    // The comparison is strictly greater: with count 3, an entry
                                    // count of 10 and a stored 6, the difference 4 passes, while a
                                    // stored 7 gives 3 and fails.
                                    if (status - num > goodReputationBean.thatLaterClicksCount) {
                                        allow = true
                                    }
                                } else {
                                    allow = true
                                }

                                reviewManager.getAppConfig()
                                canLookPoint = allow
                            }
                        }
                    }

                    reviewManager.getAppConfig()
                    if (canLookPoint) {
                        // When LoginConfig is initialized, setup runs now. A null application
                        // throws a RuntimeException outside the try, so it reaches the caller.
                        if (temp.initialized.get()) {
                            val app =
                                temp.accountConfig.application ?: throw RuntimeException(
                                    "AccountConfig not init, please call init() in your Application Context"
                                )
                            GradeManager.setup(
                                app,
                                goodReputationBean
                            )
                        } else {
                            // When LoginConfig is not yet initialized, the value built from temp
                            // and goodReputationBean is stored in pendingAction instead of calling
                            // setup now.
                            temp.pendingAction =
                                androidx.compose.animation.core.b(18, temp, goodReputationBean)
                        }
                    }
                }

                reviewManager.getAppConfig()
                Unit
            }

            else -> {
                val callback = (captured as PermissionsDialog).callback
                // p1 must be a non-null Boolean, and the same value is forwarded to the callback.
                if (p1 as Boolean) {
                    callback.invoke(true)
                } else {
                    callback.invoke(false)
                }
                Unit
            }
        }
    }
}
