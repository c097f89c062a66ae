/*
 * Routes a keyboard's handler messages by what: 0 calls the show listener, 1 calls the hide
 * listener and then runs the keyboard's after-hide step, 2 reports the editor index from arg1, and
 * any other code returns false.
 */
package com.unionpay.tsmservice.widget;

import android.os.Handler;
import android.os.Message;

final class UPSaftyKeyboard$1
  implements Handler.Callback
{
  final UPSaftyKeyboard keyboard;

  UPSaftyKeyboard$1(UPSaftyKeyboard keyboard)
  {
    this.keyboard = keyboard;
  }

  @Override
  public final boolean handleMessage(Message msg)
  {
    switch (msg.what)
    {
    default:
      return false;
    case 0:
      if (this.keyboard.showListener != null)
        this.keyboard.showListener.onShow();
      return true;
    case 1:
      if (this.keyboard.hideListener != null)
        this.keyboard.hideListener.onHide();
      UPSaftyKeyboard.afterHide(this.keyboard);
      return true;
    // Case 2 has no body, so it falls out of the switch into the editor-change code below.
    case 2:
    }
    if (this.keyboard.editorChangedListener != null)
    {
      // arg1 is stored only when a listener is set; otherwise the index is left unchanged.
      this.keyboard.editorIndex = msg.arg1;
      this.keyboard.editorChangedListener.onEditorChanged(this.keyboard.editorIndex);
    }
    return true;
  }
}
