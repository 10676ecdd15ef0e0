package com.renlenor.xianji.listeners;

/**
 * 消息监听，HApplication 持有；当前代码只把它当类型使用
 */
public interface IGetMessageListener {
}
