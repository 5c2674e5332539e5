/*
 * Declares the source of VIP offers, which returns either a network error or the list of offers.
 */
package com.obdavo.vip.domain.repository

import arrow.core.Either
import com.obdavo.login.domain.model.NetworkError
import com.obdavo.vip.domain.model.VipOffer

interface VipRepository {
    suspend fun getVipOffers(): Either<NetworkError, List<VipOffer>>
}
