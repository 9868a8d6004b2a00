/*
 * Supplies the factory function that the lazy repository field in GPManager uses.
 */
package com.welleno.live.model.pay

import model.pay.repository.PayRepository

internal object RepositoryInitializer : () -> PayRepository {
    override fun invoke(): PayRepository {
        return PayRepository()
    }

}
