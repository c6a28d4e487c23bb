/*
 * Declares named event kinds as plain constants, such as token expiry, refresh requests for user,
 * wallet, exchange and circle data, unread counts and success notices for settings changes.
 */
package com.elmevex.royalq.event

/**
 * The constants have no values or methods, so only their name and ordinal tell them apart; adding
 * new constants at the end keeps the existing ordinals unchanged.
 */
enum class EventCode {
    TOKEN_EXPIRED,
    REFRESH_EXCHANGE,
    REFRESH_USER,        //刷新用户信息
    REFRESH_USER_LEVEL,  //刷新用户等级信息
    REFRESH_ADDRESS,     //刷新钱包地址信息
    REFRESH_WHITELIST,   //刷新提现白名单
    RESET_GOOGLE,
    RESET_TRADE_PWD,
    PIN_LOCK,
    SECURITY_UNREAD,
    NOTIFICATION_UNREAD,
    REFRESH_CIRCLE_INFO,
    REFRESH_CIRCLE_APPLY,
    REFRESH_CIRCLE,
    REFRESH_ARTICLE,
    ADD_ARTICLE_BLACKLIST,
    ADD_ARTICLE_COMMENT_BLACKLIST,
    ADD_INSTRUCTOR_COMMENT_BLACKLIST,
    REFRESH_EXCHANGE_INFO,
    REFRESH_EXCHANGE_TICKER,
    REFRESH_EXCHANGE_API,
    REQUEST_EXCHANGE_INFO,
    REFRESH_PRICE_SUBSCRIBE,
    REFRESH_COMMON,
    REFRESH_INSTRUCTOR_COMMENT,
    REFRESH_INSTRUCTOR,
    REFRESH_MINE_INSTRUCTOR,
    REFRESH_STRATEGY_TEMP,
    REFRESH_EXCHANGE_NODE,//更新交易所接口节点
    REFRESH_EXPIRE_SHOW,
    REFRESH_TELEGRAM_WITHDRAW,
    PUSH_TRADE_MSG,
    REFRESH_COLLECT_SYMBOL,//刷新收藏币对
    REFRESH_KUCOIN_TOKEN,//更新Kucoin token
    API_DESTROY,
    MODIFY_PHONE_NUMBER_SUCCESS,
    PWD_SETTING_SUCCESS,
    REFRESH_INFO,
    STRATEGY_MIGRATE_DATA,
    TRADE_PWD_SETTING_SUCCESS
}
