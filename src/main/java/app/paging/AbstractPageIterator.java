/*
 * Iterator base marked as a Kotlin mapped type that leaves next abstract for subclasses.
 */
package app.paging;

import java.util.Iterator;

public abstract class AbstractPageIterator implements Iterator, kotlin.jvm.internal.markers.KMappedMarker {

    @Override
    public abstract Object next();
}
