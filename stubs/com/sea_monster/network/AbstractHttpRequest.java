// Replacement for sea_monster's AbstractHttpRequest: an API request whose answer (of type T) or
// failure goes to its ApiCallback. The screens only receive it in their callbacks.
package com.sea_monster.network;

public abstract class AbstractHttpRequest<T> {
    private final ApiCallback callback;

    protected AbstractHttpRequest(ApiCallback callback) {
        this.callback = callback;
    }

    public ApiCallback getCallback() {
        return callback;
    }
}
