/*
 * Base observer for API calls: subclasses write onNext, and every error, including a non-200
 * reply, becomes a toast of its message.
 */
package com.galnoto.winning.api;

import android.widget.Toast;

import com.galnoto.winning.global.App;

import io.reactivex.observers.DefaultObserver;

public abstract class HttpSubscriber<T> extends DefaultObserver<T> {
    @Override
    public void onError(Throwable e) {
        Toast.makeText(App.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete() {
    }
}
