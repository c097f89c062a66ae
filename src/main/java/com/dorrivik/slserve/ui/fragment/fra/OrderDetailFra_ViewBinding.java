/*
 * Binds the views of an inflated order-detail layout to the fields of an OrderDetailFra and later
 * releases them. The constructor looks up each view by its resource id in the given source view
 * and stores it in the matching field of the target. unbind then sets every one of those fields
 * back to null. The two calls must be paired: one construction after the layout is inflated, and
 * exactly one unbind when the view is torn down, since a second unbind throws.
 */
package com.dorrivik.slserve.ui.fragment.fra;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.slserve.R;

public class OrderDetailFra_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It is held only between construction and unbind, and a
   * null value here marks the bindings as already cleared.
   */
  private OrderDetailFra target;

  @UiThread
  public OrderDetailFra_ViewBinding(OrderDetailFra target, View source) {
    this.target = target;

    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.tvSiteName = Utils.findRequiredViewAsType(source, R.id.tvSiteName, "field 'tvSiteName'", TextView.class);
    target.tvSitePhone = Utils.findRequiredViewAsType(source, R.id.tvSitePhone, "field 'tvSitePhone'", TextView.class);
    target.tvSite = Utils.findRequiredViewAsType(source, R.id.tvSite, "field 'tvSite'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tvOrderNum, "field 'tvOrderNum'", TextView.class);
    target.imCopy = Utils.findRequiredViewAsType(source, R.id.imCopy, "field 'imCopy'", ImageView.class);
    target.tvChuangjian = Utils.findRequiredViewAsType(source, R.id.tvChuangjian, "field 'tvChuangjian'", TextView.class);
    target.tvFukuan = Utils.findRequiredViewAsType(source, R.id.tvFukuan, "field 'tvFukuan'", TextView.class);
    target.llFukuan = Utils.findRequiredViewAsType(source, R.id.llFukuan, "field 'llFukuan'", LinearLayout.class);
    target.imFnahui = Utils.findRequiredViewAsType(source, R.id.imFnahui, "field 'imFnahui'", ImageView.class);
    target.llfanhui = Utils.findRequiredViewAsType(source, R.id.llfanhui, "field 'llfanhui'", LinearLayout.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tvPay, "field 'tvPay'", TextView.class);
    target.llButton = Utils.findRequiredViewAsType(source, R.id.llButton, "field 'llButton'", LinearLayout.class);
    target.llFuwu = Utils.findRequiredViewAsType(source, R.id.llFuwu, "field 'llFuwu'", LinearLayout.class);
    target.llSite = Utils.findRequiredViewAsType(source, R.id.llSite, "field 'llSite'", LinearLayout.class);
    target.imQidian = Utils.findRequiredViewAsType(source, R.id.imQidian, "field 'imQidian'", TextView.class);
    target.tvMudidi = Utils.findRequiredViewAsType(source, R.id.tvMudidi, "field 'tvMudidi'", TextView.class);
    target.llBanhuo = Utils.findRequiredViewAsType(source, R.id.llBanhuo, "field 'llBanhuo'", LinearLayout.class);
    target.tvBanchu = Utils.findRequiredViewAsType(source, R.id.tvBanchu, "field 'tvBanchu'", TextView.class);
    target.llBanchu = Utils.findRequiredViewAsType(source, R.id.llBanchu, "field 'llBanchu'", LinearLayout.class);
    target.tvBanru = Utils.findRequiredViewAsType(source, R.id.tvBanru, "field 'tvBanru'", TextView.class);
    target.llBanru = Utils.findRequiredViewAsType(source, R.id.llBanru, "field 'llBanru'", LinearLayout.class);
    target.tvBanjiashifu = Utils.findRequiredViewAsType(source, R.id.tvBanjiashifu, "field 'tvBanjiashifu'", TextView.class);
    target.llBanjia = Utils.findRequiredViewAsType(source, R.id.llBanjia, "field 'llBanjia'", LinearLayout.class);
    target.ryZhuijia = Utils.findRequiredViewAsType(source, R.id.ryZhuijia, "field 'ryZhuijia'", RecyclerView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tvOrderPrice, "field 'tvOrderPrice'", TextView.class);
  }

  /**
   * Subclasses that override this must call it, as the CallSuper annotation requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderDetailFra target = this.target;
    // A second call finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding also drops its own reference to the fragment.
    this.target = null;

    // Every field set in the constructor is nulled here, so the fragment keeps no views from the
    // destroyed layout. A field added to the constructor needs a matching line in this block.
    target.tvState = null;
    target.tvSiteName = null;
    target.tvSitePhone = null;
    target.tvSite = null;
    target.recyclerView = null;
    target.tvContent = null;
    target.tvOrderNum = null;
    target.imCopy = null;
    target.tvChuangjian = null;
    target.tvFukuan = null;
    target.llFukuan = null;
    target.imFnahui = null;
    target.llfanhui = null;
    target.tvDetail = null;
    target.tvPay = null;
    target.llButton = null;
    target.llFuwu = null;
    target.llSite = null;
    target.imQidian = null;
    target.tvMudidi = null;
    target.llBanhuo = null;
    target.tvBanchu = null;
    target.llBanchu = null;
    target.tvBanru = null;
    target.llBanru = null;
    target.tvBanjiashifu = null;
    target.llBanjia = null;
    target.ryZhuijia = null;
    target.tvOrderPrice = null;
  }
}
