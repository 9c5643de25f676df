/*
 * Callback contract that delivers the text a user has selected.
 */
package com.example.xiaoshuo.ui.components.customertextview;

public interface OnSelectListener {
    void onTextSelected(CharSequence selectText);
}
