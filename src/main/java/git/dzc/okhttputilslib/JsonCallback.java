package git.dzc.okhttputilslib;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;

/**
 * @desc: JSON回调处理类
 */
public abstract class JsonCallback<T> {

    //请求开始
    public void onStart() {
    }

    //请求成功
    public abstract void onResponse(Call call, T t) throws IOException;

    //请求失败
    public abstract void onFailure(Call call, Exception e);

    //请求结束
    public void onFinish() {
    }


    //获取泛型的Type
    Type getType() {
        //获取父类的泛型类型
        Type superClass = getClass().getGenericSuperclass();
        // Throws ClassCastException when the runtime class has no parameterized superclass, such
        // as a raw anonymous subclass; callers must subclass with a concrete type argument.
        ParameterizedType parameterizedType = (ParameterizedType) superClass;
        Type type = parameterizedType.getActualTypeArguments()[0];
        if (type instanceof Class) {
            return type;
        } else {
            // Reached for generic arguments like List<Foo>. The token is built from the
            // resolved argument, so it carries the full parameterized type.
            return TypeToken.get(type).getType();
        }
    }
}
