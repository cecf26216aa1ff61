/*
 * Listener whose four methods all have no-op defaults, so implementers override only what they
 * need. provideResult returns Unit.INSTANCE.
 */
package app.image;

import imaging.LoadResult;

import lang.Unit;

public interface LoadCallbacks {
  default Object provideResult(LoadResult image) {
    return Unit.INSTANCE;
  }

  default void complete() {
  }

  default void start() {
  }

  default void onClear() {
  }
}
