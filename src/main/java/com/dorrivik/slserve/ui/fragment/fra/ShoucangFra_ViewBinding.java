/*
 * The constructor keeps the fragment and assigns six required views from source to its list,
 * refresh and no-data fields. unbind() reverses that by nulling the same fields. target doubles as
 * the released flag, so unbind() succeeds only once.
 */
package com.dorrivik.slserve.ui.fragment.fra;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.slserve.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the views of layout_recyclerview for ShoucangFra and clears them in unbind().
 */
public class ShoucangFra_ViewBinding implements Unbinder {
  private ShoucangFra target;

  @UiThread
  public ShoucangFra_ViewBinding(ShoucangFra target, View source) {
    this.target = target;

    // A lookup throws when an id is absent or has a different type, so a layout mismatch fails at
    // bind time rather than on first use.
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", RecyclerView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.ivNoData, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.fr = Utils.findRequiredViewAsType(source, R.id.fr, "field 'fr'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoucangFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // From here on the binding is spent; a later unbind() reaches the null check and throws.
    this.target = null;

    target.xRecyclerView = null;
    target.llNoData = null;
    target.ivNoData = null;
    target.tvNoData = null;
    target.refreshLayout = null;
    target.fr = null;
  }
}
