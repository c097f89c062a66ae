/*
 * Three size buttons act as one single choice: each handler calls select, which clears all three,
 * marks the pressed button and reports its FontStyle size constant to the listener.
 */
package com.dorrivik.slserve.html;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dorrivik.slserve.R;

/**
 * 字号：小 14 / 中 16 / 大 18，同时只选中一个（默认 16）
 */
public class FontSizeSelectView extends LinearLayout {
    Button btn_font_size_small;
    Button btn_font_size_normal;
    Button btn_font_size_big;
    private OnFontSizeSelectListener onFontSizeSelectListener;

    public FontSizeSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_font_size, this, true);
        ButterKnife.bind(this);
        // Binding has to come first since this line uses the bound button; starting on normal
        // matches the FontStyle.NORMAL size FontStylePanel assumes before any tap.
        btn_font_size_normal.setSelected(true);
    }

    void btn_font_size_small_onClick() {
        select(btn_font_size_small, FontStyle.SMALL);
    }

    void btn_font_size_normal_onClick() {
        select(btn_font_size_normal, FontStyle.NORMAL);
    }

    void btn_font_size_big_onClick() {
        select(btn_font_size_big, FontStyle.BIG);
    }

    private void select(Button button, int size) {
        // Clearing all three before marking one keeps exactly one selected, e.g. small then big
        // leaves only big selected; with no listener set only the buttons change.
        btn_font_size_small.setSelected(false);
        btn_font_size_normal.setSelected(false);
        btn_font_size_big.setSelected(false);
        button.setSelected(true);
        if (onFontSizeSelectListener != null) {
            onFontSizeSelectListener.onFontSizeSelect(size);
        }
    }

    public void setOnFontSizeSelectListener(OnFontSizeSelectListener onFontSizeSelectListener) {
        this.onFontSizeSelectListener = onFontSizeSelectListener;
    }

    public interface OnFontSizeSelectListener {
        void onFontSizeSelect(int size);
    }
}
