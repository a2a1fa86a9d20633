/*
 * Turns the raw text answer of an RxVolley request into either a typed result or a failure with a
 * string code. onSuccess parses the envelope and converts its data with the shared Gson instance
 * into the type that dataType finds. Network errors reach the same string-based onFailure through
 * the int overload. The setters must be called before the request starts, because onPreStart reads
 * showLoading, loadMsg and loadingCancel to decide whether to show the progress dialog that
 * onFinish closes.
 */
package com.game.sdk.http;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;

import com.game.sdk.util.GsonUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.kymjs.rxvolley.client.HttpCallback;
import com.quasanex.app.huov7.ui.LoginActivityV1;
import com.quasanex.app.huov7.util.AppLoginControl;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

/**
 * Bean channel callback: the answer {code,msg,data} is read, and on code 200 its data is parsed
 * into T (the subclass's type argument). Any other code, or a network failure, goes to
 * onFailure(code, msg); code "1002" (not logged in) clears the token and opens the login screen.
 */
public abstract class HttpCallbackDecode<T> extends HttpCallback {
    protected Context context;
    boolean openLogin = true;
    private boolean showTs;
    private boolean showLoading;
    private boolean loadingCancel = true;
    private String loadMsg = "";
    private ProgressDialog dialog;

    public HttpCallbackDecode(Context context, String authkey) {
        this.context = context;
    }

    public abstract void onDataSuccess(T data);

    /**
     * Subclasses override this variant when they need the code and message along with the data;
     * the default drops both.
     */
    public void onDataSuccess(T data, String code, String msg) {
        onDataSuccess(data);
    }

    public void onFailure(String code, String msg) {
        if (showTs) com.game.sdk.log.T.show(context, msg);
        if (openLogin && "1002".equals(code)) {
            AppLoginControl.saveToken("");
            Intent intent = new Intent(context, LoginActivityV1.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    public void onSuccess(String t) {
        String code;
        String msg;
        T data;
        try {
            JsonObject o = new JsonParser().parse(t).getAsJsonObject();
            code = o.get("code").getAsString();
            JsonElement m = o.get("msg");
            msg = m == null || m.isJsonNull() ? "" : m.getAsString();
            // Data is converted only for code 200, and a missing data field yields null. A missing
            // code field throws and lands in the catch as code -1.
            data = "200".equals(code) ? GsonUtil.getGson().<T>fromJson(o.get("data"), dataType()) : null;
        } catch (RuntimeException e) {
            onFailure("-1", e.toString());
            return;
        }
        // Dispatch stays outside the try, so an exception thrown by a subclass handler propagates
        // instead of being reported as a parse failure.
        if ("200".equals(code)) onDataSuccess(data, code, msg);
        else onFailure(code, msg);
    }

    @Override
    public void onFailure(int errorNo, String strMsg) {
        onFailure(String.valueOf(errorNo), strMsg);
    }

    @Override
    public void onPreStart() {
        // ProgressDialog needs a live Activity window, so a plain Context or a finishing Activity
        // gets no dialog.
        if (showLoading && context instanceof Activity && !((Activity) context).isFinishing()) {
            dialog = ProgressDialog.show(context, null, loadMsg, true, loadingCancel);
        }
    }

    @Override
    public void onFinish() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    public void setShowTs(boolean showTs) {
        this.showTs = showTs;
    }

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    public void setLoadingCancel(boolean loadingCancel) {
        this.loadingCancel = loadingCancel;
    }

    public void setLoadMsg(String loadMsg) {
        this.loadMsg = loadMsg;
    }

    private Type dataType() {
        // Example: an anonymous new HttpCallbackDecode<GameDownResult>(){} has that generic
        // superclass, so GameDownResult is returned. A subclass that passes its own type variable
        // on is skipped and the walk continues upward, ending with Object when nothing concrete is
        // found.
        for (Class<?> c = getClass(); c != HttpCallbackDecode.class; c = c.getSuperclass()) {
            if (c.getGenericSuperclass() instanceof ParameterizedType) {
                Type t = ((ParameterizedType) c.getGenericSuperclass()).getActualTypeArguments()[0];
                if (!(t instanceof TypeVariable)) return t;
            }
        }
        return Object.class;
    }
}
