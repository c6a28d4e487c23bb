package com.elmevex.royalq.ui.member.vm

import talvivel.Talvivel

/**
 * Returns the raw Talvivel response and does not dismiss loading itself.
 */
suspend fun SecurityVerifyActivityViewModel.unbindRequest(exchange: String, set: String, emailCode: String): Talvivel.Response =
    grpcRepository.setApiKey2(exchange, set, emailCode)
