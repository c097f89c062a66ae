/*
 * Connects four views of a ShouyintaiFra to its fields. The constructor looks up each view by id
 * in the source view and casts it, and unbind clears the fields again. The instance holds the
 * target only between these two calls, so a second unbind throws IllegalStateException.
 */
package com.dorrivik.slserve.ui.fragment.fra;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.slserve.R;

public class ShouyintaiFra_ViewBinding implements Unbinder {
    private ShouyintaiFra target;

    @UiThread
    public ShouyintaiFra_ViewBinding(ShouyintaiFra target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the id is missing or the view
        // has a different type.
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
        target.cbAlipay = Utils.findRequiredViewAsType(source, R.id.cb_Alipay, "field 'cbAlipay'", CheckBox.class);
        target.cbWeChat = Utils.findRequiredViewAsType(source, R.id.cb_WeChat, "field 'cbWeChat'", CheckBox.class);
        target.tvPay = Utils.findRequiredViewAsType(source, R.id.tvPay, "field 'tvPay'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShouyintaiFra target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the target before clearing the fields is what lets a repeated unbind be
        // detected.
        this.target = null;

        target.tvMoney = null;
        target.cbAlipay = null;
        target.cbWeChat = null;
        target.tvPay = null;
    }
}
