// Stand-in for Android-PickerView: one to three levels of options.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

/**
 * show() asks level by level in list dialogs: level 2 lists the chosen level-1 entry's options,
 * level 3 the chosen level-2 entry's. A level with nothing to show is skipped (index 0).
 * After the last choice the listener gets the indexes.
 */
public class OptionsPickerView<T> {
    private Context context;
    private String title;
    private OnOptionsSelectListener listener;
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;
    private int options1;
    private int options2;

    public OptionsPickerView(Context context, String title, OnOptionsSelectListener listener) {
        this.context = context;
        this.title = title;
        this.listener = listener;
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
    }

    public void show() {
        showLevel(1, options1Items);
    }

    private void showLevel(final int level, List<T> items) {
        CharSequence[] labels = new CharSequence[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(labels, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onChosen(level, which);
                    }
                })
                .show();
    }

    private void onChosen(int level, int which) {
        if (level == 1) {
            options1 = which;
            options2 = 0;
            List<T> next = childOf(options2Items, options1);
            if (next != null) {
                showLevel(2, next);
                return;
            }
        } else if (level == 2) {
            options2 = which;
            List<T> next = childOf(childOf(options3Items, options1), options2);
            if (next != null) {
                showLevel(3, next);
                return;
            }
        }
        // The listener fires on the last tap; the library's picker waits for its confirm button.
        listener.onOptionsSelect(options1, options2, level == 3 ? which : 0, null);
    }

    /** list.get(index) when it is there and not empty, else null */
    private static <E> E childOf(List<E> list, int index) {
        if (list == null || index >= list.size()) {
            return null;
        }
        E child = list.get(index);
        if (child instanceof List && ((List<?>) child).isEmpty()) {
            return null;
        }
        return child;
    }
}
