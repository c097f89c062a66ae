/*
 * ButterKnife binding for UserFra. The constructor assigns riIcon, tvName and tvPhone from source,
 * each required and type-checked, and unbind() nulls them again. target is cleared first, so
 * unbind() runs once and a second call throws IllegalStateException.
 */
package com.dorrivik.slserve.ui.fragment.fra;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.slserve.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class UserFra_ViewBinding implements Unbinder {
  private UserFra target;

  @UiThread
  public UserFra_ViewBinding(UserFra target, View source) {
    this.target = target;

    // The layout view with this id must be a RoundedImageView, or the lookup throws.
    target.riIcon = Utils.findRequiredViewAsType(source, R.id.riIcon, "field 'riIcon'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.riIcon = null;
    target.tvName = null;
    target.tvPhone = null;
  }
}
