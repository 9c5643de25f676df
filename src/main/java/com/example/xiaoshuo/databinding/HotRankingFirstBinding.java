package com.example.xiaoshuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.xiaoshuo.R;

/**
 * A view binding for {@code hot_ranking_first.xml}.
 * @noinspection ALL
 */
public final class HotRankingFirstBinding implements ViewBinding {
    /**
     * The only view this binding holds. The layout exposes no child views, so bind looks nothing
     * up below the root.
     */
    @NonNull
    private final RelativeLayout rootView;

    private HotRankingFirstBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates a new instance of {@code HotRankingFirstBinding} from the given {@link LayoutInflater}.
     *
     * @param inflater the inflater
     * @return a newly created {@link HotRankingFirstBinding}
     */
    @NonNull
    public static HotRankingFirstBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of {@code HotRankingFirstBinding} from the given {@link LayoutInflater}.
     *
     * @param inflater the inflater
     * @param parent the parent of the root view if you are planning to insert the result into the view tree
     * @param attachToParent whether to attach the inflated root element the parent or not
     * @return a newly created {@link HotRankingFirstBinding}
     */
    @NonNull
    public static HotRankingFirstBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that the returned view is the layout's root, not parent.
        // When attachToParent is true, parent must be non-null, or addView throws.
        View root = inflater.inflate(R.layout.hot_ranking_first, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the given root {@link View} to an instance of {@code HotRankingFirstBinding}.
     *
     * @param rootView the view to bind
     * @return a newly created {@link HotRankingFirstBinding} bound to the root view
     */
    @NonNull
    public static HotRankingFirstBinding bind(@NonNull View rootView) {
        // The annotation alone does not stop a null at runtime. This check fails early with a
        // message naming the argument.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type raises ClassCastException here.
        return new HotRankingFirstBinding((RelativeLayout) rootView);
    }
}
