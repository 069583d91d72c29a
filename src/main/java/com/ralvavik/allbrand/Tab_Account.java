/*
 * Tab fragment that inflates its layout, finds the web view and the loading overlay, and passes
 * both, together with the account URL string resource, to LoadWebView, which does the loading. The
 * fields hold those views for as long as the fragment keeps this view.
 */
package com.ralvavik.allbrand;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.ralvavik.allbrand.utils.LoadWebView;

public class Tab_Account extends Fragment {
    WebView webView;
    RelativeLayout loadingScreen;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.tab_account, container, false);

        webView = view.findViewById(R.id.webView);
        loadingScreen=view.findViewById(R.id.loadingScreen);
        LoadWebView loadWebView = new LoadWebView();
        // getContext() is available here because onCreateView runs only while the fragment is
        // attached.
        loadWebView.LoadUrl(getContext().getResources().getString(R.string.url_account),webView,getContext(),loadingScreen);
        return view;
    }

}
