package com.example.xiaoshuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.xiaoshuo.R;

/**
 * A view binding for {@code fragment_xiangfa.xml}.
 * @noinspection ALL
 */
public final class FragmentXiangfaBinding implements ViewBinding {
    /**
     * The layout's outermost view, returned by getRoot. bind accepts only a root that is a
     * FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Each public view field is set once, from bind, and only after its lookup returned non-null.
     * Callers never need a null check.
     */
    @NonNull
    public final LinearLayout xiangfaFragmentEmptyTips;

    @NonNull
    public final TextView xiangfaFragmentHaveATry;

    @NonNull
    public final LinearLayout xiangfaFragmentListPanel;

    /**
     * Private so that bind is the only way to build an instance. Every argument has already been
     * found in the layout.
     */
    private FragmentXiangfaBinding(@NonNull FrameLayout rootView,
                                   @NonNull LinearLayout xiangfaFragmentEmptyTips,
                                   @NonNull TextView xiangfaFragmentHaveATry,
                                   @NonNull LinearLayout xiangfaFragmentListPanel) {
        this.rootView = rootView;
        this.xiangfaFragmentEmptyTips = xiangfaFragmentEmptyTips;
        this.xiangfaFragmentHaveATry = xiangfaFragmentHaveATry;
        this.xiangfaFragmentListPanel = xiangfaFragmentListPanel;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates a new instance of {@code FragmentXiangfaBinding} from the given {@link LayoutInflater}.
     *
     * @param inflater the inflater
     * @return a newly created {@link FragmentXiangfaBinding}
     */
    @NonNull
    public static FragmentXiangfaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of {@code FragmentXiangfaBinding} from the given {@link LayoutInflater}.
     *
     * @param inflater the inflater
     * @param parent the parent of the root view if you are planning to insert the result into the view tree
     * @param attachToParent whether to attach the inflated root element the parent or not
     * @return a newly created {@link FragmentXiangfaBinding}
     */
    @NonNull
    public static FragmentXiangfaBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the layout's own root rather than parent,
        // while a given parent still supplies layout params. parent must be non-null whenever
        // attachToParent is true, or addView throws.
        View root = inflater.inflate(R.layout.fragment_xiangfa, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the given root {@link View} to an instance of {@code FragmentXiangfaBinding}.
     *
     * @param rootView the view to bind
     * @return a newly created {@link FragmentXiangfaBinding} bound to the root view
     */
    @NonNull
    public static FragmentXiangfaBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block with id still holding the ID that failed. The
        // exception below therefore names the first missing view in lookup order.
        missingId: {
            id = R.id.xiangfa_fragment_empty_tips;
            LinearLayout xiangfaFragmentEmptyTips = ViewBindings.findChildViewById(rootView, id);
            if (xiangfaFragmentEmptyTips == null) {
                break missingId;
            }

            id = R.id.xiangfa_fragment_have_a_try;
            TextView xiangfaFragmentHaveATry = ViewBindings.findChildViewById(rootView, id);
            if (xiangfaFragmentHaveATry == null) {
                break missingId;
            }

            id = R.id.xiangfa_fragment_list_panel;
            LinearLayout xiangfaFragmentListPanel = ViewBindings.findChildViewById(rootView, id);
            if (xiangfaFragmentListPanel == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a FrameLayout.
            return new FragmentXiangfaBinding((FrameLayout) rootView, xiangfaFragmentEmptyTips,
                    xiangfaFragmentHaveATry, xiangfaFragmentListPanel);
        }
        // getResourceName yields a name such as package:id/xiangfa_fragment_list_panel, which
        // becomes the end of the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
