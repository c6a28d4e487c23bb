package app.event

import com.elmevex.royalq.event.EventCode

/**
 * 事件总线消息传递
 */
class EventMessage @JvmOverloads constructor(
    code: EventCode,
    `object`: Any? = null
){
    /**
     * Set only in init, and no setter is exposed, so code and payload stay fixed after
     * construction.
     */
    private var code: EventCode
    private var `object`: Any? = null
    fun getCode(): EventCode {
        return code
    }

    fun getObject(): Any? {
        return `object`
    }

    init {
        this.code = code
        this.`object` = `object`
    }


}
