/*
 * Fills and clears the view fields of ZhuijiajineFra. The constructor looks up each id in the
 * inflated layout and stores the view on the target; unbind drops the target and nulls those
 * fields.
 */
package com.dorrivik.slserve.ui.fragment.fra;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.slserve.R;

/**
 * Binds the two fields and the confirm button of fra_zhuijiajine.
 */
public class ZhuijiajineFra_ViewBinding implements Unbinder {
  private ZhuijiajineFra target;

  @UiThread
  public ZhuijiajineFra_ViewBinding(ZhuijiajineFra target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing or the view has another type; the quoted
    // field name goes into that error message.
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.etMoney, "field 'etMoney'", EditText.class);
    target.etBeizhu = Utils.findRequiredViewAsType(source, R.id.etBeizhu, "field 'etBeizhu'", EditText.class);
    target.tvQueding = Utils.findRequiredViewAsType(source, R.id.tvQueding, "field 'tvQueding'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhuijiajineFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMoney = null;
    target.etBeizhu = null;
    target.tvQueding = null;
  }
}
