/*
 * Connects HomeMineFra's twelve view fields to the views of an inflated layout and disconnects
 * them again. The constructor finds each id under the source view and assigns it, cast to the
 * field's type; ButterKnife's findRequiredViewAsType throws when an id is missing or the view has
 * the wrong type. unbind clears the same fields, so after it the fragment's view references are
 * null.
 */
package com.dorrivik.slserve.ui.fragment.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.slserve.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class HomeMineFra_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; null afterwards marks the bindings as
   * cleared.
   */
  private HomeMineFra target;

  @UiThread
  public HomeMineFra_ViewBinding(HomeMineFra target, View source) {
    this.target = target;

    // The quoted field name is used only in the exception message if this lookup fails.
    target.riIcon = Utils.findRequiredViewAsType(source, R.id.riIcon, "field 'riIcon'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.llUser = Utils.findRequiredViewAsType(source, R.id.llUser, "field 'llUser'", LinearLayout.class);
    target.llBangdan = Utils.findRequiredViewAsType(source, R.id.llBangdan, "field 'llBangdan'", LinearLayout.class);
    target.llQianbao = Utils.findRequiredViewAsType(source, R.id.llQianbao, "field 'llQianbao'", LinearLayout.class);
    target.llYongjin = Utils.findRequiredViewAsType(source, R.id.llYongjin, "field 'llYongjin'", LinearLayout.class);
    target.llLianxi = Utils.findRequiredViewAsType(source, R.id.llLianxi, "field 'llLianxi'", LinearLayout.class);
    target.llidea = Utils.findRequiredViewAsType(source, R.id.llidea, "field 'llidea'", LinearLayout.class);
    target.llGuanyu = Utils.findRequiredViewAsType(source, R.id.llGuanyu, "field 'llGuanyu'", LinearLayout.class);
    target.llSet = Utils.findRequiredViewAsType(source, R.id.llSet, "field 'llSet'", LinearLayout.class);
    target.tvLogout = Utils.findRequiredViewAsType(source, R.id.tvLogout, "field 'tvLogout'", TextView.class);
    target.llSelect = Utils.findRequiredViewAsType(source, R.id.llSelect, "field 'llSelect'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeMineFra target = this.target;
    // A second unbind fails here rather than silently clearing fields that may belong to a newer
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field set in the constructor so that no view outlives the layout through the
    // fragment.
    target.riIcon = null;
    target.tvName = null;
    target.llUser = null;
    target.llBangdan = null;
    target.llQianbao = null;
    target.llYongjin = null;
    target.llLianxi = null;
    target.llidea = null;
    target.llGuanyu = null;
    target.llSet = null;
    target.tvLogout = null;
    target.llSelect = null;
  }
}
