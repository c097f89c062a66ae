/*
 * Binds SearchResultFra to its layout: ten views, covering an empty-state group (image, text and
 * their LinearLayout), the result list, a FrameLayout, a SmartRefreshLayout and the search bar
 * controls, are found in source by id and stored in the fragment's fields. unbind drops every one
 * of them and the target, so the fragment holds no views after its layout is destroyed.
 */
package com.dorrivik.slserve.ui.fragment.fra;

import android.view.View;
import android.widget.EditText;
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

public class SearchResultFra_ViewBinding implements Unbinder {
  private SearchResultFra target;

  @UiThread
  public SearchResultFra_ViewBinding(SearchResultFra target, View source) {
    this.target = target;

    // Each call throws if source has no view with the id or the view is not of the given class, so
    // a layout change must keep all ten.
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.ivNoData, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    // xRecyclerView is typed as the plain androidx RecyclerView here, so the fragment field must
    // accept that type.
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", RecyclerView.class);
    target.fr = Utils.findRequiredViewAsType(source, R.id.fr, "field 'fr'", FrameLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    target.llSeach = Utils.findRequiredViewAsType(source, R.id.llSeach, "field 'llSeach'", LinearLayout.class);
    target.imFinish = Utils.findRequiredViewAsType(source, R.id.imFinish, "field 'imFinish'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultFra target = this.target;
    // A null target means unbind already ran; the binding is single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNoData = null;
    target.tvNoData = null;
    target.llNoData = null;
    target.xRecyclerView = null;
    target.fr = null;
    target.refreshLayout = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.llSeach = null;
    target.imFinish = null;
  }
}
