/*
 * Connects a FontSizeSelectView to its three buttons. The constructor finds each button in the
 * source view and stores it in the target's field. It also gives each button a debouncing click
 * listener that calls the matching handler on the target. The binding keeps the target and every
 * button, so that unbind can null the fields and detach the listeners; unbind may run only once.
 */
package com.dorrivik.slserve.html;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivik.slserve.R;

public class FontSizeSelectView_ViewBinding implements Unbinder {
  private FontSizeSelectView target;

  private View view7f080147;

  private View view7f080146;

  private View view7f080145;

  @UiThread
  public FontSizeSelectView_ViewBinding(FontSizeSelectView target) {
    // Passes the target as its own source, so the buttons are looked up inside the target's own
    // view hierarchy.
    this(target, target);
  }

  @UiThread
  public FontSizeSelectView_ViewBinding(final FontSizeSelectView target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is not found, and the quoted text names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.btn_font_size_small, "field 'btn_font_size_small' and method 'btn_font_size_small_onClick'");
    target.btn_font_size_small = Utils.castView(view, R.id.btn_font_size_small, "field 'btn_font_size_small'", Button.class);
    view7f080147 = view;
    // The anonymous listener captures target, which is why unbind must remove it from the button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_font_size_small_onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_font_size_normal, "field 'btn_font_size_normal' and method 'btn_font_size_normal_onClick'");
    target.btn_font_size_normal = Utils.castView(view, R.id.btn_font_size_normal, "field 'btn_font_size_normal'", Button.class);
    view7f080146 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_font_size_normal_onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_font_size_big, "field 'btn_font_size_big' and method 'btn_font_size_big_onClick'");
    target.btn_font_size_big = Utils.castView(view, R.id.btn_font_size_big, "field 'btn_font_size_big'", Button.class);
    view7f080145 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_font_size_big_onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FontSizeSelectView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind call fails at the null check instead of
    // running again.
    this.target = null;

    target.btn_font_size_small = null;
    target.btn_font_size_normal = null;
    target.btn_font_size_big = null;

    view7f080147.setOnClickListener(null);
    view7f080147 = null;
    view7f080146.setOnClickListener(null);
    view7f080146 = null;
    view7f080145.setOnClickListener(null);
    view7f080145 = null;
  }
}
