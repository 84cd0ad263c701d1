/*
 * Stand-in for androidx.viewbinding:viewbinding (not served): the interface that the generated
 * *Binding classes implement.
 */
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    /** The root view of the bound layout. */
    @NonNull
    View getRoot();
}
