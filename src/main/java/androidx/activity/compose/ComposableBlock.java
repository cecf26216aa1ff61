/*
 * A two-argument composable entry point: invoke receives a Composer and an Integer of changed
 * flags, and kind picks which composable runs. Kind 0 passes both the stored and the incoming
 * flags to ReportDrawnKt.d. Kinds 1 to 4 and the default each call one screen composable and
 * return Unit.
 */
package androidx.activity.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.ralbenex.accountservices.ui.subscription.SubscriptionManageActivityKt;

import app.ui.setting.SettingPageKt;

import ui.compose.AdBannerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableBlock implements Function2 {
    public final int kind;
    /**
     * Changed-flag bits captured when this block was built, reused on every invoke.
     */
    public final int $$changed;

    public ComposableBlock(int changed, int kind) {
        this.kind = kind;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        Integer number = (Integer) obj2;
        switch (i) {
            case 0:
                int flags = number.intValue();
                return ReportDrawnKt.d(this.$$changed, composer, flags);
            case 1:
                // The incoming flags are unboxed, so they must be non-null, but are then
                // discarded; only the stored flags go on, with bit 0 forced on before
                // updateChangedFlags, so a stored 4 becomes 5.
                number.intValue();
                SubscriptionManageActivityKt.serviceDescription(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 2:
                number.intValue();
                SubscriptionManageActivityKt.loadingContent(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 3:
                number.intValue();
                SubscriptionManageActivityKt.emptyContent(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 4:
                number.intValue();
                AdBannerKt.showBannerAd(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            // Any kind above 4, or any negative kind, falls through to the settings screen.
            default:
                number.intValue();
                SettingPageKt.settingScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
