/*
 * Holds final references to two buttons, named for camera and gallery, and a frame for a native
 * ad, all supplied by a subclass through the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ImportOptionsBinding extends ViewDataBinding {
  public final Button btnCamera;

  public final Button btnGallery;

  public final FrameLayout nativeAd;

  public ImportOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCamera, Button btnGallery, FrameLayout nativeAd) {
    // Runs before the fields below are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCamera = btnCamera;
    this.btnGallery = btnGallery;
    this.nativeAd = nativeAd;
  }
}
