/*
 * Value type for a pixel dimension. Equality and hash depend only on px, so two instances with the
 * same count behave as the same map key.
 */
package app.size;

import androidx.compose.foundation.e0_2;

public final class PixelSize implements Dimension {

    public final int px;

    public PixelSize(int px) {
        this.px = px;
    }

    public boolean equals(Object other) {
        if (other instanceof PixelSize) {
            return this.px == ((PixelSize)other).px;
        } else {
            return false;
        }
    }

    public int hashCode() {
        return Integer.hashCode(this.px);
    }

    public String toString() {
        return e0_2.o(this.px, "Pixels(px=", ")");
    }

}
