/*
 * A single constant value, emitted for each click because a click carries no data.
 */
package app.rxbinding.internal;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP) public enum LibraryScopeMarker {
  INSTANCE
}
