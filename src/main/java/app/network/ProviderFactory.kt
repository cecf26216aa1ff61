/*
 * Produces a value on demand, chosen by the index fixed at construction, so one class can act as
 * any of thirty parameterless suppliers wherever a Function0 or a () -> Any? is expected. Each
 * invoke runs the selected expression afresh and keeps nothing between calls.
 */
package app.network

import androidx.activity.ImmLeaksCleaner
import androidx.activity.result.ActivityResultRegistry
import androidx.compose.animation.core.TransitionKt
import androidx.compose.foundation.content.internal.ReceiveContentConfigurationKt
import androidx.compose.foundation.contextmenu.ContextMenuAreaKt
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuProviderKt
import androidx.compose.foundation.text.selection.PlatformSelectionBehaviors_androidKt
import androidx.compose.foundation.text.selection.SelectionContainerKt
import androidx.compose.foundation.text.selection.SelectionRegistrarKt
import androidx.compose.foundation.text.selection.TextSelectionColorsKt
import androidx.compose.material.ripple.RippleThemeKt
import androidx.compose.material3.pulltorefresh.PullToRefreshKt
import androidx.compose.runtime.retain.LocalRetainedValuesStoreKt
import androidx.compose.runtime.retain.ManagedRetainedValuesStoreKt
import androidx.compose.runtime.retain.RetainedValuesStoreRegistryKt
import androidx.compose.runtime.tooling.CompositionErrorContextKt
import androidx.compose.runtime.tooling.InspectionTablesKt
import androidx.compose.ui.text.SpanStyleKt
import androidx.compose.ui.tooling.ComposeViewAdapter
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.compose.LocalLifecycleOwnerKt
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.savedstate.internal.SavedStateRegistryImpl
import androidx.window.area.WindowAreaController
import androidx.window.embedding.SafeActivityEmbeddingComponentProvider

import defaults.DefaultValue

import java.util.Locale

import kotlin.jvm.functions.Function0

// Each index selects the value this provider produces.
class ProviderFactory(@JvmField val index: Int) : Function0<Any?> {
    /**
     * Indices 0 through 28 each map to one expression. Any other value, negative ones included,
     * falls to the last branch. The result is typed Any?, so callers must cast it to the type they
     * expect for the index they built this with.
     */
    override fun invoke(): Any? {
        return when (index) {
            0 -> {
                // The locale is read on every call, so the result follows later changes to the
                // default locale. It is the locale's language code, for example "en" for an
                // English locale.
                Locale.getDefault().language
            }
            1 -> {
                // A new DefaultValue is built on every call, so two invocations never return the
                // same instance.
                DefaultValue()
            }
            2 -> {
                ImmLeaksCleaner.a()
            }
            3 -> {
                ActivityResultRegistry.a()
            }
            4 -> {
                TransitionKt.a()
            }
            5 -> {
                ReceiveContentConfigurationKt.a()
            }
            6 -> {
                ContextMenuAreaKt.a()
            }
            7 -> {
                TextContextMenuProviderKt.a()
            }
            // Indices 7 and 8 call different members of the same class, as do indices 21, 22 and
            // 23, so neighbouring indices are not interchangeable.
            8 -> {
                TextContextMenuProviderKt.b()
            }
            9 -> {
                PlatformSelectionBehaviors_androidKt.a()
            }
            10 -> {
                SelectionContainerKt.e()
            }
            11 -> {
                SelectionRegistrarKt.a()
            }
            12 -> {
                TextSelectionColorsKt.a()
            }
            13 -> {
                RippleThemeKt.a()
            }
            14 -> {
                PullToRefreshKt.b()
            }
            15 -> {
                LocalRetainedValuesStoreKt.b()
            }
            16 -> {
                ManagedRetainedValuesStoreKt.a()
            }
            17 -> {
                RetainedValuesStoreRegistryKt.a()
            }
            18 -> {
                CompositionErrorContextKt.a()
            }
            19 -> {
                InspectionTablesKt.a()
            }
            20 -> {
                SpanStyleKt.a()
            }
            21 -> {
                ComposeViewAdapter.c()
            }
            22 -> {
                ComposeViewAdapter.d()
            }
            23 -> {
                ComposeViewAdapter.a()
            }
            24 -> {
                ViewModelLazy.a()
            }
            25 -> {
                LocalLifecycleOwnerKt.a()
            }
            26 -> {
                LocalViewModelStoreOwner.a()
            }
            27 -> {
                SavedStateRegistryImpl.b()
            }
            28 -> {
                WindowAreaController.a()
            }
            else -> {
                // This branch is reached for any index outside 0..28, so an unexpected index still
                // returns a value instead of throwing here.
                SafeActivityEmbeddingComponentProvider.I()
            }
        }
    }
}
