package com.example.xiaoshuo.ui.notifications.category;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.example.xiaoshuo.R;

/**
 * One channel's categories: a row of titles above a grid filled by CategoryViewModel.
 */
public class CategoryFragment extends Fragment {

    private boolean isBoy = true;
    private CategoryViewModel categoryViewModel;

    public LinearLayout categoryFragmentTitles;
    public LinearLayout categoryFragmentPanel;

    public CategoryFragment() {
    }

    // isBoy is kept in the arguments, so a fragment the system rebuilds through the no-arg
    // constructor gets it back.
    public CategoryFragment(boolean isBoy) {
        this.isBoy = isBoy;
        Bundle args = new Bundle();
        args.putBoolean("isBoy", isBoy);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_category, container, false);

        categoryFragmentTitles = root.findViewById(R.id.category_fragment_titles);
        categoryFragmentPanel = root.findViewById(R.id.category_fragment_panel);

        if (getArguments() != null) {
            isBoy = getArguments().getBoolean("isBoy");
        }
        // Built after the lookups, because its request callbacks fill these views.
        categoryViewModel = new CategoryViewModel(this, isBoy);

        return root;
    }
}
