/*
 * Holds the network, placement and eCPM values of one ad, all nullable.
 */
package com.quabelio.qckj.ads.bean

data class RewardEcpmInfo(val adnName: String?, val networkName: String?, val placementId: String?, val ecpm: String?)
