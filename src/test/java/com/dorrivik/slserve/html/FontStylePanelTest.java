/*
 * Drives a FontStylePanel through clicks on its style, size, color and image buttons and records
 * each listener call as a string. The test then checks the calls in order and the selected state
 * of each button. It also checks that every callback received one shared FontStyle object holding
 * the last choices.
 */
package com.dorrivik.slserve.html;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;

import com.dorrivik.slserve.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FontStylePanelTest extends AppTestBase {

    @Test
    public void choicesReachListenerAndFontStyle() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Created in code with no attribute set, and made the activity's content view so that its
        // children can be clicked.
        FontStylePanel panel = new FontStylePanel(activity, null);
        activity.setContentView(panel);
        final List<String> calls = new ArrayList<>();
        final List<FontStyle> styles = new ArrayList<>();
        panel.setOnFontPanelListener(new FontStylePanel.OnFontPanelListener() {
            @Override
            public void onFontStyleSelect(FontStyle fontStyle) {
                calls.add("style " + fontStyle.isBold + " " + fontStyle.isItalic);
                styles.add(fontStyle);
            }

            @Override
            public void onFontSizeSelect(FontStyle fontStyle) {
                calls.add("size " + fontStyle.fontSize);
                styles.add(fontStyle);
            }

            @Override
            public void onFontColorSelect(FontStyle fontStyle) {
                calls.add("color " + fontStyle.color);
                styles.add(fontStyle);
            }

            @Override
            public void onImageClick() {
                calls.add("image");
            }
        });

        FontStyleSelectView style = panel.cusView_fontStyle;
        // Bold toggles: bold on gives "style true false", italic on gives "style true true", and
        // bold off gives "style false true", leaving only italic selected.
        click(style.btn_bold);
        assertTrue(style.btn_bold.isSelected());
        click(style.btn_italic);
        click(style.btn_bold);
        assertFalse(style.btn_bold.isSelected());
        assertTrue(style.btn_italic.isSelected());

        FontSizeSelectView size = panel.cusView_fontSize;
        // Normal size is selected before any click; choosing big and then small leaves only small
        // selected, and these two taps report sizes 18 and 14.
        assertTrue(size.btn_font_size_normal.isSelected());
        click(size.btn_font_size_big);
        click(size.btn_font_size_small);
        assertTrue(size.btn_font_size_small.isSelected());
        assertFalse(size.btn_font_size_normal.isSelected());
        assertFalse(size.btn_font_size_big.isSelected());

        FontsColorSelectView color = panel.cusView_fontColor;
        click(color.ivw_red);
        assertTrue(color.ivw_red.isSelected());
        assertFalse(color.ivw_black.isSelected());
        // The image button reports through onImageClick without a FontStyle, so it adds to calls
        // but not to styles.
        click(panel.btn_img);
        screenshot(activity, "font_panel");

        // The expected color is the int parsed from FontStyle.RED, matching what the color
        // callback put in fontStyle.color.
        int red = Color.parseColor(FontStyle.RED);
        assertEquals(Arrays.asList("style true false", "style true true", "style false true",
                "size 18", "size 14", "color " + red, "image"), calls);
        FontStyle fontStyle = styles.get(0);
        for (FontStyle each : styles) {
            assertSame(fontStyle, each);
        }
        assertFalse(fontStyle.isBold);
        assertTrue(fontStyle.isItalic);
        // Passes only if FontStyle.SMALL equals 14, the size recorded by the last size tap.
        assertEquals(FontStyle.SMALL, fontStyle.fontSize);
        assertEquals(red, fontStyle.color);
    }
}
