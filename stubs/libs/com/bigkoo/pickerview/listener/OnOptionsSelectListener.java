// Stand-in for Android-PickerView: the chosen indexes of an options picker.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {

    /** options2/options3 are 0 when that level is not shown; v is null. */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
