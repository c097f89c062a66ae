/*
 * Each of the four handlers calls toggle with the tapped view, which flips it and then reports the
 * selected state of all four buttons together.
 */
package com.dorrivik.slserve.html;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dorrivik.slserve.R;

/**
 * 粗体、斜体、下划线、删除线：每个按钮点一下切换选中
 */
public class FontStyleSelectView extends LinearLayout {
    Button btn_bold;
    Button btn_italic;
    Button btn_underline;
    Button btn_streak;
    private OnFontStyleSelectListener onFontStyleSelectListener;

    public FontStyleSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_font_style, this, true);
        ButterKnife.bind(this);
    }

    /**
     * The four handlers are identical because toggle works on whichever view was tapped.
     */
    void btn_bold_click(View view) {
        toggle(view);
    }

    void btn_italic_click(View view) {
        toggle(view);
    }

    void btn_underline_click(View view) {
        toggle(view);
    }

    void btn_streak_click(View view) {
        toggle(view);
    }

    /**
     * Reads all four after flipping, e.g. with bold already on, tapping italic reports (true,
     * true, false, false); the flags are independent, so several can be on.
     */
    private void toggle(View view) {
        view.setSelected(!view.isSelected());
        // With no listener set only the button's look changes.
        if (onFontStyleSelectListener != null) {
            onFontStyleSelectListener.onFontStyleSelect(btn_bold.isSelected(), btn_italic.isSelected(),
                    btn_underline.isSelected(), btn_streak.isSelected());
        }
    }

    public void setOnFontStyleSelectListener(OnFontStyleSelectListener onFontStyleSelectListener) {
        this.onFontStyleSelectListener = onFontStyleSelectListener;
    }

    public interface OnFontStyleSelectListener {
        void onFontStyleSelect(boolean isBold, boolean isItalic, boolean isUnderline, boolean isStreak);
    }
}
