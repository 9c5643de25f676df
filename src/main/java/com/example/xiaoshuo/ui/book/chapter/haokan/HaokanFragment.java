/*
 * Shows a book's haokan list, or an empty-tips panel, inside a chapter screen. The book ID comes
 * in through the fragment arguments, set by newInstance or the one-argument constructor, and
 * onCreate reads it back. onCreateView then inflates the layout, binds the panels and creates a
 * HaokanViewModel that fills them. The panels are public because the view model writes to them, so
 * they must be bound before it is built.
 */
package com.example.xiaoshuo.ui.book.chapter.haokan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.example.xiaoshuo.R;

/**
 * 好看
 */
public class HaokanFragment extends Fragment {

    /**
     * Argument key shared by the constructor, newInstance and onCreate.
     */
    private String ARG_BOOKID = "book_id";

    //书籍ID
    private String bookId;

    //空提示
    public LinearLayout haokanFragmentEmptyTips;
    //尝试去书籍
    private TextView haokanFragmentHaveATry;

    //列表
    public LinearLayout haokanFragmentListPanel;

    public HaokanFragment() {
    }

    /**
     * Keeps bookId in the arguments too, so a fragment the system makes again through the empty
     * constructor reads it back in onCreate.
     */
    public HaokanFragment(String bookId) {
        this.bookId = bookId;
        Bundle args = new Bundle();
        args.putString(ARG_BOOKID, bookId);
        setArguments(args);
    }

    /**
     * Builds through the empty constructor, so bookId stays null until onCreate reads the argument
     * back.
     */
    public static HaokanFragment newInstance(String bookId) {
        HaokanFragment fragment = new HaokanFragment();
        Bundle args = new Bundle();
        args.putString(fragment.ARG_BOOKID, bookId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            bookId = getArguments().getString(ARG_BOOKID);
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        View root = inflater.inflate(R.layout.fragment_haokan, container, false);

        haokanFragmentListPanel = root.findViewById(R.id.haokan_fragment_list_panel);
        haokanFragmentEmptyTips = root.findViewById(R.id.haokan_fragment_empty_tips);
        haokanFragmentHaveATry = root.findViewById(R.id.haokan_fragment_have_a_try);

        //尝试去书籍
        haokanFragmentHaveATry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });

        // Built after the panels are found, since its request callback reads them; each newly
        // created view starts a fresh fetch.
        viewModel = new HaokanViewModel(this, bookId);

        return root;
    }

    private HaokanViewModel viewModel;
}
