/*
 * Shows the books of one hot category. The category is written into the arguments, read back when
 * the view is created, and given with this fragment to HotCategoryViewModel, which fills the
 * public panel. The panel field is dropped together with the binding in onDestroyView, so it is
 * only valid while the view is alive.
 */
package com.example.xiaoshuo.ui.home.hot;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.example.xiaoshuo.databinding.FragmentHotCategoryBinding;
import com.example.xiaoshuo.entity.Category;

/**
 * One hot category page. HotCategoryViewModel adds the category's books to hotCategoryPanel.
 */
public class HotCategoryFragment extends Fragment {

    private FragmentHotCategoryBinding binding;
    private HotCategoryViewModel hotCategoryViewModel;
    private Category category;

    public LinearLayout hotCategoryPanel;

    /**
     * Needed for system recreation; the category is then read only from the arguments bundle.
     */
    public HotCategoryFragment() {
    }

    public HotCategoryFragment(Category category) {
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
        binding = FragmentHotCategoryBinding.inflate(inflater, container, false);
        hotCategoryPanel = binding.hotCategoryPanel;

        // Built after the panel is set, because its request callback fills the panel.
        hotCategoryViewModel = new HotCategoryViewModel(this, category);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        hotCategoryPanel = null;
    }
}
