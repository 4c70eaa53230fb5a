// Stand-in for the unserved wheel-picker library (com.super_rabbit.wheel_picker.WheelPicker): a
// NumberPicker that shows the values of a WheelAdapter; only the members the app uses.
package com.super_rabbit.wheel_picker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

public class WheelPicker extends NumberPicker {

    private WheelAdapter adapter;

    public WheelPicker(Context context) {
        super(context);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WheelPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows the adapter's values; the first one is selected. */
    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        int min = adapter.getMinIndex();
        int count = adapter.getMaxIndex() - min + 1;
        String[] values = new String[count];
        for (int i = 0; i < count; i++) values[i] = adapter.getValue(min + i);
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(count - 1);
        setDisplayedValues(values);
        setValue(0);
    }

    /** Selects the adapter position that shows value (no change when the value is unknown). */
    public void scrollToValue(String value) {
        int position = adapter.getPosition(value);
        if (position >= adapter.getMinIndex() && position <= adapter.getMaxIndex()) {
            setValue(position - adapter.getMinIndex());
        }
    }

    /** The value shown at the selected position. */
    public String getCurrentItem() {
        return adapter.getValue(adapter.getMinIndex() + getValue());
    }
}
