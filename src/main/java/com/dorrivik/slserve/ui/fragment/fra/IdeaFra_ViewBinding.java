/*
 * Binds IdeaFra's content input and submit button by id and nulls both on unbind.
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

public class IdeaFra_ViewBinding implements Unbinder {
  private IdeaFra target;

  @UiThread
  public IdeaFra_ViewBinding(IdeaFra target, View source) {
    this.target = target;

    // Throws if an id is missing from the root or its view has another type, so fra_idea must hold
    // an EditText etContent and a TextView tvSubmit.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IdeaFra target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.tvSubmit = null;
  }
}
