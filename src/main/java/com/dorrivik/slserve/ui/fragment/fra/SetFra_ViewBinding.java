/*
 * ButterKnife binding for SetFra. The constructor fills tvPhone from source and unbind() clears
 * it. Calling unbind() a second time throws IllegalStateException.
 */
package com.dorrivik.slserve.ui.fragment.fra;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.slserve.R;

public class SetFra_ViewBinding implements Unbinder {
  private SetFra target;

  @UiThread
  public SetFra_ViewBinding(SetFra target, View source) {
    this.target = target;

    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so the check above catches any repeated call.
    this.target = null;

    target.tvPhone = null;
  }
}
