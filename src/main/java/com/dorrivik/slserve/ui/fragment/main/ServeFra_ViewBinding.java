/*
 * Looks up btn1, btn2, viewPager and ryYiji in the inflated layout and stores them on a ServeFra,
 * then nulls them again in unbind.
 */
package com.dorrivik.slserve.ui.fragment.main;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.slserve.R;

/**
 * Binds the two page buttons, the pager and the category list of fra_serve.
 */
public class ServeFra_ViewBinding implements Unbinder {
  private ServeFra target;

  @UiThread
  public ServeFra_ViewBinding(ServeFra target, View source) {
    this.target = target;

    // Each id must exist with a compatible type, or the lookup fails while binding; the quoted
    // field name is used in that failure message.
    target.btn1 = Utils.findRequiredViewAsType(source, R.id.btn1, "field 'btn1'", Button.class);
    target.btn2 = Utils.findRequiredViewAsType(source, R.id.btn2, "field 'btn2'", Button.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.ryYiji = Utils.findRequiredViewAsType(source, R.id.ryYiji, "field 'ryYiji'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServeFra target = this.target;
    // Only one unbind is allowed: target is nulled first, so a repeat call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn1 = null;
    target.btn2 = null;
    target.viewPager = null;
    target.ryYiji = null;
  }
}
