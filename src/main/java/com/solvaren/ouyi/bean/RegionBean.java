package com.solvaren.ouyi.bean;

import com.contrarywind.interfaces.IPickerViewData;
import java.util.List;

/**
 * A region (province, city, district) with its children in list.
 */
public class RegionBean implements IPickerViewData {
    private String name;
    private List<RegionBean> list;

    public RegionBean(String name) {
        this.name = name;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    public List<RegionBean> getList() {
        return list;
    }
}
