/*
 * Four color swatches act as one single choice: a shared onClick maps the tapped view's id to a
 * FontStyle color string, moves the selection to that swatch and reports the color as a parsed
 * int.
 */
package com.dorrivik.slserve.html;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dorrivik.slserve.R;

/**
 * 字体颜色：黑、灰、红、蓝，同时只选中一个（默认黑）
 */
public class FontsColorSelectView extends LinearLayout implements View.OnClickListener {
    ImageView ivw_black;
    ImageView ivw_grey;
    ImageView ivw_red;
    ImageView ivw_blue;
    private OnFontColorSelectListener onFontColorSelectListener;

    public FontsColorSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_font_color, this, true);
        ButterKnife.bind(this);
        // 绑定类不设点击，这里自己设
        ivw_black.setOnClickListener(this);
        ivw_grey.setOnClickListener(this);
        ivw_red.setOnClickListener(this);
        ivw_blue.setOnClickListener(this);
        ivw_black.setSelected(true);
    }

    @Override
    public void onClick(View v) {
        // Black is the fallback: ivw_black's id matches no case, so tapping it keeps BLACK, and
        // any other view using this listener would also report black.
        String color = FontStyle.BLACK;
        switch (v.getId()) {
            case R.id.ivw_grey:
                color = FontStyle.GREY;
                break;
            case R.id.ivw_red:
                color = FontStyle.RED;
                break;
            case R.id.ivw_blue:
                color = FontStyle.BLUE;
                break;
        }
        // Clearing all four before marking the tapped one keeps exactly one swatch selected.
        ivw_black.setSelected(false);
        ivw_grey.setSelected(false);
        ivw_red.setSelected(false);
        ivw_blue.setSelected(false);
        v.setSelected(true);
        if (onFontColorSelectListener != null) {
            // Color.parseColor turns the string into the int FontStylePanel stores in
            // fontStyle.color; with no listener set only the swatches change.
            onFontColorSelectListener.onFontColorSelect(Color.parseColor(color));
        }
    }

    public void setOnFontColorSelectListener(OnFontColorSelectListener onFontColorSelectListener) {
        this.onFontColorSelectListener = onFontColorSelectListener;
    }

    public interface OnFontColorSelectListener {
        void onFontColorSelect(int color);
    }
}
