/*
 * Base for OkHttp callbacks that adds empty onStart and onFinish hooks around the required
 * onResponse and onFailure methods, so subclasses override only the hooks they need.
 */
package git.dzc.okhttputilslib;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public abstract class Callback implements okhttp3.Callback {

    //请求开始
    public void onStart(){
    }
    //请求成功
    public abstract void onResponse(Call call, Response response) throws IOException;
    //请求失败
    public abstract void onFailure(Call call, IOException e);
    //请求结束
    public void onFinish(){
    }
}
