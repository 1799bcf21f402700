/*
 * Completion callback for a sent PendingIntent; it only logs the result code and result data,
 * ignoring the intent and extras bundle.
 */
package com.tencent.mm.opensdk.openapi;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;

class b implements PendingIntent.OnFinished {
    final c a;

    b(c api) {
        a = api;
    }

    // Logs the outcome of the sent pending intent.
    @Override
    public void onSendFinished(PendingIntent pendingIntent, Intent intent, int resultCode, String resultData, Bundle bundle) {
        com.tencent.mm.opensdk.utils.b.a("MicroMsg.SDK.WXApiImplV10",
                "onSendFinished resultCode: " + resultCode + ", resultData: " + resultData);
    }
}
