/*
 * Six-method interface; one method takes an Intent together with an e callback.
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

public interface d {
    void a();

    boolean b();

    boolean c(String value);

    boolean d(com.tencent.mm.opensdk.modelbase.a message);

    boolean e(Intent intent, e handler);

    int f();
}
