/*
 * Implements v0_2 with an empty body and adds no members of its own.
 */
package net.jalvovia;

import va.v0_2;

public final class NoOpListener implements v0_2 {
}
