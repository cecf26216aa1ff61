/*
 * A one-argument callback with five untyped captured slots whose meaning changes with kind. Kind 0
 * passes an ActivityResultLauncherHolder, registry, String key, contract and State to
 * ActivityResultRegistryKt.b with a DisposableEffectScope. Kind 1 passes cursor animation state,
 * offset mapping, text value, field state and Brush to TextFieldCursorKt.a with a
 * ContentDrawScope. Other kinds give a TextFieldValue, the adapter, ImeOptions and two Function1
 * callbacks to the adapter's static a with a LegacyTextInputMethodRequest.
 */
package androidx.activity.compose;

import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.TextFieldCursorKt;
import androidx.compose.foundation.text.input.internal.AndroidLegacyPlatformTextInputServiceAdapter;
import androidx.compose.foundation.text.input.internal.CursorAnimationState;
import androidx.compose.foundation.text.input.internal.LegacyTextInputMethodRequest;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.text.input.ImeOptions;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.jvm.functions.Function1;

public final class ResultLauncherLambda implements Function1 {
    public final int kind;
    public final Object handler;
    public final Object registry;
    public final Object key;
    public final Object contract;
    public final Object scope;

    /**
     * Values must be placed in the slot order the chosen helper expects for this kind. A wrong
     * type shows up as a ClassCastException only when invoke runs, not here.
     */
    public ResultLauncherLambda(Object handler, Object registry, Object key, Object contract, Object scope, int kind) {
        this.kind = kind;
        this.handler = handler;
        this.registry = registry;
        this.key = key;
        this.contract = contract;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object obj) {
        // The field names fit only kind 0; for kinds 1 and above the fields are purely positional
        // slots.
        switch (this.kind) {
            case 0:
                return ActivityResultRegistryKt.b((ActivityResultLauncherHolder) this.handler, (ActivityResultRegistry) this.registry, (String) this.key, (ActivityResultContract) this.contract, (State) this.scope, (DisposableEffectScope) obj);
            case 1:
                return TextFieldCursorKt.a((CursorAnimationState) this.handler, (OffsetMapping) this.registry, (TextFieldValue) this.key, (LegacyTextFieldState) this.contract, (Brush) this.scope, (ContentDrawScope) obj);
            default:
                return AndroidLegacyPlatformTextInputServiceAdapter.a((TextFieldValue) this.handler, (AndroidLegacyPlatformTextInputServiceAdapter) this.registry, (ImeOptions) this.key, (Function1) this.contract, (Function1) this.scope, (LegacyTextInputMethodRequest) obj);
        }
    }
}
