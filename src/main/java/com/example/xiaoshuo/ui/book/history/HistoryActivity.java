/*
 * Reading history screen: inflates its binding, copies the panel, edit, select-all, delete and
 * edit-panel views into public fields, and only then builds HistoryViewModel with this activity.
 * The back control finishes the activity, and the action bar is hidden so only the layout's own
 * header shows.
 */
package com.example.xiaoshuo.ui.book.history;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.example.xiaoshuo.databinding.ActivityHistoryBinding;

/**
 * Reading history. The list, add to shelf, opening a book and 管理 / 全选 / 删除 are handled by
 * HistoryViewModel.
 */
public class HistoryActivity extends AppCompatActivity {

    private ActivityHistoryBinding binding;
    // Read by HistoryViewModel, so they are set before it is built.
    public LinearLayout historyActivityHistoryPanel;
    public TextView historyBookEdit;
    public TextView historyActivitySelectAll;
    public TextView historyActivityDelete;
    public LinearLayout historyActivityEditPanel;
    /**
     * Held for the activity's lifetime; nothing else here calls it after construction.
     */
    private HistoryViewModel historyViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        historyActivityHistoryPanel = binding.historyActivityHistoryPanel;
        historyBookEdit = binding.historyBookEdit;
        historyActivitySelectAll = binding.historyActivitySelectAll;
        historyActivityDelete = binding.historyActivityDelete;
        historyActivityEditPanel = binding.historyActivityEditPanel;

        // Needs the five public view fields already assigned, since it receives this activity and
        // works on them.
        historyViewModel = new HistoryViewModel(this);

        //返回
        binding.historyActivityBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes without setting a result, so the caller sees the default result.
                finish();
            }
        });

        hide();
    }

    /**
     * getSupportActionBar returns null when the theme has no action bar, hence the check.
     */
    private void hide() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
    }
}
