// Stand-in for Android-PickerView's OptionsPickerView: one wheel of options, or two linked wheels
// (the second shows the list belonging to the first's item).
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final WheelView wheel1;
    private WheelView wheel2;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheel1 = addWheel(options.label1);
    }

    public void setPicker(List<T> options1) {
        wheel1.setAdapter(adapter(options1));
        wheel1.setCurrentItem(0);
    }

    public void setPicker(List<T> options1, List<List<T>> options2) {
        setPicker(options1);
        if (wheel2 == null) wheel2 = addWheel(options.label2);
        wheel2.setAdapter(adapter(options2.get(0)));
        wheel2.setCurrentItem(0);
        wheel1.setOnItemSelectedListener(index -> wheel2.setAdapter(adapter(options2.get(index))));
    }

    @Override
    public void returnData() {
        // Unlike Android-PickerView, this throws when no listener is set and passes null instead
        // of the clicked view.
        options.optionsSelectListener.onOptionsSelect(wheel1.getCurrentItem(),
                wheel2 == null ? 0 : wheel2.getCurrentItem(), 0, null);
    }
}
