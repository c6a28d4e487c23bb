package com.elmevex.royalq.ui.member.model

/**
 * 使用的代理ip
 */
data class ProxyIp(val exchange: String, val ip: String)
