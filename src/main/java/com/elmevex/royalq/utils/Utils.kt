/*
 * Holds the Application given to init; reading app before init throws.
 */
package com.elmevex.royalq.utils

import android.app.Application

/**
 * 应用级工具的初始化入口，在 App.onCreate 最先调用
 */
object Utils {
    lateinit var app: Application
        private set

    fun init(app: Application) {
        this.app = app
    }
}
