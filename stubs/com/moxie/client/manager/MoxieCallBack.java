// Stands in for the Moxie SDK's MoxieCallBack: told of each step of an import; true means the app has handled it.
package com.moxie.client.manager;

public abstract class MoxieCallBack {
    public abstract boolean callback(MoxieContext context, MoxieCallBackData data);
}
