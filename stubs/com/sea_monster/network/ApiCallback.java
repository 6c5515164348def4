// Replacement for sea_monster's ApiCallback: receives the answer or failure of an API request.
package com.sea_monster.network;

import com.sea_monster.exception.BaseException;

public interface ApiCallback {
    void onComplete(AbstractHttpRequest request, Object response);

    void onFailure(AbstractHttpRequest request, BaseException error);
}
