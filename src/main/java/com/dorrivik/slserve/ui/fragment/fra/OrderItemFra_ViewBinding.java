/*
 * Looks up six views from the root passed in, each required and checked against its class:
 * llNoData, ivNoData, tvNoData, the FrameLayout fr, the SmartRefreshLayout refreshLayout and the
 * RecyclerView xRecyclerView. unbind() clears target first and then nulls all six fields, so the
 * fragment keeps no view references.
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
 * Binds the views of layout_recyclerview for OrderItemFra and clears them in unbind().
 */
public class OrderItemFra_ViewBinding implements Unbinder {
  private OrderItemFra target;

  @UiThread
  public OrderItemFra_ViewBinding(OrderItemFra target, View source) {
    this.target = target;

    // A missing id or a mismatched type throws here, so a layout change that drops one of these
    // views fails at bind time instead of later.
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.ivNoData, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    target.fr = Utils.findRequiredViewAsType(source, R.id.fr, "field 'fr'", FrameLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderItemFra target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llNoData = null;
    target.ivNoData = null;
    target.tvNoData = null;
    target.fr = null;
    target.refreshLayout = null;
    target.xRecyclerView = null;
  }
}
