/*
 * Binds AuthSelectFra's two clickable rows, llPerson and llShop, as LinearLayouts and nulls them
 * on unbind.
 */
package com.dorrivik.slserve.ui.fragment.fra;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.slserve.R;

public class AuthSelectFra_ViewBinding implements Unbinder {
  private AuthSelectFra target;

  @UiThread
  public AuthSelectFra_ViewBinding(AuthSelectFra target, View source) {
    this.target = target;

    // Throws if either id is missing from the root or its view is not a LinearLayout.
    target.llPerson = Utils.findRequiredViewAsType(source, R.id.llPerson, "field 'llPerson'", LinearLayout.class);
    target.llShop = Utils.findRequiredViewAsType(source, R.id.llShop, "field 'llShop'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthSelectFra target = this.target;
    // Calling unbind twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llPerson = null;
    target.llShop = null;
  }
}
