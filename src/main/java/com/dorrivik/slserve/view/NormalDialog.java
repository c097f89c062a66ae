/*
 * Wraps an AlertDialog built once in the constructor. The left label becomes the negative button
 * and the right label the positive button. Each button forwards its tap to the OnButtonClick
 * listener if one is set.
 */
package com.dorrivik.slserve.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 确认对话框：标题 + 左右两个按钮，点击按钮回调后关闭
 */
public class NormalDialog {
    private AlertDialog dialog;
    /**
     * The button handlers read this at click time, so a listener set after construction still
     * takes effect.
     */
    private OnButtonClick onButtonClickListener;

    /**
     * With cancelable false, the back key does not close the dialog, which leaves the two buttons
     * as the way out.
     */
    public NormalDialog(Context context, String title, String left, String right, boolean cancelable) {
        dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setCancelable(cancelable)
                .setNegativeButton(left, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // With no listener set, a tap only closes the dialog, as AlertDialog
                        // buttons do by default.
                        if (onButtonClickListener != null) {
                            onButtonClickListener.OnLeftClick();
                        }
                    }
                })
                .setPositiveButton(right, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (onButtonClickListener != null) {
                            onButtonClickListener.OnRightClick();
                        }
                    }
                })
                .create();
    }

    public void show() {
        dialog.show();
    }

    public void setOnButtonClickListener(OnButtonClick onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    public interface OnButtonClick {
        void OnLeftClick();

        void OnRightClick();
    }
}
