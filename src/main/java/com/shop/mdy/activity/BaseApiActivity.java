/*
 * Posts each ApiCallback result to the UI thread with runOnUiThread and passes it to the matching
 * abstract handler, so subclass handlers can update views directly.
 */
package com.shop.mdy.activity;

import com.sea_monster.exception.BaseException;
import com.sea_monster.network.AbstractHttpRequest;
import com.sea_monster.network.ApiCallback;

public abstract class BaseApiActivity extends BaseActionBarActivity implements ApiCallback {
    public abstract void onCallApiSuccess(AbstractHttpRequest<?> request, Object response);
    public abstract void onCallApiFailure(AbstractHttpRequest<?> request, BaseException error);

    @Override
    public void onComplete(final AbstractHttpRequest request, final Object response) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onCallApiSuccess(request, response);
            }
        });
    }

    @Override
    public void onFailure(final AbstractHttpRequest request, final BaseException error) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onCallApiFailure(request, error);
            }
        });
    }
}
