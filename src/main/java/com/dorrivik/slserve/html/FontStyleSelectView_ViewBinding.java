/*
 * Binds the four style buttons of a FontStyleSelectView to its fields and click methods using
 * ButterKnife lookups against a source view, and unbind undoes that work. The constructor finds
 * each button by id and stores it in two places: the target's field and a private field of this
 * class. It then attaches a debouncing listener that forwards each click to the matching target
 * method. unbind clears the target's fields and then uses the private copies to detach the
 * listeners, so it must run after construction and only once.
 */
package com.dorrivik.slserve.html;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivik.slserve.R;

public class FontStyleSelectView_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value means the bindings are already
   * cleared.
   */
  private FontStyleSelectView target;

  /**
   * Kept apart from target.btn_bold so unbind can still remove the click listener after clearing
   * the target's field.
   */
  private View boldView;

  /**
   * Same role as boldView, for the italic button; the underline and streak fields below follow it.
   */
  private View italicView;

  private View underlineView;

  private View streakView;

  @UiThread
  public FontStyleSelectView_ViewBinding(FontStyleSelectView target) {
    // Uses the target itself as the root to search, for a view that holds its own child buttons.
    this(target, target);
  }

  @UiThread
  public FontStyleSelectView_ViewBinding(final FontStyleSelectView target, View source) {
    this.target = target;

    View view;
    // Throws if no view with this id exists under source; the description string goes into that
    // error message.
    view = Utils.findRequiredView(source, R.id.btn_bold, "field 'btn_bold' and method 'btn_bold_click'");
    target.btn_bold = Utils.castView(view, R.id.btn_bold, "field 'btn_bold'", Button.class);
    boldView = view;
    // The debouncing listener drops a rapid repeated tap instead of calling btn_bold_click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_bold_click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_italic, "field 'btn_italic' and method 'btn_italic_click'");
    target.btn_italic = Utils.castView(view, R.id.btn_italic, "field 'btn_italic'", Button.class);
    italicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_italic_click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_underline, "field 'btn_underline' and method 'btn_underline_click'");
    target.btn_underline = Utils.castView(view, R.id.btn_underline, "field 'btn_underline'", Button.class);
    underlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_underline_click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_streak, "field 'btn_streak' and method 'btn_streak_click'");
    target.btn_streak = Utils.castView(view, R.id.btn_streak, "field 'btn_streak'", Button.class);
    streakView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_streak_click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FontStyleSelectView target = this.target;
    // A second unbind call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_bold = null;
    target.btn_italic = null;
    target.btn_underline = null;
    target.btn_streak = null;

    // Removing each listener drops the anonymous class's reference to the target view.
    boldView.setOnClickListener(null);
    boldView = null;
    italicView.setOnClickListener(null);
    italicView = null;
    underlineView.setOnClickListener(null);
    underlineView = null;
    streakView.setOnClickListener(null);
    streakView = null;
  }
}
