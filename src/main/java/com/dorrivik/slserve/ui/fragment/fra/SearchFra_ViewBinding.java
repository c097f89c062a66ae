/*
 * Wires SearchFra to its layout with ButterKnife: the constructor finds nine views in source by
 * id, among them the search EditText and two TagFlowLayout tag lists, and assigns them straight
 * into the fragment's fields. unbind is the matching teardown, nulling all nine fields and the
 * stored target, after which this binding cannot be used again.
 */
package com.dorrivik.slserve.ui.fragment.fra;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.slserve.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchFra_ViewBinding implements Unbinder {
  private SearchFra target;

  @UiThread
  public SearchFra_ViewBinding(SearchFra target, View source) {
    this.target = target;

    // Lookups run in declaration order; the first id missing from source throws and leaves the
    // later fields unset.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    // The view with this id must be a TagFlowLayout, or the typed lookup throws.
    target.flowHistory = Utils.findRequiredViewAsType(source, R.id.flowHistory, "field 'flowHistory'", TagFlowLayout.class);
    target.tvClear = Utils.findRequiredViewAsType(source, R.id.tvClear, "field 'tvClear'", TextView.class);
    target.inClear = Utils.findRequiredViewAsType(source, R.id.inClear, "field 'inClear'", ImageView.class);
    target.imFinish = Utils.findRequiredViewAsType(source, R.id.imFinish, "field 'imFinish'", ImageView.class);
    target.llSeach = Utils.findRequiredViewAsType(source, R.id.llSeach, "field 'llSeach'", LinearLayout.class);
    target.inClearRe = Utils.findRequiredViewAsType(source, R.id.inClearRe, "field 'inClearRe'", ImageView.class);
    target.flowRe = Utils.findRequiredViewAsType(source, R.id.flowRe, "field 'flowRe'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first turns any later unbind into the exception above.
    this.target = null;

    target.etSearch = null;
    target.tvSearch = null;
    target.flowHistory = null;
    target.tvClear = null;
    target.inClear = null;
    target.imFinish = null;
    target.llSeach = null;
    target.inClearRe = null;
    target.flowRe = null;
  }
}
