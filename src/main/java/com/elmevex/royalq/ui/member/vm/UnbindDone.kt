/*
 * Only hides loading, because unbindRequest leaves loading showing itself.
 */
package com.elmevex.royalq.ui.member.vm

fun SecurityVerifyActivityViewModel.unbindDone() = hideLoading()
