// Stand-in for Android-PickerView's PickerOptions: what a builder collected for its picker.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    public OnTimeSelectChangeListener timeSelectChangeListener;
    public int cancelColor = 0xFF057DFF, submitColor = 0xFF057DFF;
    public int textColorCenter = 0xFF2A2A2A, textColorOut = 0xFFA8A8A8;
    public int textSizeContent = 18;
    /**
     * Only two labels are held here; the library's PickerOptions also keeps a third for its third
     * wheel.
     */
    public String label1, label2;
    public ViewGroup decorView;
    public boolean isDialog;
    public int layoutRes;
    public CustomListener customListener;
    public boolean[] type = {true, true, true, false, false, false};
    public Calendar date, startDate, endDate;
    public boolean lunar;
}
