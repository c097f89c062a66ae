/*
 * Connects a FontStylePanel to its image button and three selector views. The constructor looks
 * each one up in the source view and stores it in the target. Only the image button gets a
 * debouncing click listener, which calls btn_img_onClick. Unbind nulls every bound field and
 * detaches that one listener, and may be called only once.
 */
package com.dorrivik.slserve.html;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivik.slserve.R;

public class FontStylePanel_ViewBinding implements Unbinder {
  private FontStylePanel target;

  private View view7f0801ca;

  @UiThread
  public FontStylePanel_ViewBinding(FontStylePanel target) {
    // With one argument the panel is its own source, so all four views must sit inside the panel's
    // hierarchy.
    this(target, target);
  }

  @UiThread
  public FontStylePanel_ViewBinding(final FontStylePanel target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_img, "field 'btn_img' and method 'btn_img_onClick'");
    target.btn_img = Utils.castView(view, R.id.btn_img, "field 'btn_img'", TextView.class);
    view7f0801ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_img_onClick();
      }
    });
    // These three are bound by type with no listener; the lookup throws if a view is missing or of
    // another class.
    target.cusView_fontStyle = Utils.findRequiredViewAsType(source, R.id.fontStyleSelectView, "field 'cusView_fontStyle'", FontStyleSelectView.class);
    target.cusView_fontSize = Utils.findRequiredViewAsType(source, R.id.fontSizeSelectView, "field 'cusView_fontSize'", FontSizeSelectView.class);
    target.cusView_fontColor = Utils.findRequiredViewAsType(source, R.id.fontColorSelectView, "field 'cusView_fontColor'", FontsColorSelectView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FontStylePanel target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_img = null;
    target.cusView_fontStyle = null;
    target.cusView_fontSize = null;
    target.cusView_fontColor = null;

    view7f0801ca.setOnClickListener(null);
    view7f0801ca = null;
  }
}
