// Stands in for Adyen Checkout's Environment (which payment region the drop-in would talk to).
package com.adyen.checkout.core.api

class Environment private constructor(val name: String) {
    companion object {
        @JvmField val TEST = Environment("test")
        @JvmField val EUROPE = Environment("europe")
    }
}
