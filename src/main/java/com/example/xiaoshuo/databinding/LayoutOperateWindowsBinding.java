package com.example.xiaoshuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.xiaoshuo.R;

/**
 * A view binding for {@code layout_operate_windows.xml}.
 * @noinspection ALL
 */
public final class LayoutOperateWindowsBinding implements ViewBinding {
    /**
     * Outermost view of the layout. bind requires it to be a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The bound fields are final and non-null. They are assigned only after bind has found every
     * one of them.
     */
    @NonNull
    public final LinearLayout tvCopy;

    @NonNull
    public final LinearLayout tvNote;

    @NonNull
    public final CardView tvRoot;

    /**
     * Only bind calls this, so no instance exists with a missing view.
     */
    private LayoutOperateWindowsBinding(@NonNull RelativeLayout rootView,
                                        @NonNull LinearLayout tvCopy, @NonNull LinearLayout tvNote,
                                        @NonNull CardView tvRoot) {
        this.rootView = rootView;
        this.tvCopy = tvCopy;
        this.tvNote = tvNote;
        this.tvRoot = tvRoot;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates a new instance of {@code LayoutOperateWindowsBinding} from the given {@link LayoutInflater}.
     *
     * @param inflater the inflater
     * @return a newly created {@link LayoutOperateWindowsBinding}
     */
    @NonNull
    public static LayoutOperateWindowsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of {@code LayoutOperateWindowsBinding} from the given {@link LayoutInflater}.
     *
     * @param inflater the inflater
     * @param parent the parent of the root view if you are planning to insert the result into the view tree
     * @param attachToParent whether to attach the inflated root element the parent or not
     * @return a newly created {@link LayoutOperateWindowsBinding}
     */
    @NonNull
    public static LayoutOperateWindowsBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false keeps the return value the layout's root while a given parent
        // still provides layout params. attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.layout_operate_windows, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the given root {@link View} to an instance of {@code LayoutOperateWindowsBinding}.
     *
     * @param rootView the view to bind
     * @return a newly created {@link LayoutOperateWindowsBinding} bound to the root view
     */
    @NonNull
    public static LayoutOperateWindowsBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order tv_copy, tv_note, tv_root. The first null stops the block, and
        // id keeps that ID for the error message.
        missingId: {
            id = R.id.tv_copy;
            LinearLayout tvCopy = ViewBindings.findChildViewById(rootView, id);
            if (tvCopy == null) {
                break missingId;
            }

            id = R.id.tv_note;
            LinearLayout tvNote = ViewBindings.findChildViewById(rootView, id);
            if (tvNote == null) {
                break missingId;
            }

            id = R.id.tv_root;
            // The variable's declared type fixes the cast. A view with this ID that is not a
            // CardView causes ClassCastException instead of a null.
            CardView tvRoot = ViewBindings.findChildViewById(rootView, id);
            if (tvRoot == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout fails this cast.
            return new LayoutOperateWindowsBinding((RelativeLayout) rootView, tvCopy, tvNote,
                    tvRoot);
        }
        // For a missing tv_note the message ends with a name such as package:id/tv_note.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
