// Replacement for com.liang530's HttpJsonCallBackDialog (library not served): parses the whole answer {code,msg,data}
// into T (the subclass's type argument) with Gson.
package com.liang530.rxvolley;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.kymjs.rxvolley.client.HttpCallback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class HttpJsonCallBackDialog<T> extends HttpCallback {

    public void onDataSuccess(T data) {
    }

    public void onJsonSuccess(int code, String msg, String json) {
    }

    public void onFailure(int errorNo, String msg, String json) {
    }

    @Override
    public void onSuccess(String t) {
        int code;
        String msg;
        T data;
        try {
            JsonObject o = new JsonParser().parse(t).getAsJsonObject();
            code = o.get("code").getAsInt();
            JsonElement m = o.get("msg");
            msg = m == null || m.isJsonNull() ? "" : m.getAsString();
            data = code == 200 ? new Gson().<T>fromJson(o, dataType()) : null;
        } catch (RuntimeException e) {
            onFailure(-1, e.toString(), t);
            return;
        }
        if (code == 200) onDataSuccess(data);
        else onJsonSuccess(code, msg, t);
    }

    @Override
    public void onFailure(int errorNo, String strMsg) {
        onFailure(errorNo, strMsg, null);
    }

    private Type dataType() {
        for (Class<?> c = getClass(); c != HttpJsonCallBackDialog.class; c = c.getSuperclass()) {
            if (c.getGenericSuperclass() instanceof ParameterizedType) {
                Type t = ((ParameterizedType) c.getGenericSuperclass()).getActualTypeArguments()[0];
                if (!(t instanceof java.lang.reflect.TypeVariable)) return t;
            }
        }
        return Object.class;
    }
}
