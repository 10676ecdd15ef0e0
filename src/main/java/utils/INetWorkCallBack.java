/*
 * Gives the ICallBack methods shown here empty bodies or a false result, so a subclass overrides
 * only the callbacks it needs. onUpdateApp and onHeaders return false.
 */
package utils;

import bean.UpdateVisionBean;

import okhttp3.Headers;

public abstract class INetWorkCallBack implements ICallBack {

    /**
     *
     * @param updateVisionBean 更新的版本信息
     * @return
     */
    @Override
    public boolean onUpdateApp(UpdateVisionBean updateVisionBean) {
        return false;
    }

    public void onError(int errorCode, String errorMsg, Class clazz) {

    }

    @Override
    public void onError(int errorCode, String errorMsg, String errorBody, Class clazz, String apiName) {

    }

    @Override
    public <T> void onPullDownSuccess(T data, Class clazz) {

    }

    @Override
    public <T> void onPullUpSuccess(T data, Class clazz) {

    }

    @Override
    public <T> boolean onHeaders(Headers headers, String url) {
        return false;
    }

    @Override
    public void isHeaders(boolean empty) {

    }
}
