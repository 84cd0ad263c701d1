/*
 * Assigns PhotoActivity's three bound view fields by looking each id up under the given view. Each
 * lookup fails if the view is missing or has a different type. unbind nulls the fields again.
 */
package com.cytatix.operator.common.imagepicker;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

public class PhotoActivity_ViewBinding implements Unbinder {
    private PhotoActivity target;

    @UiThread
    public PhotoActivity_ViewBinding(PhotoActivity target, View view) {
        this.target = target;

        target.simpleTextActionBar = Utils.findRequiredViewAsType(view, R.id.simpleTextActionBar, "field 'simpleTextActionBar'", SimpleActionBar.class);
        target.ivPhotoTouch = Utils.findRequiredViewAsType(view, R.id.iv_photo_touch, "field 'ivPhotoTouch'", PhotoView.class);
        target.root = Utils.findRequiredViewAsType(view, R.id.root, "field 'root'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PhotoActivity target = this.target;
        // unbind may run once only: target is cleared just below, so a second call throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.simpleTextActionBar = null;
        target.ivPhotoTouch = null;
        target.root = null;
    }
}
