/*
 * Repeats spans of 6, 3, 3 by position: positions 0, 3 and 6 take 6, and the others take 3. For
 * example, position 4 gives 4 % 3 = 1 and a span of 3.
 */
package com.synefen.smarthome.newmodule.controlstrategypush;

import androidx.recyclerview.widget.GridLayoutManager;

public class mSetSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    @Override
    public int getSpanSize(int position) {

        if (position % 3 == 0) {
            return 6;
        } else if (position % 3 == 1) {
            return 3;
        } else if (position % 3 == 2) {
            return 3;
        } else {
            return 2;
        }

    }
}
