package io.welsabex.glamour.interactor

import io.welsabex.glamour.JobTest
import org.junit.Assert.assertEquals
import org.junit.Test
import com.facebook.FacebookSdk
import org.robolectric.RuntimeEnvironment

/** Redeem a voucher by code. */
class CouponRedeemJobTest : JobTest() {

    @Test
    fun codeUnlocksItsProduct() {
        // The Facebook library's init provider does this at app start; its tracker is one of the app's trackers.
        FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
        signInSeedUser()
        val (valid, _) = await(get<CouponRedeemInteractor>().redeemCoupon("GLAMOUR-FRUEHLING", "de.glamour.shoppingcard.spring"))
        assertEquals(true, valid)
        val user = await(get<AccountInteractor>().userObservable.filter { "de.glamour.shoppingcard.spring" in it.userData.sharedPurchasedIapIds }.firstOrError())
        assertEquals("seed-user-1", user.userAuth.id)
    }
}
