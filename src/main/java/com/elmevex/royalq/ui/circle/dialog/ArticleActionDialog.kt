/*
 * Builds a bottom-anchored sheet of article actions whose entries depend on the caller's role
 * flags and the current highlight state. The list is built once, when the dialog is first created,
 * and shown in a horizontal list. Tapping an entry closes the dialog and passes that entry's type
 * key, such as "essence" or "delete", to the callback. The cancel button only closes the dialog.
 * It also closes itself when an observed lifecycle is destroyed, but only if the caller has
 * registered it as an observer.
 */
package com.elmevex.royalq.ui.circle.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elmevex.royalq.R
import com.elmevex.royalq.databinding.DialogArticleActionBinding
import com.elmevex.royalq.databinding.ItemArticleActionBinding
import com.elmevex.royalq.ui.base.BaseAdapter
import com.elmevex.royalq.ui.circle.adapter.ArticleActionAdapter
import com.elmevex.royalq.ui.circle.model.ArticleAction
import ext.onClick

/**
 * 文章的举报/加精/编辑/删除等
 */
class ArticleActionDialog(private val mContext: Context,
    private val isCircleOwner: Boolean,
    private val isCircleAdmin: Boolean,
    private val isArticleAuthor: Boolean,
    private val highlight: Boolean,//加精状态
    private val callback: ((String) -> Unit)
) : Dialog(mContext, R.style.inquiry_bottomSheetDialog), LifecycleEventObserver {

    private val binding = DialogArticleActionBinding.inflate(LayoutInflater.from(mContext))

    init {
        setContentView(binding.root)
    }

    /**
     * Order is fixed: essence, edit, share, then either delete or blacklist plus complaint; e.g.
     * an admin who is not the author on a highlighted article gets essence (remove label), share,
     * delete, while a plain reader gets share, blacklist, complaint.
     */
    private fun buildActions(): ArrayList<ArticleAction> {
        val list = ArrayList<ArticleAction>()
        if (isCircleOwner || isCircleAdmin) {
            // 精华/取消精华（圈主/管理员）
            val label = if (highlight) {
                mContext.getString(R.string.article_action_remove_highlight)
            } else {
                mContext.getString(R.string.article_action_highlight)
            }
            list.add(ArticleAction("essence", R.drawable.ic_dialog_article_essence, label))
        }
        if (isArticleAuthor) {
            list.add(ArticleAction("edit", R.drawable.ic_dialog_article_edit, mContext.getString(R.string.modify)))
        }
        list.add(ArticleAction("share", R.drawable.ic_dialog_article_share, mContext.getString(R.string.share)))
        // Delete and blacklist/complaint exclude each other, so any privileged role loses the
        // report options.
        if (isCircleOwner || isCircleAdmin || isArticleAuthor) {
            // 删除（圈主 / 管理员 / 作者）
            list.add(ArticleAction("delete", R.drawable.ic_dialog_article_delete, mContext.getString(R.string.delete)))
        } else {
            // 拉黑/举报（非圈主 / 非管理员 / 非作者）
            list.add(ArticleAction("blacklist", R.drawable.ic_dialog_article_delete, mContext.getString(R.string.blacklist)))
            list.add(ArticleAction("complaint", R.drawable.ic_dialog_article_complaint, mContext.getString(R.string.complaint)))
        }
        return list
    }

    private fun initView() {
        // The layout manager is set before the adapter so the list lays out horizontally from the
        // first pass.
        binding.actionList.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        val adapter: BaseAdapter<ItemArticleActionBinding, ArticleAction> = ArticleActionAdapter(mContext, buildActions())
        binding.actionList.adapter = adapter
        // The dialog is dismissed before the callback runs, so the callback can open another
        // dialog without this one still showing.
        adapter.setOnItemClickListener { v, item ->
            dismiss()
            callback.invoke(item.type)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window attributes are changed after super.onCreate, once the content is attached, and
        // then reassigned so the new gravity and size take effect.
        val window = window
        val layoutParams = window?.attributes
        layoutParams?.gravity = Gravity.BOTTOM
        layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT

        window?.attributes = layoutParams

        initView()
        initCancelClick()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Dismissing on ON_DESTROY keeps a still-showing dialog from outliving its host and
        // leaking its window.
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (this.isShowing) {
                this.dismiss()
            }
        }
    }

    /**
     * 设置点击事件
     */
    private fun initCancelClick() {
        binding.tvCancel.onClick {
            dismiss()
        }
    }
}
