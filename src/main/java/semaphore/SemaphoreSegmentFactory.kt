/*
 * Builds each semaphore segment from its id and predecessor, passing 0 as the third argument.
 */
package semaphore

internal val SemaphoreSegmentFactory: (Long, SemaphoreSegment?) -> SemaphoreSegment =
    { id: Long, prev: SemaphoreSegment? ->
        SemaphoreSegment(id, prev, 0)
    }
