/*
 * Callback contract that reports selected text together with one of two operation types.
 */
package com.example.xiaoshuo.ui.components.customertextview;

public interface OnNoteBookClickListener {

    enum OperationType {HAOKAN, XIANGFA}

    void onTextSelect(CharSequence selectText, OperationType type);
}
