/*
 * Shows a book's xiangfa list, or an empty-tips panel, for a chapter screen. newInstance stores
 * the book ID in the arguments, onCreate reads it back, and onCreateView binds the panels before
 * creating a XiangfaViewModel that fetches the data and writes into the public panel fields.
 */
package com.example.xiaoshuo.ui.book.chapter.xiangfa;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.example.xiaoshuo.R;

/**
 * 想法
 */
public class XiangfaFragment extends Fragment {

    private String ARG_BOOKID = "book_id";

    //书籍ID
    private String bookId;

    //空提示
    public LinearLayout xiangfaFragmentEmptyTips;
    //尝试去书籍
    private TextView xiangfaFragmentTry;

    //列表
    public LinearLayout xiangfaFragmentListPanel;

    public XiangfaFragment() {
    }

    /**
     * The only way here to pass a book ID; the plain constructor leaves bookId null because no
     * arguments exist.
     */
    public static XiangfaFragment newInstance(String bookId) {
        XiangfaFragment fragment = new XiangfaFragment();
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

        View root = inflater.inflate(R.layout.fragment_xiangfa, container, false);

        xiangfaFragmentListPanel = root.findViewById(R.id.xiangfa_fragment_list_panel);
        xiangfaFragmentEmptyTips = root.findViewById(R.id.xiangfa_fragment_empty_tips);
        xiangfaFragmentTry = root.findViewById(R.id.xiangfa_fragment_have_a_try);

        //尝试去书籍
        xiangfaFragmentTry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button closes the whole host activity, not only this fragment.
                getActivity().finish();
            }
        });

        // Must follow the findViewById calls because the view model's callback uses the panels.
        viewModel = new XiangfaViewModel(this, bookId);

        return root;
    }

    private XiangfaViewModel viewModel;
}
