/*
 * ButterKnife binding for SubmitOrderFra's order form. The constructor looks up seventeen required
 * views in source and stores each in the fragment field of the same name. These cover a
 * RecyclerView, the name, phone and detail text, several row layouts, the remarks input, the price
 * text views, tvFuwushijian, llButton and tvBanhuo. unbind() nulls exactly those fields and marks
 * the binding as spent, so a second call throws IllegalStateException.
 */
package com.dorrivik.slserve.ui.fragment.fra;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.slserve.R;

public class SubmitOrderFra_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind(); it is null afterwards, which is what the repeat check
   * tests.
   */
  private SubmitOrderFra target;

  @UiThread
  public SubmitOrderFra_ViewBinding(SubmitOrderFra target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a wrong view class throws at bind time, and the
    // message names the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.llXuanzedizhi = Utils.findRequiredViewAsType(source, R.id.llXuanzedizhi, "field 'llXuanzedizhi'", LinearLayout.class);
    target.llSelectSite = Utils.findRequiredViewAsType(source, R.id.llSelectSite, "field 'llSelectSite'", LinearLayout.class);
    // tvContent is the remarks input, an EditText.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", EditText.class);
    target.tvXiaoji = Utils.findRequiredViewAsType(source, R.id.tvXiaoji, "field 'tvXiaoji'", TextView.class);
    target.tvYouhui = Utils.findRequiredViewAsType(source, R.id.tvYouhui, "field 'tvYouhui'", TextView.class);
    target.tvGongji = Utils.findRequiredViewAsType(source, R.id.tvGongji, "field 'tvGongji'", TextView.class);
    target.tvZhifu = Utils.findRequiredViewAsType(source, R.id.tvZhifu, "field 'tvZhifu'", TextView.class);
    target.tvFuwushijian = Utils.findRequiredViewAsType(source, R.id.tvFuwushijian, "field 'tvFuwushijian'", TextView.class);
    target.llButton = Utils.findRequiredViewAsType(source, R.id.llButton, "field 'llButton'", LinearLayout.class);
    target.tvBanhuo = Utils.findRequiredViewAsType(source, R.id.tvBanhuo, "field 'tvBanhuo'", TextView.class);
    target.llSelectBanhuo = Utils.findRequiredViewAsType(source, R.id.llSelectBanhuo, "field 'llSelectBanhuo'", LinearLayout.class);
    target.llImportSite = Utils.findRequiredViewAsType(source, R.id.llImportSite, "field 'llImportSite'", LinearLayout.class);
    target.llYouhuiquan = Utils.findRequiredViewAsType(source, R.id.llYouhuiquan, "field 'llYouhuiquan'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitOrderFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call is rejected at the check above.
    this.target = null;

    // This list of nulls mirrors the constructor's assignments one to one, so a field added there
    // must also be cleared here.
    target.recyclerView = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvDetail = null;
    target.llXuanzedizhi = null;
    target.llSelectSite = null;
    target.tvContent = null;
    target.tvXiaoji = null;
    target.tvYouhui = null;
    target.tvGongji = null;
    target.tvZhifu = null;
    target.tvFuwushijian = null;
    target.llButton = null;
    target.tvBanhuo = null;
    target.llSelectBanhuo = null;
    target.llImportSite = null;
    target.llYouhuiquan = null;
  }
}
