/*
 * Receives the mode that Constants.invokeSwitchNightModelCallback passes on to the one registered
 * listener.
 */
package com.example.xiaoshuo.util;

public interface SwitchNightModelCallback {
    void onSwitchNightModel(int mode);
}
