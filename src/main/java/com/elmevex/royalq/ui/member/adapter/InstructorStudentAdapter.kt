/*
 * Lists an instructor's students with avatar, nickname and join date. Taps on the contact icon go
 * to OnStudentContactListener. An optional limit caps the row count, so the same adapter can show
 * a short preview or the full list.
 */
package com.elmevex.royalq.ui.member.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.util.ImageLoader
import com.elmevex.royalq.databinding.ItemInstructorStudentBinding
import com.elmevex.royalq.ui.base.BaseAdapter
import com.elmevex.royalq.ui.base.BaseViewHolder
import com.elmevex.royalq.ui.member.model.InstructorStudent
import ext.onClick
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

class InstructorStudentAdapter(
    mContext: Context,
    private val limit: Int?,
    private val list: ArrayList<InstructorStudent>,
    val listener: OnStudentContactListener
) : BaseAdapter<ItemInstructorStudentBinding, InstructorStudent>(
    mContext,
    list
) {

    private val sdf by lazy {
        SimpleDateFormat("yyyy-MM-dd", Locale.ROOT)
    }

    interface OnStudentContactListener {
        fun onContactClick(student: InstructorStudent)
    }

    /**
     * Picks the row count from limit and the list size. For example, limit 3 with 10 students
     * gives 3 rows, and limit 3 with 2 students gives 2. A null or zero limit shows every student.
     */
    override fun getItemCount(): Int {
        return if (limit != null && limit != 0) {
            minOf(limit, list.size)
        } else {
            list.size
        }
    }

    override fun createBinding(
        parent: ViewGroup,
        viewType: Int
    ): ItemInstructorStudentBinding {
        return ItemInstructorStudentBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    }

    override fun bindItem(
        holder: BaseViewHolder,
        item: InstructorStudent,
        position: Int
    ) {
        val vb = holder.binding as ItemInstructorStudentBinding

        ImageLoader.loadAvatar(mContext, vb.civHead, item.userId)
        vb.tvNickname.text = item.nickname
        // studentJoin is formatted as year-month-day with zero padding.
        vb.tvJoinDate.text = sdf.format(item.studentJoin)

        // The click hands back the item bound here, so the listener gets the student shown in this
        // row.
        vb.ivContact.onClick {
            listener.onContactClick(item)
        }
    }
}
