/*
 * Holds the close-button size for an interaction ad. Equality compares only closeSize, while
 * hashCode and toString combine closeSize with fixed values for the other button settings.
 */
package ads;

import android.util.Size;
import com.soldadex.chess.R;

public final class InteractionConfig {
    public Size closeSize;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof InteractionConfig)) return false;
        InteractionConfig other = (InteractionConfig) obj;
        // Throws NullPointerException if this closeSize is null; if only the other closeSize is
        // null, Size.equals returns false.
        return this.closeSize.equals(other.closeSize);
    }

    @Override
    public final int hashCode() {
        int result = Boolean.hashCode(true);
        // Runs fixed constants and closeSize.hashCode() through a multiply-by-31 chain, then adds
        // Integer.hashCode(50), which is simply 50.
        return Integer.hashCode(50) +
               (((((((result * 31 +
                  8388661) * 31 +
                  this.closeSize.hashCode()) * 31 +
                  R.drawable.ads_close) * 31 +
                  50) * 31 +
                  20) * 31 +
                  20) * 31);
    }

    @Override
    public final String toString() {
        return "ADSInteractionConfig(showInteractionCloseBtn=true, interactionCloseGravity=8388661, interactionCloseSizeDp=" +
               this.closeSize + ", interactionCloseImageResource=2131165306, interactionCloseTopMargin=50, interactionCloseRightMargin=20, interactionCloseLeftMargin=20, interactionCloseBottomMargin=50)";
    }
}
