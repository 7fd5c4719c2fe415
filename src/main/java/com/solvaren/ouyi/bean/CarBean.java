package com.solvaren.ouyi.bean;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * A car brand, series or model of the dictionary (children are asked for by dicCarId).
 */
public class CarBean implements IPickerViewData {
    private int dicCarId;
    private String name;

    @Override
    public String getPickerViewText() {
        return name;
    }

    public int getDicCarId() {
        return dicCarId;
    }

    public String getName() {
        return name;
    }
}
