// Stand-in for the unserved wheel-picker library (com.super_rabbit.wheel_picker): the adapter that
// gives a WheelPicker its values, by position from getMinIndex() to getMaxIndex().
package com.super_rabbit.wheel_picker;

public interface WheelAdapter {
    String getValue(int position);

    int getPosition(String value);

    int getMinIndex();

    int getMaxIndex();
}
