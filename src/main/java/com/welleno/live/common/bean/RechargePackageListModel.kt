/*
 * Groups packages under one payment method; unlike the other fields, the package list defaults to
 * null.
 */
package com.welleno.live.common.bean

data class RechargePackageListModel(
    var iconUrl: String = "",
    var paymentMethodId: String = "",
    var showName: String = "",
    var packageInfoList: List<PackageInfoModel>? = null,
)
