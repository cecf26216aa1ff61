/*
 * Runs one of many one-argument actions chosen by type, with two captured values. The cases cast
 * the captured values and the argument to the types they need, so a value of the wrong type throws
 * ClassCastException. Most cases forward all three to another function and return its result. The
 * others act directly: cases 18 and 25 fill a lazy list, case 21 launches a coroutine in a
 * dialog's lifecycle scope, case 26 reads remote product lists and then notifies every loaded
 * IInit service, and case 27 and the last branch deliver a permission result.
 */
package androidx.compose.animation.core

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Parcel
import androidx.activity.ComponentActivity
import androidx.collection.MutableScatterSet
import androidx.compose.foundation.contextmenu.ContextMenuAreaKt
import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.foundation.contextmenu.ContextMenuState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.selection.Selection
import androidx.compose.foundation.text.selection.SelectionContainerKt
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.foundation.text.selection.SelectionManagerKt
import androidx.compose.foundation.text.selection.SelectionManager_androidKt
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.State
import androidx.compose.runtime.changelist.Operations
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.saveable.serialization.SerializableSaverKt
import androidx.compose.runtime.snapshots.`SnapshotStateList$Companion$CREATOR$1`
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.Clipboard
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.TypefaceRequest
import androidx.compose.ui.text.font.TypefaceRequestCache
import androidx.compose.ui.text.font.TypefaceResult
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.EditProcessor
import androidx.compose.ui.tooling.animation.AnimationSearch
import androidx.compose.ui.tooling.animation.PreviewAnimationClock
import androidx.lifecycle.lifecycleScope
import androidx.savedstate.serialization.SavedStateConfiguration
import com.ralbenex.accountservices.interfaces.IInit
import com.ralbenex.accountservices.interfaces.IRemoteConfig
import com.ralbenex.accountservices.logic.purchase.SubscriptionViewModel
import com.ralbenex.accountservices.logic.quick.LoginPrivacyDialog
import com.ralbenex.accountservices.logic.quick.QuickLoginAct
import com.ralbenex.accountservices.ui.subscription.SubscriptionComposables
import com.ralbenex.accountservices.ui.subscription.SubscriptionContentType
import com.ralbenex.accountservices.ui.subscription.SubscriptionFunction
import com.ralbenex.accountservices.ui.subscription.SubscriptionItemContent
import com.ralbenex.accountservices.ui.subscription.SubscriptionTaskLambda
import com.ralbenex.permissions.PermissionsDialog
import com.soldadex.chess.activity.ActivitySection
import e8.BlockFunction
import e8.UnaryFunction
import fa.BuildersKt
import fa.CoroutineScope
import app.purchase.ui.SubscriptionState
import ga.HandlerDispatcher
import app.ui.setting.ContextSection
import p7.Unit as UnitValue
import app.grade.ValueSerializer
import app.permissions.PermissionCallbacks
import app.permission.PermissionRequester
import q4.ServiceLoaders
import q7.CollectionUtils
import app.account.util.ValueHolder
import app.privacy.AccountContext
import app.privacy.AccountLog

/**
 * type picks the branch of invoke, and any value outside 0 to 27 runs the last branch, which
 * treats arg0 as the result callback.
 */
class g(
    @JvmField val type: Int,
    @JvmField val arg0: Any?,
    @JvmField val arg1: Any?
) : UnaryFunction {

    override fun invoke(o: Any?): Any? {
        return when (type) {
            // Cases 0 to 17, 19 and 22 to 24 forward the captured values and the argument
            // unchanged and return the callee's result.
            0 -> InfiniteTransitionKt.b(
                arg0 as InfiniteTransition?,
                arg1 as InfiniteTransition.TransitionAnimationState<*, *>?,
                o as DisposableEffectScope?
            )
            1 -> SuspendAnimationKt.c(arg0 as BlockFunction?, arg1 as TwoWayConverter<*, *>?, o as AnimationScope<*, *>?)
            2 -> Transition.b(arg0 as CoroutineScope?, arg1 as Transition<*>?, o as DisposableEffectScope?)
            3 -> TransitionKt.e(arg0 as Transition<*>?, arg1 as Transition<*>?, o as DisposableEffectScope?)
            4 -> TransitionKt.h(
                arg0 as Transition<*>?,
                arg1 as Transition<*>.DeferredAnimation<*, *>?,
                o as DisposableEffectScope?
            )
            5 -> TransitionKt.g(
                arg0 as Transition<*>?,
                arg1 as Transition<*>.TransitionAnimationState<*, *>?,
                o as DisposableEffectScope?
            )
            6 -> ContextMenuAreaKt.c(arg0 as Function0<*>?, arg1 as ContextMenuState?, o as Offset?)
            7 -> SelectionContainerKt.l(arg0 as CoroutineScope?, arg1 as Clipboard?, o as AnnotatedString?)
            8 -> SelectionManager.b(arg0 as SelectionManager?, arg1 as UnaryFunction?, o as Selection?)
            9 -> SelectionManagerKt.b(arg0 as SelectionManager?, arg1 as ContextMenuState?, o as ContextMenuScope?)
            10 -> SelectionManager_androidKt.h(
                arg0 as SelectionManager?,
                arg1 as Context?,
                o as TextContextMenuBuilderScope?
            )
            11 -> Recomposer.g(arg0 as Recomposer?, arg1 as Throwable?, o as Throwable?)
            12 -> Recomposer.b(arg0 as ControlledComposition?, arg1 as MutableScatterSet<*>?, o)
            13 -> Operations.a(arg0 as Operations?, arg1 as String?, o)
            14 -> `SnapshotStateList$Companion$CREATOR$1`.a(arg0 as Parcel?, arg1 as ClassLoader?, o as Int?)
            15 -> FontFamilyResolverImpl.c(arg0 as FontFamilyResolverImpl?, arg1 as TypefaceRequest?, o as UnaryFunction?)
            16 -> TypefaceRequestCache.a(arg0 as TypefaceRequestCache?, arg1 as TypefaceRequest?, o as TypefaceResult?)
            17 -> EditProcessor.a(arg0 as EditCommand?, arg1 as EditProcessor?, o as EditCommand?)
            18 -> {
                // In this case the state, its value and the scope are cast to non-null types, so a
                // null for any of them throws here before any item is added.
                val state = arg0 as State<*>
                val model = arg1 as SubscriptionViewModel?
                val scope = o as LazyListScope
                // The subscription list is read once from the current state value. The item count,
                // keys and contents below all use this same list.
                val subscriptions: List<*> = (state.value as SubscriptionState).subscriptions
                val itemKey = androidx.compose.ui.text.d(25)
                // Example: three subscriptions give three items, each with a key from
                // SubscriptionFunction and a content type from SubscriptionContentType, and one
                // footer follows, four entries in all. An empty list leaves only the footer.
                scope.items(
                    subscriptions.size,
                    SubscriptionFunction(0, itemKey, subscriptions),
                    SubscriptionContentType(subscriptions, 0),
                    composableLambdaInstance(2039820996, true, SubscriptionItemContent(subscriptions, model, state))
                )
                // The footer is added after all subscription items, so it always comes last.
                scope.item(content = SubscriptionComposables.footerItem)
                UnitValue.INSTANCE
            }
            19 -> SerializableSaverKt.a(arg0 as ValueSerializer?, arg1 as SavedStateConfiguration?, o as Bundle?)
            20 -> {
                val dispatcher = arg0 as HandlerDispatcher
                val callback = arg1 as androidx.constraintlayout.motion.widget.a_2?
                dispatcher.handler.removeCallbacks(callback)
                UnitValue.INSTANCE
            }
            21 -> {
                val dialog = arg0 as LoginPrivacyDialog
                val act = arg1 as QuickLoginAct?
                BuildersKt.launch(dialog.lifecycleScope, null, null, SubscriptionTaskLambda(act, dialog, null, 1), 3)
                UnitValue.INSTANCE
            }
            22 -> PreviewAnimationClock.g(
                arg0 as AnimationSearch.InfiniteTransitionSearchInfo?,
                arg1 as PreviewAnimationClock?,
                o
            )
            23 -> PreviewAnimationClock.b(arg0 as PreviewAnimationClock?, arg1 as String?, o)
            24 -> PreviewAnimationClock.e(
                arg0 as AnimationSearch.AnimateXAsStateSearchInfo<*, *>?,
                arg1 as PreviewAnimationClock?,
                o
            )
            25 -> {
                val context = arg0 as Context?
                val activity = arg1 as Activity?
                val scope = o as LazyListScope
                // Seven items are added in this fixed order: six context sections with indices 0
                // to 5, then one activity section with index 2.
                scope.item(content = composableLambdaInstance(197603228, true, ContextSection(context, 0)))
                scope.item(content = composableLambdaInstance(-1264285243, true, ContextSection(context, 1)))
                scope.item(content = composableLambdaInstance(1650896740, true, ContextSection(context, 2)))
                scope.item(content = composableLambdaInstance(271111427, true, ContextSection(context, 3)))
                scope.item(content = composableLambdaInstance(-1108673886, true, ContextSection(context, 4)))
                scope.item(content = composableLambdaInstance(1806508097, true, ContextSection(context, 5)))
                scope.item(content = composableLambdaInstance(426722784, true, ActivitySection(activity, 2)))
                UnitValue.INSTANCE
            }
            26 -> {
                val accountContext = arg0 as AccountContext
                val config = arg1 as IRemoteConfig
                // The success flag is not used in the try block; it is handed unchanged to each
                // IInit service in the loop below.
                val success = o as Boolean
                val log = AccountLog.log
                log.isDebugEnabled()
                // Any exception from reading the product lists is printed and swallowed, so the
                // service loop below still runs.
                try {
                    val productIds = accountContext.config.productIds
                    val hwSubPds: Collection<*>? = config.hwSubPds
                    if (hwSubPds != null && !hwSubPds.isEmpty()) {
                        log.isDebugEnabled()
                        val subPds = config.hwSubPds
                        if (subPds != null) {
                            CollectionUtils.toSet(subPds)
                        }
                        productIds!!
                    }
                    val hwPrePds: Collection<*>? = config.hwPrePds
                    if (hwPrePds != null && !hwPrePds.isEmpty()) {
                        log.isDebugEnabled()
                        val prePds = config.hwPrePds
                        if (prePds != null) {
                            CollectionUtils.toSet(prePds)
                        }
                        productIds!!
                    }
                    val hwAllPds: Collection<*>? = config.hwAllPds
                    if (hwAllPds != null && !hwAllPds.isEmpty()) {
                        val allPds = config.hwAllPds
                        if (allPds != null) {
                            CollectionUtils.toSet(allPds)
                        }
                        productIds!!
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Every IInit implementation that ServiceLoaders returns is asked to request
                // remote config. If none is found, nothing happens.
                for (init in ServiceLoaders.load(IInit::class.java)) {
                    (init as IInit).requestRemoteConfig(success)
                }
                UnitValue.INSTANCE
            }
            // holder.value must be the PermissionRequester carrying the dialog and the permissions.
            // A value of another type throws ClassCastException.
            27 -> {
                val activity = arg0 as ComponentActivity?
                val holder = arg1 as ValueHolder
                // The argument must be a non-null Boolean here.
                val granted = o as Boolean
                val pending = holder.value as PermissionRequester
                val dialog = pending.dialog
                val permissions = pending.permissions
                // The stored dialog and permissions are passed back with the result, and the
                // permissions are spread as varargs. The second flag is always true on this path.
                PermissionCallbacks.onResult(granted, true, activity, dialog, *permissions)
                UnitValue.INSTANCE
            }
            else -> {
                val callback = arg0 as UnaryFunction
                val dialog: Dialog = arg1 as PermissionsDialog
                val granted = o as Boolean
                // The callback gets the result first. The dialog is dismissed afterwards, and only
                // if it is still showing, so a dialog already closed elsewhere is left alone.
                callback.invoke(granted)
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
                UnitValue.INSTANCE
            }
        }
    }
}
