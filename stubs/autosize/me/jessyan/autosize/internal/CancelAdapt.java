/*
 * Stand-in for AndroidAutoSize's CancelAdapt (not served): the marker an activity implements to opt
 * out of screen-size adaptation. No adaptation runs here, so it only needs to exist.
 */
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
