// Stands in for Adyen Checkout's DropInService and DropInServiceResult: the app's payment calls, which the
// drop-in stand-in never makes (nothing is paid).
package com.adyen.checkout.dropin.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import org.json.JSONObject

abstract class DropInService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    abstract fun makePaymentsCall(paymentComponentJson: JSONObject): DropInServiceResult

    abstract fun makeDetailsCall(actionComponentJson: JSONObject): DropInServiceResult
}

sealed class DropInServiceResult {
    class Finished(val result: String) : DropInServiceResult()
    class Action(val actionJSON: String) : DropInServiceResult()
}
