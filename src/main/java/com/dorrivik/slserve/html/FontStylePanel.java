/*
 * Combines the style, size and color selectors with an image button. One FontStyle object holds
 * the current choices; each selector's callback updates its part and hands the whole object to the
 * panel listener, so every callback carries the full current state. The image button carries no
 * state and only forwards its tap.
 */
package com.dorrivik.slserve.html;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorrivik.slserve.R;

/**
 * 编辑器的字体面板：样式、字号、颜色和图片按钮；当前选择记在 fontStyle 里，每次变化告诉宿主
 */
public class FontStylePanel extends LinearLayout {
    TextView btn_img;
    FontStyleSelectView cusView_fontStyle;
    FontSizeSelectView cusView_fontSize;
    FontsColorSelectView cusView_fontColor;
    /**
     * The same instance is passed on every callback and changed by later taps, so a listener that
     * keeps it will see those later changes.
     */
    private FontStyle fontStyle = new FontStyle();
    private OnFontPanelListener onFontPanelListener;

    public FontStylePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.layout_font_panel, this, true);
        // The lines below use the child views and set their listeners, so binding has to come
        // before them.
        ButterKnife.bind(this);
        // 与子控件的默认选中一致
        fontStyle.fontSize = FontStyle.NORMAL;
        // Parsing FontStyle.BLACK into an int here stores the color in the same form
        // FontsColorSelectView reports later.
        fontStyle.color = Color.parseColor(FontStyle.BLACK);

        cusView_fontStyle.setOnFontStyleSelectListener(new FontStyleSelectView.OnFontStyleSelectListener() {
            @Override
            public void onFontStyleSelect(boolean isBold, boolean isItalic, boolean isUnderline, boolean isStreak) {
                // All four flags are copied together because FontStyleSelectView reports every
                // flag on each toggle, not just the one that changed.
                fontStyle.isBold = isBold;
                fontStyle.isItalic = isItalic;
                fontStyle.isUnderline = isUnderline;
                fontStyle.isStreak = isStreak;
                // With no panel listener set, choices are still recorded in fontStyle, and later
                // callbacks carry them.
                if (onFontPanelListener != null) {
                    onFontPanelListener.onFontStyleSelect(fontStyle);
                }
            }
        });
        cusView_fontSize.setOnFontSizeSelectListener(new FontSizeSelectView.OnFontSizeSelectListener() {
            @Override
            public void onFontSizeSelect(int size) {
                fontStyle.fontSize = size;
                if (onFontPanelListener != null) {
                    onFontPanelListener.onFontSizeSelect(fontStyle);
                }
            }
        });
        cusView_fontColor.setOnFontColorSelectListener(new FontsColorSelectView.OnFontColorSelectListener() {
            @Override
            public void onFontColorSelect(int color) {
                fontStyle.color = color;
                if (onFontPanelListener != null) {
                    onFontPanelListener.onFontColorSelect(fontStyle);
                }
            }
        });
    }

    void btn_img_onClick() {
        if (onFontPanelListener != null) {
            onFontPanelListener.onImageClick();
        }
    }

    public void setOnFontPanelListener(OnFontPanelListener onFontPanelListener) {
        this.onFontPanelListener = onFontPanelListener;
    }

    public interface OnFontPanelListener {
        /** 粗体、斜体、下划线或删除线变了 */
        void onFontStyleSelect(FontStyle fontStyle);

        /** 字号变了：fontStyle.fontSize */
        void onFontSizeSelect(FontStyle fontStyle);

        /** 颜色变了：fontStyle.color */
        void onFontColorSelect(FontStyle fontStyle);

        /** 点了“图片” */
        void onImageClick();
    }
}
