// Stand-in for Android-PickerView's OnItemSelectedListener: the wheel came to rest on another item.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
