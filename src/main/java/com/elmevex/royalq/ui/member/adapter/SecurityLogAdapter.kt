/*
 * Lists account security events grouped by day. A row whose date differs from the previous row's
 * uses a title layout that also shows the day; other rows use a plain layout. getItemViewType
 * picks the layout from the timestamps, onCreateViewHolder inflates the matching binding, and
 * onBindViewHolder fills in the title (from the event type and its props), the unread marker and
 * the time. Only neighbouring entries are compared, so same-day entries that are not adjacent each
 * start their own group. Every tap reports the bound position and log to listener.
 */
package com.elmevex.royalq.ui.member.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.elmevex.royalq.R
import com.elmevex.royalq.databinding.ItemSecurityLogBinding
import com.elmevex.royalq.databinding.ItemSecurityLogTitleBinding
import com.elmevex.royalq.ui.base.BaseViewHolder
import com.elmevex.royalq.ui.member.model.SecurityLog
import app.util.DateUtils
import java.text.SimpleDateFormat
import java.util.Locale
import ext.onClick

class SecurityLogAdapter(
    private val context: Context,
    private val logs: ArrayList<SecurityLog>,
    val listener: ItemClickListener
) : RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * Day-only format for the group header. sdf below adds the time of day and is used by both
     * layouts.
     */
    private val dateSdf by lazy {
        SimpleDateFormat("yyyy-MM-dd", Locale.ROOT)
    }
    private val sdf by lazy {
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT)
    }

    /**
     * Implemented by the owner to react to a tap. It receives the position the row had when it was
     * bound and the log shown there.
     */
    interface ItemClickListener {
        fun onItemClick(position: Int, log: SecurityLog)
    }

    /**
     * Marker subclasses: onBindViewHolder tells the two layouts apart by these types rather than
     * by viewType.
     */
    inner class TitleViewHolder(v: ViewBinding) : BaseViewHolder(v) {
    }

    inner class ViewHolder(v: ViewBinding) : BaseViewHolder(v) {
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder {
        val inflater = LayoutInflater.from(context)
        // viewType 1 comes from getItemViewType for the first entry of a day; any other value gets
        // the plain row.
        return if (viewType == 1) {
            val mBinding = ItemSecurityLogTitleBinding.inflate(
                inflater,
                parent,
                false
            )
            TitleViewHolder(mBinding)
        } else {
            val mBinding = ItemSecurityLogBinding.inflate(
                inflater,
                parent,
                false
            )
            ViewHolder(mBinding)
        }
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder,
        position: Int
    ) {
        // The position indexes logs directly, so the list must not change without notifying the
        // adapter.
        val log = logs[position]

        if (holder is TitleViewHolder) {
            val mBinding = holder.binding as ItemSecurityLogTitleBinding
            mBinding.tvDate.text = dateSdf.format(log.createAt)

            // Maps the event type to a localized title. Unknown types fall through and show the
            // raw type string.
            mBinding.tvTitle.text = when (log.type) {
                "login" -> {
                    when {
                        // The cast gives null when the key is missing, and null == false is false,
                        // so only an explicit false picks this text. The device-id check runs
                        // before the geo-ip check, so a login with both false shows the device-id
                        // text.
                        log.props?.get("isDeviceId") as Boolean? == false -> {
                            context.getString(R.string.lg_login_deviceId)
                        }
                        log.props?.get("isGeoIp") as Boolean? == false -> {
                            context.getString(R.string.lg_login_geoip)
                        }
                        else -> {
                            context.getString(R.string.lg_login)
                        }
                    }
                }
                "changePwd" -> {
                    context.getString(R.string.lg_change_pwd)
                }
                "changeFundPwd" -> {
                    context.getString(R.string.lg_set_fundPwd)
                }
                "setMobile" -> {
                    context.getString(R.string.lg_set_mobile)
                }
                "changeMobile" -> {
                    context.getString(R.string.lg_change_mobile)
                }
                "changeEmail" -> {
                    context.getString(R.string.lg_set_email)
                }
                "openAddrWhite" -> {
                    context.getString(R.string.lg_open_addr_white)
                }
                "closeAddrWhite" -> {
                    context.getString(R.string.lg_close_addr_white)
                }
                "setVerifyAnswer" -> {
                    context.getString(R.string.lg_set_verify_answer)
                }
                "googleBind" -> {
                    context.getString(R.string.lg_google_bind)
                }
                "googleCancel" -> {
                    context.getString(R.string.lg_google_cancel)
                }
                "withdraw" -> {
                    context.getString(R.string.lg_withdraw)
                }
                "telBotWithdrawCheckClose" -> {
                    context.getString(R.string.lg_bot_withdraw_check_close)
                }
                "telBotWithdrawCheckOpen" -> {
                    context.getString(R.string.lg_bot_withdraw_check_open)
                }
                else -> {
                    log.type
                }
            }

            // Visibility is set in both branches because a reused holder may still carry the
            // previous log's state.
            if (log.is_read) {
                mBinding.ivUnread.visibility = View.GONE
            } else {
                mBinding.ivUnread.visibility = View.VISIBLE
            }

            mBinding.tvTime.text = sdf.format(log.createAt)
        } else if (holder is ViewHolder) {
            // Plain rows show no date header, only the title, the unread marker and the full
            // timestamp.
            val mBinding = holder.binding as ItemSecurityLogBinding
            mBinding.tvTitle.text = when (log.type) {
                "login" -> {
                    when {
                        log.props?.get("isDeviceId") as Boolean? == false -> {
                            context.getString(R.string.lg_login_deviceId)
                        }
                        log.props?.get("isGeoIp") as Boolean? == false -> {
                            context.getString(R.string.lg_login_geoip)
                        }
                        else -> {
                            context.getString(R.string.lg_login)
                        }
                    }
                }
                "changePwd" -> {
                    context.getString(R.string.lg_change_pwd)
                }
                "changeFundPwd" -> {
                    context.getString(R.string.lg_set_fundPwd)
                }
                "setMobile" -> {
                    context.getString(R.string.lg_set_mobile)
                }
                "changeMobile" -> {
                    context.getString(R.string.lg_change_mobile)
                }
                "changeEmail" -> {
                    context.getString(R.string.lg_set_email)
                }
                "openAddrWhite" -> {
                    context.getString(R.string.lg_open_addr_white)
                }
                "closeAddrWhite" -> {
                    context.getString(R.string.lg_close_addr_white)
                }
                "setVerifyAnswer" -> {
                    context.getString(R.string.lg_set_verify_answer)
                }
                "googleBind" -> {
                    context.getString(R.string.lg_google_bind)
                }
                "googleCancel" -> {
                    context.getString(R.string.lg_google_cancel)
                }
                "withdraw" -> {
                    context.getString(R.string.lg_withdraw)
                }
                else -> {
                    log.type
                }
            }

            if (log.is_read) {
                mBinding.ivUnread.visibility = View.GONE
            } else {
                mBinding.ivUnread.visibility = View.VISIBLE
            }

            mBinding.tvTime.text = sdf.format(log.createAt)
        }

        // The click handler is set again on every bind, so the captured position and log always
        // match the item now shown.
        holder.itemView.onClick {
            listener.onItemClick(position, log)
        }
    }

    /**
     * Row 0 always opens a group. A later row gets 1 when DateUtils.isSameDay reports that its
     * timestamp and the previous row's fall on different days, for example 23:50 followed by 00:10
     * the next day. Two entries on the same day give 0.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            1
        } else {
            // Entries without a timestamp never start a new day group
            if (
                logs[position].createAt != 0L &&
                !DateUtils.isSameDay(
                    logs[position - 1].createAt,
                    logs[position].createAt
                )
            ) {
                1
            } else {
                0
            }
        }
    }

    /**
     * One row per log: headers are not extra rows but an alternative layout for a log's own row.
     */
    override fun getItemCount(): Int {
        return logs.size
    }
}
