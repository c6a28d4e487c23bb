/*
 * Thin extension that only calls the view model's hideLoading.
 */
package com.elmevex.royalq.ui.member.vm

/**
 * 迁移策略后结束 Loading。
 */
fun SecurityVerifyActivityViewModel.dismissLoadingAfterMigrate() {
    hideLoading()
}
