// Stand-in for Android-PickerView's IPickerViewData: an item that tells the text a wheel shows for it.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
