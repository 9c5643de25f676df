/*
 * Single-method callback that receives one result as a plain Object.
 */
package com.example.xiaoshuo.callback;

public interface OnComplete {

    void onComplete(Object obj);

}
