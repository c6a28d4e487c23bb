// Stand-in for com.netease.yunxin.kit.chatkit.ui.interfaces.IMessageItemClickListener of the YunXin
// chat UI kit (not served by any registry). The app names the type only.
package com.netease.yunxin.kit.chatkit.ui.interfaces;

public interface IMessageItemClickListener {}
