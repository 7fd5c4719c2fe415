// Stand-in for the maker's base library (com.softgarden.baselibrary): asks the system for runtime
// permissions; the listener hears onSucceed when all are granted, else the message shows as a toast
// and onFailed is called.
package com.softgarden.baselibrary.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class RxPermissionsUtil {
    public static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static final String[] CAMERA_AUDIO_STORAGE = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final String TAG = "RxPermissionsUtil";

    public interface OnPermissionRequestListener {
        void onSucceed();

        void onFailed();
    }

    public static void checkEach(Activity activity, String[] permissions, String message, OnPermissionRequestListener listener) {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED && !missing.contains(p)) missing.add(p);
        }
        if (missing.isEmpty()) {
            listener.onSucceed();
            return;
        }
        FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
        RequestFragment fragment = (RequestFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            fm.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        }
        fragment.request(missing.toArray(new String[0]), message, listener);
    }

    public static class RequestFragment extends Fragment {
        private final List<Object[]> pending = new ArrayList<>();

        void request(String[] permissions, String message, OnPermissionRequestListener listener) {
            pending.add(new Object[]{message, listener});
            requestPermissions(permissions, pending.size());
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode < 1 || requestCode > pending.size() || pending.get(requestCode - 1) == null) return;
            Object[] p = pending.set(requestCode - 1, null);
            boolean granted = grantResults.length > 0;
            for (int r : grantResults) granted &= r == PackageManager.PERMISSION_GRANTED;
            OnPermissionRequestListener listener = (OnPermissionRequestListener) p[1];
            if (granted) {
                listener.onSucceed();
            } else {
                if (!TextUtils.isEmpty((String) p[0])) ToastUtil.s((String) p[0]);
                listener.onFailed();
            }
        }
    }
}
