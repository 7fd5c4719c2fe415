// Stand-in for the maker's base library (com.softgarden.baselibrary): a number with one decimal
// place.
package com.softgarden.baselibrary.utils;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class DecimalUtil {
    public static String formatDecimal1(float value) {
        DecimalFormat format = new DecimalFormat("0.0");
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(value);
    }
}
