/*
 * SizeResolver that always reports SizeSpec.ORIGINAL. resolveSize returns that value right away,
 * and equals, hashCode and toString all derive from the same shared value, so every instance
 * hashes alike.
 */
package app.size;

import coroutines.Continuation;

public final class RealSizeResolver implements SizeResolver {

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof RealSizeResolver) {
                if (!SizeSpec.ORIGINAL.equals(SizeSpec.ORIGINAL)) {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }

    public int hashCode() {
        return SizeSpec.ORIGINAL.hashCode();
    }

    public String toString() {
        return "RealSizeResolver(size=" + SizeSpec.ORIGINAL + ")";
    }

    /**
     * The completion goes unused because the size is known up front.
     */
    public Object resolveSize(Continuation completion) {
        return SizeSpec.ORIGINAL;
    }
}
