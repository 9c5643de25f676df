/*
 * Shows the books of one girl category. The category is saved in the arguments bundle, read back
 * in onCreateView, and handed with this fragment to GirlCategoryViewModel, which adds the books to
 * the public panel. onDestroyView nulls both the binding and the panel, so the panel refers to a
 * live view only while the fragment's view exists.
 */
package com.example.xiaoshuo.ui.home.girl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.example.xiaoshuo.databinding.FragmentGirCategoryBinding;
import com.example.xiaoshuo.entity.Category;

/**
 * One girl category page. GirlCategoryViewModel adds the category's books to girlCategoryPanel.
 */
public class GirlCategoryFragment extends Fragment {

    private FragmentGirCategoryBinding binding;
    private GirlCategoryViewModel girlCategoryViewModel;
    private Category category;

    public LinearLayout girlCategoryPanel;

    /**
     * Used by the system when it restores the fragment; category is then restored from the
     * arguments alone.
     */
    public GirlCategoryFragment() {
    }

    public GirlCategoryFragment(Category category) {
        this.category = category;
        Bundle args = new Bundle();
        args.putSerializable("category", category);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            category = (Category) getArguments().getSerializable("category");
        }
        binding = FragmentGirCategoryBinding.inflate(inflater, container, false);
        girlCategoryPanel = binding.girlCategoryPanel;

        // Built after the panel is set, because its request callback fills the panel.
        girlCategoryViewModel = new GirlCategoryViewModel(this, category);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        girlCategoryPanel = null;
    }
}
