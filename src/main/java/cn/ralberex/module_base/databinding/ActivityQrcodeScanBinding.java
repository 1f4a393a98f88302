/*
 * Data binding for the QR scan layout. Public final fields give typed access to its four views
 * that have ids. The static factories inflate or bind the layout through the data binding library
 * with its default component. ActivityQrcodeScanBindingImpl finds the views and passes them to the
 * constructor.
 */
package cn.ralberex.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import cn.bingoogolapple.qrcode.core.QRCodeView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralberex.module_base.R;

/**
 * Abstract binding for activity_qrcode_scan.
 */
public abstract class ActivityQrcodeScanBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAlbum;

  @NonNull
  public final ImageView ivFlash;

  @NonNull
  public final ImageView ivLeftBack;

  @NonNull
  public final QRCodeView qrCodeView;

  /**
   * Takes views the subclass has already found and only stores them.
   */
  public ActivityQrcodeScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAlbum, ImageView ivFlash, ImageView ivLeftBack, QRCodeView qrCodeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAlbum = ivAlbum;
    this.ivFlash = ivFlash;
    this.ivLeftBack = ivLeftBack;
    this.qrCodeView = qrCodeView;
  }

  @NonNull
  public static ActivityQrcodeScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The cast is needed because inflateInternal returns the base ViewDataBinding type.
    return (ActivityQrcodeScanBinding)inflateInternal(inflater, R.layout.activity_qrcode_scan, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityQrcodeScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root stays unattached.
    return inflate(inflater, null, false);
  }

  public static ActivityQrcodeScanBinding bind(@NonNull View view) {
    // For a view already inflated from this layout.
    return (ActivityQrcodeScanBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_qrcode_scan);
  }
}
