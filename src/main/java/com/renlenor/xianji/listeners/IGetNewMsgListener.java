/*
 * A single callback that passes the unread count as a string.
 */
package com.renlenor.xianji.listeners;

/**
 * 未读消息数回调，count 为十进制数字串
 */
public interface IGetNewMsgListener {
    void onNewListener(String count);
}
