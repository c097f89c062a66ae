// Stand-in for the UnionPay TSM SDK keyboard: the members its message callback uses.
package com.unionpay.tsmservice.widget;

/**
 * The keyboard's handler callback (UPSaftyKeyboard$1) tells these listeners about messages
 * 0 shown, 1 hidden, 2 editor changed (arg1 = editor index).
 * No anonymous classes here: the callback's own class name is UPSaftyKeyboard$1.
 */
public class UPSaftyKeyboard {

    public interface OnShowListener {
        void onShow();
    }

    public interface OnHideListener {
        void onHide();
    }

    public interface OnEditorChangedListener {
        void onEditorChanged(int editorIndex);
    }

    OnShowListener showListener;
    OnHideListener hideListener;
    OnEditorChangedListener editorChangedListener;
    /** the editor the keyboard types into */
    int editorIndex;

    /** Called once the keyboard is hidden; this stand-in draws nothing, so there is nothing to release. */
    static void afterHide(UPSaftyKeyboard keyboard) {
    }
}
