/*
 * Shows the books of one boy category. The category is stored in the arguments bundle, read back
 * when the view is made, and passed with this fragment to BoyCategoryViewModel, which fills the
 * public panel. The panel field is cleared with the binding when the view goes, so it only points
 * at a live view between onCreateView and onDestroyView.
 */
package com.example.xiaoshuo.ui.home.boy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.example.xiaoshuo.databinding.FragmentBoyCategoryBinding;
import com.example.xiaoshuo.entity.Category;

/**
 * One boy category page. BoyCategoryViewModel adds the category's books to boyCategoryPanel.
 */
public class BoyCategoryFragment extends Fragment {

    private FragmentBoyCategoryBinding binding;
    private BoyCategoryViewModel boyCategoryViewModel;
    private Category category;

    public LinearLayout boyCategoryPanel;

    /**
     * The system uses this constructor when it recreates the fragment, so category then comes only
     * from the arguments.
     */
    public BoyCategoryFragment() {
    }

    public BoyCategoryFragment(Category category) {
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
        binding = FragmentBoyCategoryBinding.inflate(inflater, container, false);
        boyCategoryPanel = binding.boyCategoryPanel;

        // Built after the panel is set, because its request callback fills the panel.
        boyCategoryViewModel = new BoyCategoryViewModel(this, category);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        boyCategoryPanel = null;
    }
}
