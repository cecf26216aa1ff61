/*
 * Interface for getting a size. Its constant IN is a RealSizeResolver that onCreateSizeResolver
 * creates once, when the interface is initialized.
 */
package app.size;

import coroutines.Continuation;

public interface SizeResolver {
    RealSizeResolver IN = SizeResolver.onCreateSizeResolver();


    Object resolveSize(Continuation completion);

    static RealSizeResolver onCreateSizeResolver() {
        SizeSpec size = SizeSpec.ORIGINAL;
        return new RealSizeResolver();
    }
}
