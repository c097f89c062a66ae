/*
 * Binds AuthFra's views by id from its inflated root: etName, etShenFen, etShopName (typed as
 * TextView), tvSite, the RecyclerViews ryOne, ryTwo and ryZhengjian, tvTijiao, the rounded images
 * riZhengmian and riFanmian, viewShop and llShop. unbind() detaches the target and nulls every one
 * of those fields.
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
import com.makeramen.roundedimageview.RoundedImageView;

public class AuthFra_ViewBinding implements Unbinder {
  private AuthFra target;

  @UiThread
  public AuthFra_ViewBinding(AuthFra target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the root or its view is not of the given class,
    // so the layout must hold all twelve.
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etShenFen = Utils.findRequiredViewAsType(source, R.id.etShenFen, "field 'etShenFen'", EditText.class);
    target.etShopName = Utils.findRequiredViewAsType(source, R.id.etShopName, "field 'etShopName'", TextView.class);
    target.tvSite = Utils.findRequiredViewAsType(source, R.id.tvSite, "field 'tvSite'", TextView.class);
    target.ryOne = Utils.findRequiredViewAsType(source, R.id.ryOne, "field 'ryOne'", RecyclerView.class);
    target.ryTwo = Utils.findRequiredViewAsType(source, R.id.ryTwo, "field 'ryTwo'", RecyclerView.class);
    target.ryZhengjian = Utils.findRequiredViewAsType(source, R.id.ryZhengjian, "field 'ryZhengjian'", RecyclerView.class);
    target.tvTijiao = Utils.findRequiredViewAsType(source, R.id.tvTijiao, "field 'tvTijiao'", TextView.class);
    target.riZhengmian = Utils.findRequiredViewAsType(source, R.id.riZhengmian, "field 'riZhengmian'", RoundedImageView.class);
    target.riFanmian = Utils.findRequiredViewAsType(source, R.id.riFanmian, "field 'riFanmian'", RoundedImageView.class);
    // Plain findRequiredView with no type check, so viewShop can be any View.
    target.viewShop = Utils.findRequiredView(source, R.id.viewShop, "field 'viewShop'");
    target.llShop = Utils.findRequiredViewAsType(source, R.id.llShop, "field 'llShop'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthFra target = this.target;
    // Throws on a second unbind, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the fragment keeps no references into the released layout.
    target.etName = null;
    target.etShenFen = null;
    target.etShopName = null;
    target.tvSite = null;
    target.ryOne = null;
    target.ryTwo = null;
    target.ryZhengjian = null;
    target.tvTijiao = null;
    target.riZhengmian = null;
    target.riFanmian = null;
    target.viewShop = null;
    target.llShop = null;
  }
}
