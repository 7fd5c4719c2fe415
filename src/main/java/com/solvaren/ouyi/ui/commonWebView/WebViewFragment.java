/*
 * initEventAndData reads type and data from the arguments, wires the back button, enables
 * JavaScript with this fragment exposed as "app", and sets the title. lazyLoad then loads data's
 * url or asks the presenter for content, which comes back through getAppInfo. The address picker
 * runs in two steps. The page's JS call posts to the UI thread and the presenter. The
 * three-argument getAddressList then builds the picker and reports the choice back into the page.
 */
package com.solvaren.ouyi.ui.commonWebView;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.solvaren.ouyi.R;
import com.solvaren.ouyi.api.WebViewType;
import com.solvaren.ouyi.bean.RegionBean;
import com.solvaren.ouyi.bean.WebViewBean;
import com.softgarden.baselibrary.base.BaseLazyFragment;

import java.util.List;

/**
 * 通用网页：type 为 {@link WebViewType} 的编号。带 data（标题和地址）时打开该地址，否则向服务器取该编号的内容
 * （地址或 HTML）。页面可通过 JS 接口 app.getAddressList() 打开地址选择器，选中后回调 onAddressSelected(省, 市)。
 */
public class WebViewFragment extends BaseLazyFragment<WebViewPresenter> implements IWebViewContract.Display {
    /**
     * Fallback titles indexed by type, so type must be 0 to 5; the last two are empty.
     */
    private static final String[] TITLES = {"服务协议", "发现", "关于我们", "用户协议", "", ""};

    private WebView mWebView;
    private TextView tvTitle;
    private int type;
    private WebViewBean data;

    public static WebViewFragment newInstance(int type) {
        return newInstance(type, null);
    }

    public static WebViewFragment newInstance(int type, WebViewBean data) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putParcelable("data", data);
        WebViewFragment fragment = new WebViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public WebViewPresenter createPresenter() {
        return new WebViewPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_web_view;
    }

    @Override
    protected void initEventAndData() {
        type = getArguments().getInt("type");
        data = getArguments().getParcelable("data");
        mWebView = getView().findViewById(R.id.mWebView);
        tvTitle = getView().findViewById(R.id.tvTitle);
        View ivBack = getView().findViewById(R.id.ivBack);
        // 发现页是主页的页签，没有返回
        ivBack.setVisibility(type == WebViewType.find_model ? View.GONE : View.VISIBLE);
        ivBack.setOnClickListener(v -> getActivity().finish());
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.addJavascriptInterface(this, "app");
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Uses the page's own title only when data gave none, so a supplied title is never
                // overwritten.
                if (data == null || data.title == null) tvTitle.setText(view.getTitle());
            }
        });
        tvTitle.setText(data != null && data.title != null ? data.title : TITLES[type]);
    }

    @Override
    protected void lazyLoad() {
        if (data != null && data.url != null) {
            mWebView.loadUrl(data.url);
        } else {
            getPresenter().getAppInfo(type);
        }
    }

    @Override
    public void getAppInfo(String result) {
        if (result == null) return;
        // Anything starting with http, including https, is loaded as a URL; other text is rendered
        // as HTML with no base URL.
        if (result.startsWith("http")) {
            mWebView.loadUrl(result);
        } else {
            mWebView.loadDataWithBaseURL(null, result, "text/html", "utf-8", null);
        }
    }

    @JavascriptInterface
    public void getAddressList() {
        // JavaScript interface calls arrive on a WebView background thread, so the work is posted
        // to the UI thread before it touches the presenter and the view.
        mWebView.post(() -> getPresenter().getAddressList(mWebView));
    }

    @Override
    public void getAddressList(View view, List<RegionBean> options1Items, List<List<RegionBean>> options2Items) {
        OptionsPickerView picker = new OptionsPickerBuilder(getActivity(), (options1, options2, options3, v) -> {
            String province = options1Items.get(options1).getPickerViewText();
            // City lists are indexed by province position; when the chosen province has no cities,
            // the city is an empty string.
            String city = options2Items.get(options1).isEmpty() ? "" : options2Items.get(options1).get(options2).getPickerViewText();
            // Calls back into the page by loading a javascript: URL with both names wrapped in
            // single quotes.
            mWebView.loadUrl("javascript:onAddressSelected('" + province + "','" + city + "')");
        }).setTextColorCenter(Color.parseColor("#bc3180")).build();
        picker.setPicker(options1Items, options2Items);
        picker.show();
    }
}
