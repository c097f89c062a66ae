/*
 * Fills QianbaoFra's two TextViews and one LinearLayout from the inflated view by id, then nulls
 * the same three fields on unbind so the fragment stops holding views once its layout is gone.
 */
package com.dorrivik.slserve.ui.fragment.fra;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.slserve.R;

public class QianbaoFra_ViewBinding implements Unbinder {
  private QianbaoFra target;

  @UiThread
  public QianbaoFra_ViewBinding(QianbaoFra target, View source) {
    this.target = target;

    // Each lookup throws if source lacks the id, so the layout must contain all three views.
    target.tvMingxi = Utils.findRequiredViewAsType(source, R.id.tvMingxi, "field 'tvMingxi'", TextView.class);
    target.tvYue = Utils.findRequiredViewAsType(source, R.id.tvYue, "field 'tvYue'", TextView.class);
    target.llTixian = Utils.findRequiredViewAsType(source, R.id.llTixian, "field 'llTixian'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QianbaoFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields so that a repeat call hits the check above.
    this.target = null;

    target.tvMingxi = null;
    target.tvYue = null;
    target.llTixian = null;
  }
}
