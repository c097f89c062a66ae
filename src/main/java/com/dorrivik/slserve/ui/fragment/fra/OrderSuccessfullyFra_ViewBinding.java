/*
 * Hands OrderSuccessfullyFra its one TextView: the constructor looks it up in source by id and
 * stores it in the fragment's field, and unbind clears that field again.
 */
package com.dorrivik.slserve.ui.fragment.fra;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.slserve.R;

public class OrderSuccessfullyFra_ViewBinding implements Unbinder {
  private OrderSuccessfullyFra target;

  @UiThread
  public OrderSuccessfullyFra_ViewBinding(OrderSuccessfullyFra target, View source) {
    this.target = target;

    target.tvQueding = Utils.findRequiredViewAsType(source, R.id.tvQueding, "field 'tvQueding'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderSuccessfullyFra target = this.target;
    // Because target is nulled just below, a second unbind throws here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQueding = null;
  }
}
