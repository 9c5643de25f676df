package com.example.xiaoshuo.callback;

public interface OnComplete {

    void onCompolete(Object obj);

}
