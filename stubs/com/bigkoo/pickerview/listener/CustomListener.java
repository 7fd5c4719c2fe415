// Stand-in for Android-PickerView's CustomListener: hands over the view inflated from setLayoutRes.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
