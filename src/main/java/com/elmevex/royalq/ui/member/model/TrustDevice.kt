package com.elmevex.royalq.ui.member.model

import java.io.Serializable

/**
 * 信任设备。
 */
data class TrustDevice(
    val created: Long,
    val device: String,
    val geoIp: String,
    val ip: String,
    val deviceId: String,
    val updated: Long,
) : Serializable
