package com.example.xiaoshuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.xiaoshuo.R;

/**
 * A view binding for {@code sample_book_cover_view.xml}.
 * @noinspection ALL
 */
public final class SampleBookCoverViewBinding implements ViewBinding {
    /**
     * Root of the layout, returned by getRoot. bind needs it to be a FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Both text fields are non-null for the whole life of the binding, because bind refuses to
     * build one without them.
     */
    @NonNull
    public final TextView bookCoverContent;

    @NonNull
    public final TextView index;

    /**
     * Private, so every instance comes from bind with all views already found.
     */
    private SampleBookCoverViewBinding(@NonNull FrameLayout rootView,
                                       @NonNull TextView bookCoverContent, @NonNull TextView index) {
        this.rootView = rootView;
        this.bookCoverContent = bookCoverContent;
        this.index = index;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates a new instance of {@code SampleBookCoverViewBinding} from the given {@link LayoutInflater}.
     *
     * @param inflater the inflater
     * @return a newly created {@link SampleBookCoverViewBinding}
     */
    @NonNull
    public static SampleBookCoverViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of {@code SampleBookCoverViewBinding} from the given {@link LayoutInflater}.
     *
     * @param inflater the inflater
     * @param parent the parent of the root view if you are planning to insert the result into the view tree
     * @param attachToParent whether to attach the inflated root element the parent or not
     * @return a newly created {@link SampleBookCoverViewBinding}
     */
    @NonNull
    public static SampleBookCoverViewBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that root is the layout's own view and not parent. A given parent
        // still supplies layout params. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.sample_book_cover_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the given root {@link View} to an instance of {@code SampleBookCoverViewBinding}.
     *
     * @param rootView the view to bind
     * @return a newly created {@link SampleBookCoverViewBinding} bound to the root view
     */
    @NonNull
    public static SampleBookCoverViewBinding bind(@NonNull View rootView) {
        int id;
        // book_cover_content is looked up before index. If both are absent, only
        // book_cover_content is reported, because the first failure leaves the block.
        missingId: {
            id = R.id.book_cover_content;
            TextView bookCoverContent = ViewBindings.findChildViewById(rootView, id);
            if (bookCoverContent == null) {
                break missingId;
            }

            // The declared TextView type turns into a cast. A non-TextView view with this ID
            // throws ClassCastException rather than being reported as missing.
            id = R.id.index;
            TextView index = ViewBindings.findChildViewById(rootView, id);
            if (index == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a FrameLayout.
            return new SampleBookCoverViewBinding((FrameLayout) rootView, bookCoverContent, index);
        }
        // id holds the ID of the lookup that failed. Its resource name, such as package:id/index,
        // completes the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
