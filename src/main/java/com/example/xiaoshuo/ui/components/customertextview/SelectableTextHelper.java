/*
 * Adds sentence selection to one TextView. The touch listener stores the down point and clears an
 * active selection; the long-click listener turns that point into an offset, grows it to a
 * sentence, highlights it through updateSelection and places the action popup. Dragging a
 * CursorHandle calls updateSelection again, and lifting it repositions the popup. onOperate hands
 * mSelectionInfo.mSelectionContent to the listener and resets. mSelected, mSpan and mSelectionInfo
 * are shared by all of these paths, and detaching the TextView clears them.
 */
package com.example.xiaoshuo.ui.components.customertextview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.xiaoshuo.databinding.LayoutOperateWindowsBinding;

/**
 * Long-press selection for a TextView: the sentence under the finger is highlighted, two handles
 * mark (and drag) its ends, and a popup above it reports the text as 好看 (tv_copy) or 想法
 * (tv_note). A new touch on the text clears the selection.
 */
public class SelectableTextHelper {
    // A selection grows from the touched character up to these marks.
    private static final String SENTENCE_ENDS = "。！？!?\n";

    /**
     * init replaces this view's touch and long-click listeners, so any set earlier are lost.
     */
    private final TextView mTextView;
    private final int mSelectedColor;
    private final int mCursorHandleColor;
    /**
     * Handle size in pixels; used as each handle's width and height and as a vertical offset for
     * the popup and for drags.
     */
    private final int mCursorHandleSize;

    /**
     * Current bounds and text, always written together in updateSelection; start is inclusive and
     * end exclusive, as passed to subSequence.
     */
    private final SelectionInfo mSelectionInfo = new SelectionInfo();
    /**
     * Created on the first selection and reused after, so the text never holds more than one
     * highlight from this helper.
     */
    private BackgroundColorSpan mSpan;
    /**
     * May stay null; onOperate then only clears the selection.
     */
    private OnNoteBookClickListener mNotesClickListener;

    private PopupWindow mOperateWindow;
    private CursorHandle mStartHandle;
    private CursorHandle mEndHandle;

    /**
     * Last ACTION_DOWN point in the TextView's own coordinates, read by the long-click listener.
     */
    private int mTouchX;
    private int mTouchY;
    /**
     * true from updateSelection until resetSelection; while true, the next down touch only clears.
     */
    private boolean mSelected;

    private SelectableTextHelper(Builder builder) {
        mTextView = builder.mTextView;
        mSelectedColor = builder.mSelectedColor;
        mCursorHandleColor = builder.mCursorHandleColor;
        // Converted once from dp; for example 20 dp at density 2.0 gives 40 px, and the cast drops
        // any fraction.
        mCursorHandleSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                builder.mCursorHandleSizeInDp, mTextView.getResources().getDisplayMetrics());
        // Runs last because the CursorHandle constructors read mCursorHandleSize and
        // mCursorHandleColor.
        init();
    }

    public void setOnNotesClickListener(OnNoteBookClickListener listener) {
        mNotesClickListener = listener;
    }

    private void init() {
        Context context = mTextView.getContext();

        mTextView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    // Kept for the long press, which carries no position.
                    mTouchX = (int) event.getX();
                    mTouchY = (int) event.getY();
                    if (mSelected) {
                        // This touch only clears the selection; it is not also a click.
                        resetSelection();
                        return true;
                    }
                }
                // Returning false lets the TextView keep handling the gesture, which is what fires
                // the long click.
                return false;
            }
        });
        mTextView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int offset = getOffset(mTouchX, mTouchY);
                if (offset < 0) {
                    // Not consumed before layout, so the long press keeps its default handling.
                    return false;
                }
                selectSentence(offset);
                return true;
            }
        });
        // Popups must not outlive the page that shows them.
        mTextView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                resetSelection();
            }
        });

        // Handle popups are built once and only shown, moved or dismissed afterward.
        mStartHandle = new CursorHandle(context, true);
        mEndHandle = new CursorHandle(context, false);

        LayoutOperateWindowsBinding binding = LayoutOperateWindowsBinding.inflate(LayoutInflater.from(context));
        binding.tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOperate(OnNoteBookClickListener.OperationType.HAOKAN);
            }
        });
        binding.tvNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOperate(OnNoteBookClickListener.OperationType.XIANGFA);
            }
        });
        // Not focusable, so the page keeps input focus while the popup shows.
        mOperateWindow = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, false);
        // With clipping off the popup may extend past the window edge; showOperateWindow clamps x
        // itself.
        mOperateWindow.setClippingEnabled(false);
    }

    private void onOperate(OnNoteBookClickListener.OperationType type) {
        if (mNotesClickListener != null) {
            // Text captured at the last updateSelection, not re-read from the view.
            mNotesClickListener.onTextSelect(mSelectionInfo.mSelectionContent, type);
        }
        // Runs even without a listener, so a tap on either action always closes the selection.
        resetSelection();
    }

    /** Text offset at a point in the TextView's own coordinates, or -1 before it is laid out. */
    private int getOffset(int x, int y) {
        Layout layout = mTextView.getLayout();
        if (layout == null) {
            return -1;
        }
        // Converts to layout coordinates: touch y 50 with 10 px top padding and no scroll asks for
        // vertical 40.
        int line = layout.getLineForVertical(y - mTextView.getTotalPaddingTop() + mTextView.getScrollY());
        return layout.getOffsetForHorizontal(line, x - mTextView.getTotalPaddingLeft() + mTextView.getScrollX());
    }

    private void selectSentence(int offset) {
        CharSequence text = mTextView.getText();
        int start = offset;
        // Moves left until the previous character is a mark or the text starts. In "你好。今天好！" a
        // press at offset 4 stops at start 3, just after 。.
        while (start > 0 && SENTENCE_ENDS.indexOf(text.charAt(start - 1)) < 0) {
            start--;
        }
        int end = offset;
        // Moves right until a mark or the text end; in the same text end stops at 6 on ！, then the
        // mark step below makes it 7, selecting "今天好！".
        while (end < text.length() && SENTENCE_ENDS.indexOf(text.charAt(end)) < 0) {
            end++;
        }
        // The closing mark belongs to the sentence; a line break does not.
        if (end < text.length() && text.charAt(end) != '\n') {
            end++;
        }
        // Paragraph indents (full-width spaces) are left out.
        while (start < end && Character.isWhitespace(text.charAt(start))) {
            start++;
        }
        // An empty or whitespace-only span, such as a press on a blank line, selects nothing and
        // shows no popup.
        if (start < end) {
            updateSelection(start, end);
            showOperateWindow();
        }
    }

    private void updateSelection(int start, int end) {
        CharSequence text = mTextView.getText();
        if (!(text instanceof Spannable)) {
            // Converts the text to a Spannable once; afterward getText already returns one and
            // this is skipped.
            mTextView.setText(text, TextView.BufferType.SPANNABLE);
            text = mTextView.getText();
        }
        mSelectionInfo.mStart = start;
        mSelectionInfo.mEnd = end;
        // Copied as a String, so the value stays the same if the text changes later.
        mSelectionInfo.mSelectionContent = text.subSequence(start, end).toString();
        if (mSpan == null) {
            mSpan = new BackgroundColorSpan(mSelectedColor);
        }
        // Setting the same span again moves it.
        ((Spannable) text).setSpan(mSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Set before the handles show, so the next down touch clears this selection.
        mSelected = true;
        mStartHandle.show(start);
        mEndHandle.show(end);
    }

    /**
     * Works with nothing selected: dismissing a popup that isn't showing does nothing.
     */
    private void resetSelection() {
        mSelected = false;
        CharSequence text = mTextView.getText();
        // No span exists before the first selection, and a plain text has no span to remove.
        if (mSpan != null && text instanceof Spannable) {
            ((Spannable) text).removeSpan(mSpan);
        }
        mStartHandle.dismiss();
        mEndHandle.dismiss();
        mOperateWindow.dismiss();
    }

    private void showOperateWindow() {
        Layout layout = mTextView.getLayout();
        View content = mOperateWindow.getContentView();
        // Measured unconstrained to get the popup's natural size, which the clamping and
        // above-line placement need.
        content.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int[] loc = new int[2];
        mTextView.getLocationInWindow(loc);
        // Window y of the text's first line, after padding and scroll.
        int top = loc[1] + mTextView.getTotalPaddingTop() - mTextView.getScrollY();
        int x = loc[0] + mTextView.getTotalPaddingLeft() - mTextView.getScrollX()
                + (int) layout.getPrimaryHorizontal(mSelectionInfo.mStart);
        // Keeps the popup inside the root width: with root 1080 and popup 400, x 900 becomes 680
        // and x -20 becomes 0.
        x = Math.max(0, Math.min(x, mTextView.getRootView().getWidth() - content.getMeasuredWidth()));
        // Places the popup's bottom on the top of the first selected line.
        int y = top + layout.getLineTop(layout.getLineForOffset(mSelectionInfo.mStart)) - content.getMeasuredHeight();
        if (y < 0) {
            // No room above: below the end handle instead.
            y = top + layout.getLineBottom(layout.getLineForOffset(mSelectionInfo.mEnd)) + mCursorHandleSize;
        }
        if (mOperateWindow.isShowing()) {
            // Moves the open popup; -1 keeps its current width and height.
            mOperateWindow.update(x, y, -1, -1);
        } else {
            mOperateWindow.showAtLocation(mTextView, Gravity.NO_GRAVITY, x, y);
        }
    }

    /** A filled circle below one end of the selection; dragging it moves that end. */
    private class CursorHandle extends View {
        private final PopupWindow mWindow;
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final boolean mIsStart;

        CursorHandle(Context context, boolean isStart) {
            super(context);
            mIsStart = isStart;
            mPaint.setColor(mCursorHandleColor);
            // Each handle lives in its own non-focusable popup sized to the handle.
            mWindow = new PopupWindow(this, mCursorHandleSize, mCursorHandleSize, false);
            mWindow.setClippingEnabled(false);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Radius is half the size, so a 40 px handle draws a circle of radius 20 centered at
            // (20, 20).
            float r = mCursorHandleSize / 2f;
            canvas.drawCircle(r, r, r, mPaint);
            // A square corner points at the selection edge: top right for start, top left for end.
            canvas.drawRect(mIsStart ? r : 0, 0, mIsStart ? mCursorHandleSize : r, r, mPaint);
        }

        void show(int offset) {
            Layout layout = mTextView.getLayout();
            // The end handle stays on the last selected line even when the end offset wraps.
            int line = layout.getLineForOffset(mIsStart ? offset : offset - 1);
            // When the end offset has wrapped to another line, the line's right edge is used
            // instead of its x.
            float h = layout.getLineForOffset(offset) == line ? layout.getPrimaryHorizontal(offset) : layout.getLineRight(line);
            int[] loc = new int[2];
            mTextView.getLocationInWindow(loc);
            // The start handle is shifted left by its width so its square corner meets the
            // selection start; the end handle's corner is already at its left edge.
            int x = loc[0] + mTextView.getTotalPaddingLeft() - mTextView.getScrollX() + (int) h
                    - (mIsStart ? mCursorHandleSize : 0);
            // Aligns the handle's top with the bottom of its line so it hangs below the text.
            int y = loc[1] + mTextView.getTotalPaddingTop() - mTextView.getScrollY() + layout.getLineBottom(line);
            if (mWindow.isShowing()) {
                mWindow.update(x, y, -1, -1);
            } else {
                mWindow.showAtLocation(mTextView, Gravity.NO_GRAVITY, x, y);
            }
        }

        void dismiss() {
            mWindow.dismiss();
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // The action popup is hidden while a handle is being dragged.
                    mOperateWindow.dismiss();
                    return true;
                case MotionEvent.ACTION_MOVE: {
                    int[] loc = new int[2];
                    // Screen position of the TextView, subtracted from raw touch coordinates to
                    // get view-local ones for getOffset.
                    mTextView.getLocationOnScreen(loc);
                    // The handle hangs below its line, so the point is lifted by one handle size.
                    int offset = getOffset((int) event.getRawX() - loc[0],
                            (int) event.getRawY() - loc[1] - mCursorHandleSize);
                    // The start may move only to offsets below the current end, and the end only
                    // above the start, so at least one character stays selected.
                    if (mIsStart && offset >= 0 && offset < mSelectionInfo.mEnd) {
                        updateSelection(offset, mSelectionInfo.mEnd);
                    } else if (!mIsStart && offset > mSelectionInfo.mStart) {
                        updateSelection(mSelectionInfo.mStart, offset);
                    }
                    return true;
                }
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Repositions the popup for the new start once the drag ends.
                    showOperateWindow();
                    return true;
            }
            return super.onTouchEvent(event);
        }
    }

    /**
     * Collects the values for the helper; any not set stay 0, which gives a transparent color and
     * zero-size handles.
     */
    public static class Builder {
        private final TextView mTextView;
        private int mSelectedColor;
        private int mCursorHandleColor;
        private float mCursorHandleSizeInDp;

        public Builder(TextView textView) {
            mTextView = textView;
        }

        public Builder setSelectedColor(int selectedColor) {
            mSelectedColor = selectedColor;
            return this;
        }

        public Builder setCursorHandleSizeInDp(float cursorHandleSizeInDp) {
            mCursorHandleSizeInDp = cursorHandleSizeInDp;
            return this;
        }

        public Builder setCursorHandleColor(int cursorHandleColor) {
            mCursorHandleColor = cursorHandleColor;
            return this;
        }

        /**
         * Building attaches listeners to the TextView at once, through init.
         */
        public SelectableTextHelper build() {
            return new SelectableTextHelper(this);
        }
    }
}
