/*
 * Carries an EventCode and an optional payload, null by default, as one bus message.
 */
package app.event

import com.elmevex.royalq.event.EventCode

/**
 * 事件总线消息传递
 */
class EventMessage @JvmOverloads constructor(
    code: EventCode,
    `object`: Any? = null
){
    val code: EventCode
    val payload: Any?

    init {
        this.code = code
        this.payload = `object`
    }


}
