/*
 * Reads an int setting (default 0) into the given object's f field, then counts down the latch for
 * the waiting caller.
 */
package com.tencent.mm.opensdk.openapi;

import java.util.concurrent.CountDownLatch;

class a implements Runnable {
    final c b_4;
    final CountDownLatch a;

    a(c api, CountDownLatch latch) {
        b_4 = api;
        a = latch;
    }

    @Override
    public void run() {
        // Reads the stored SDK build number, then releases the waiting thread.
        try {
            f reader = new f(b_4.b_4);
            b_4.f = reader.getInt("_build_info_sdk_int_", 0);
        } catch (Exception e) {
            com.tencent.mm.opensdk.utils.b.d("MicroMsg.SDK.WXApiImplV10", e.getMessage());
        }
        // Outside the try, so the latch drops even if the read throws.
        a.countDown();
    }
}
