// Stand-in for the UnionPay payment plugin (com.unionpay): no payment is made; every payment is cancelled.
package com.unionpay;

import android.app.Activity;
import android.content.Intent;

public class UPPayAssistEx {
    static final int REQUEST_CODE = 10;

    /** Opens UPPayCancelActivity, whose result carries pay_result=cancel back to the caller. */
    public static void startPay(Activity activity, String spId, String sysProvider, String tn, String mode) {
        activity.startActivityForResult(new Intent(activity, UPPayCancelActivity.class), REQUEST_CODE);
    }
}
