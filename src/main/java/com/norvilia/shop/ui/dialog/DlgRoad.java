/*
 * Lets the user pick an address on a search web page shown in a full-screen dialog and returns it
 * as an OrderDestination. onViewCreated configures the WebView, registers AddressJsBridge under
 * the name Android and loads the page. The page reports a selection by calling setLocationClick.
 * That call closes the dialog and, if a ResultListener was set, builds the destination and passes
 * it on, using the signed-in user's address type to choose between the b_ and h_ values.
 */
package com.norvilia.shop.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.fragment.app.DialogFragment;

import by.kirich1409.viewbindingdelegate.ReflectionFragmentViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.norvilia.shop.R;
import com.norvilia.shop.data.response.LoginResponse;
import com.norvilia.shop.databinding.DlgWebLocationSearchBinding;

import by.kirich1409.viewbindingdelegate.internal.UtilsKt;

import app.order2.OrderDestination;

import java.util.Objects;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import app.user.UserSession;

public final class DlgRoad extends DialogFragment {
    /**
     * Kotlin property metadata handed to the binding delegate in getBinding.
     */
    public static final KProperty<?>[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(DlgRoad.class, "binding", "getBinding()Lcom/norvilia/shop/databinding/DlgWebLocationSearchBinding;", 0))};
    /**
     * Receives the chosen address; it must be set before the page calls back, otherwise a
     * selection only closes the dialog.
     */
    public ResultListener listener;
    public final ViewBindingProperty binding$delegate = ReflectionFragmentViewBindings.viewBindingFragment(this, DlgWebLocationSearchBinding.class, R.id.layoutDlgRoot, UtilsKt.emptyVbCallback());

    public interface ResultListener {
        void result(OrderDestination destination);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle);
        // A re-created dialog has lost what it was shown with, so it is closed.
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        window.getAttributes().windowAnimations = R.style.DialogAnimation;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dlg_web_location_search, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        WebView webView = getBinding().webLocation;
        webView.getSettings().setJavaScriptEnabled(true); //JS Setting
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setSupportZoom(false);   // Zoom
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT); // cache
        // The page sees the fixed user agent string app instead of the WebView default.
        webView.getSettings().setUserAgentString("app"); //UserAgent Setting
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.getSettings().setSupportMultipleWindows(false);  // New Window
        // Page scripts reach setLocationClick as Android.setLocationClick; only methods annotated
        // with JavascriptInterface are exposed.
        webView.addJavascriptInterface(new AddressJsBridge(), "Android");
        // The system property shop.address.url overrides the page address; without it the second
        // constant address is used, since the two compared literals differ.
        String url = System.getProperty("shop.address.url", Objects.equals("real", "dev") ? "https://web.dev-shop.example/aos/address2" : "https://web.shop.example/aos/address2");
        webView.loadUrl(url);
        // The back icon closes the dialog without notifying the listener.
        getBinding().ivBack.setOnClickListener(v -> onBackClick(this, v));
    }

    public static final void onBackClick(DlgRoad dlgRoad, View view) {
        dlgRoad.dismiss();
    }

    public final DlgWebLocationSearchBinding getBinding() {
        return (DlgWebLocationSearchBinding) this.binding$delegate.getValue(this, $$delegatedProperties[0]);
    }

    /** Receives the address picked in the search web page. */
    public final class AddressJsBridge {
        public AddressJsBridge() {
        }

        @JavascriptInterface
        public final void setLocationClick(String sigunguCode, String b_addressCode, String h_addressCode, String b_jibunAddress, String h_jibunAddress, String roadAddress, String latitude, String longitude) {
            // The dialog closes before the listener check, so a selection always ends the search,
            // even when no listener is set.
            DlgRoad.this.dismiss();
            ResultListener listener = DlgRoad.this.getListener();
            if (listener != null) {
                OrderDestination result = new OrderDestination();
                result.setOrderDestinationRoadAddress(roadAddress);
                result.setOrderDestinationLat(latitude);
                result.setOrderDestinationLng(longitude);
                UserSession userSession = UserSession.INSTANCE;
                LoginResponse.UserData userInfo = userSession.getUserInfo();
                // The user's address type is copied as is and decides which code and jibun address
                // follow: B takes the b_ arguments, H the h_ ones.
                result.setOrderDestinationAddressType(userInfo != null ? userInfo.getAddressType() : null);
                LoginResponse.UserData data = userSession.getUserInfo();
                if (Objects.equals(data != null ? data.getAddressType() : null, "B")) {
                    result.setOrderDestinationAddressCode(b_addressCode);
                    result.setOrderDestinationJibunAddress(b_jibunAddress);
                } else {
                    LoginResponse.UserData typeInfo = userSession.getUserInfo();
                    if (Objects.equals(typeInfo != null ? typeInfo.getAddressType() : null, "H")) {
                        result.setOrderDestinationAddressCode(h_addressCode);
                        result.setOrderDestinationJibunAddress(h_jibunAddress);
                    } else {
                        // Any other type, including a missing user, is logged and recorded in
                        // Crashlytics as a non-fatal exception; the destination is still
                        // delivered, without an address code or jibun address.
                        try {
                            FirebaseCrashlytics instance = FirebaseCrashlytics.getInstance();
                            StringBuilder stringBuilder = new StringBuilder().append("addressType : ");
                            LoginResponse.UserData userInfo2 = userSession.getUserInfo();
                            instance.log(stringBuilder.append(userInfo2 != null ? userInfo2.getAddressType() : null).toString());
                            throw new Exception("AddressType??????????????");
                        } catch (Exception e) {
                            FirebaseCrashlytics.getInstance().recordException(e);
                        }
                    }
                }
                listener.result(result);
            }
        }

    }

    public final ResultListener getListener() {
        return this.listener;
    }

    public final void setListener(ResultListener resultListener) {
        this.listener = resultListener;
    }
}
