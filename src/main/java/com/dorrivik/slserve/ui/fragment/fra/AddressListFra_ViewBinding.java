/*
 * Binds AddressListFra's recyclerView from the inflated root and clears it on unbind.
 */
package com.dorrivik.slserve.ui.fragment.fra;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.slserve.R;

public class AddressListFra_ViewBinding implements Unbinder {
  private AddressListFra target;

  @UiThread
  public AddressListFra_ViewBinding(AddressListFra target, View source) {
    this.target = target;

    // Throws if the root has no view with this id of type RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressListFra target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
