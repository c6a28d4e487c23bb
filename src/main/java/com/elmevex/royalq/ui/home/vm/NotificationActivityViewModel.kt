/*
 * Marks all messages read on the server and, when the request returns a non-null result, posts an
 * app-wide event carrying false for the unread-notification code.
 */
package com.elmevex.royalq.ui.home.vm

import androidx.lifecycle.viewModelScope
import app.event.EventMessage
import com.elmevex.royalq.App
import com.elmevex.royalq.databinding.ActivityNotificationBinding
import com.elmevex.royalq.event.EventCode
import com.elmevex.royalq.ui.base.BaseViewModel
import kotlinx.coroutines.launch

class NotificationActivityViewModel : BaseViewModel<ActivityNotificationBinding>() {

    fun setNotificationRead() {
        viewModelScope.launch {
            val result = request({ apiService.markMsgRead() }, false);
            // A null result posts nothing, so listeners keep their current unread state.
            if (result != null) {
                App.post(EventMessage(EventCode.NOTIFICATION_UNREAD, false))
            }
        }
    }
}
