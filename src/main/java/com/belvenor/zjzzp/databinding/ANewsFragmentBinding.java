/*
 * Binds the a_news_fragment layout: a ConstraintLayout root with a TextView, a Toolbar and a
 * WebView, each looked up by id. bind checks tv_title, tv_toolbar and webView in that order. It
 * returns a binding with all three set, or throws for the first one not found.
 */
package com.belvenor.zjzzp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvenor.zjzzp.R;

public final class ANewsFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final Toolbar tvToolbar;

    @NonNull
    public final WebView webView;

    private ANewsFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTitle,
            @NonNull Toolbar tvToolbar, @NonNull WebView webView) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvToolbar = tvToolbar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ANewsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container; the caller attaches
        // getRoot() where needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ANewsFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params here; attaching happens separately
        // so the method can return the root view.
        View root = inflater.inflate(R.layout.a_news_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ANewsFragmentBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that the first missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_toolbar;
            Toolbar tvToolbar = ViewBindings.findChildViewById(rootView, id);
            if (tvToolbar == null) {
                break missingId;
            }

            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // Reached only when all three lookups returned non-null; the cast requires the root to
            // be a ConstraintLayout.
            return new ANewsFragmentBinding((ConstraintLayout) rootView, tvTitle, tvToolbar,
                    webView);
        }
        // If tv_title is present but tv_toolbar is absent, id equals R.id.tv_toolbar here, and
        // webView was never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
