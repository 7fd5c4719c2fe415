/*
 * Helpers for EditText input: one switches a field between plain and masked password display, the
 * other edits a decimal entry in place to keep at most two digits after the point.
 */
package com.solvaren.ouyi.utils;

import android.text.Editable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

public class ViewUtil {

    /**
     * 显示密码
     */
    public static void showPassword(EditText editText, boolean isChecked) {
        if (isChecked) {
            // 显示
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            // 隐藏
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    /**
     * 小数点后最多可输入两位
     */
    public static void limitPointNumber(Editable editable) {
        String s = editable.toString();
        int indexPoint = s.indexOf(".");
        if (indexPoint < 0) {
            return;
        }

        // 不能在前面输入小数点，会自动加个0
        if (indexPoint == 0) {
            editable.insert(0, "0");
            return;
        }

        // relLength counts the characters after the first point; for "1.234", indexPoint 1 gives
        // 3, so the delete below removes index 4 to 5 and leaves "1.23". Each call removes only
        // that one character.
        int relLength = s.length() - indexPoint - 1;
        if (relLength > 2) {
            // 删除小数点后的第三位
            editable.delete(indexPoint + 2 + 1, indexPoint + 2 + 2);
        }
    }

}
