/*
 * Collects a title, description, price and photos for selling a game account and posts them to
 * deal/account/sell. launch opens an empty form, and launchEdit passes a mode and the listing's
 * values to prefill it. The submit button runs confirmSale, which checks the fields and shows the
 * seller notice. Confirming calls requestMobile, which fetches the user's detail and opens the
 * verification dialog, and that dialog's code goes to submit. gameid, mg_mem_id and servername are
 * read again from the Intent at submit time rather than stored in fields.
 */
package com.quasanex.app.huov8.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brioal.adtextviewlib.util.SizeUtil;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.UserInfoResultBean;
import com.quasanex.app.huov8.model.ResultBean;
import com.quasanex.app.huov8.provider.GoodsGamePhotoViewProvider;
import com.quasanex.app.huov8.view.GridItemDecoration;
import com.quasanex.app.huov8.view.SaleHintDialogUtil;
import com.quasanex.app.huov8.view.SendVerifyDialogUtil;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.liang530.log.T;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;

/**
 * 出售小号表单：标题、描述、价格、截图。提交前先确认卖家须知，再以绑定手机的验证码确认，
 * 提交到 deal/account/sell（编辑时带上商品 id）。
 */
public class ChoiceSaleAccountActivity extends ImmerseActivity {
    private TextView tvAccountInfo;
    private EditText etTitle;
    private EditText etDesc;
    private EditText etPrice;
    /**
     * This same list object is handed to the adapter and to GoodsGamePhotoViewProvider and later
     * sent by submit, so it is filled in place rather than replaced.
     */
    private ArrayList<String> images = new ArrayList<>();
    /**
     * Only 1 means editing an existing listing; any other value, including the default 0 when
     * launch sets no extra, means a new listing.
     */
    private int mode;
    /**
     * The listing id in edit mode; submit sends it only when mode is 1.
     */
    private int id;

    /**
     * New-listing entry: no mode or id extra is put, so onCreate reads 0 for both and leaves the
     * form empty.
     */
    public static void launch(Context context, String gameId, String mgMemId, String serverName) {
        Intent intent = new Intent(context, ChoiceSaleAccountActivity.class);
        intent.putExtra("gameid", gameId);
        intent.putExtra("mg_mem_id", mgMemId);
        intent.putExtra("servername", serverName);
        context.startActivity(intent);
    }

    /**
     * Edit entry: mode is passed through as given, and onCreate treats only 1 as edit. The price
     * travels as a float extra and the photos as a string list.
     */
    public static void launchEdit(Context context, int mode, String mgMemId, int id, String gameId, String gameName,
                                  String memId, String nickname, String serverName, float totalPrice,
                                  String title, String description, ArrayList<String> images) {
        Intent intent = new Intent(context, ChoiceSaleAccountActivity.class);
        intent.putExtra("mode", mode);
        intent.putExtra("id", id);
        intent.putExtra("gameid", gameId);
        intent.putExtra("gamename", gameName);
        intent.putExtra("mem_id", memId);
        intent.putExtra("nickname", nickname);
        intent.putExtra("mg_mem_id", mgMemId);
        intent.putExtra("servername", serverName);
        intent.putExtra("price", totalPrice);
        intent.putExtra("title", title);
        intent.putExtra("description", description);
        intent.putStringArrayListExtra("images", images);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_sale_account);
        Intent intent = getIntent();
        // Both fall back to 0 when the activity was opened through launch, which sets neither
        // extra.
        mode = intent.getIntExtra("mode", 0);
        id = intent.getIntExtra("id", 0);
        ((TextView) findViewById(R.id.tv_titleName)).setText(mode == 1 ? "编辑商品" : "出售小号");
        findViewById(R.id.iv_titleLeft).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvAccountInfo = (TextView) findViewById(R.id.tv_account_info);
        etTitle = (EditText) findViewById(R.id.et_title);
        etDesc = (EditText) findViewById(R.id.et_desc);
        etPrice = (EditText) findViewById(R.id.et_price);
        tvAccountInfo.setText("小号ID: " + intent.getStringExtra("mg_mem_id") + "    区服: " + intent.getStringExtra("servername"));
        if (mode == 1) {
            etTitle.setText(intent.getStringExtra("title"));
            etDesc.setText(intent.getStringExtra("description"));
            // The float is turned into text by concatenation, e.g. 12.5f shows as 12.5 and 30f as
            // 30.0.
            etPrice.setText(intent.getFloatExtra("price", 0) + "");
            // The extra is null when the caller passed no list, so it is checked before addAll.
            if (intent.getStringArrayListExtra("images") != null) {
                images.addAll(intent.getStringArrayListExtra("images"));
            }
        }
        RecyclerView rvPhoto = (RecyclerView) findViewById(R.id.rv_photo);
        // Three columns, matching the span count given to GridItemDecoration below so its column
        // math lines up.
        rvPhoto.setLayoutManager(new GridLayoutManager(this, 3));
        // 8dp gaps between photos only, with no outer padding, since includeEdge is false.
        rvPhoto.addItemDecoration(new GridItemDecoration(3, SizeUtil.dp2px(this, 8), false));
        // The adapter reads items straight from images, so photos copied in above appear from the
        // start.
        MultiTypeAdapter photoAdapter = new MultiTypeAdapter(images);
        photoAdapter.register(String.class, new GoodsGamePhotoViewProvider(images));
        rvPhoto.setAdapter(photoAdapter);
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmSale();
            }
        });
    }

    /**
     * Only title and price must be non-blank after trimming; description and photos may be empty.
     * The flow continues to requestMobile only if the seller notice is confirmed, and cancelling
     * does nothing.
     */
    private void confirmSale() {
        if (TextUtils.isEmpty(etTitle.getText().toString().trim())) {
            T.show(mContext, "请输入标题");
            return;
        }
        // Only emptiness is checked here; submit sends the trimmed text as typed.
        if (TextUtils.isEmpty(etPrice.getText().toString().trim())) {
            T.show(mContext, "请输入价格");
            return;
        }
        new SaleHintDialogUtil().show(mContext, new SaleHintDialogUtil.Listener() {
            @Override
            public void onConfirm() {
                requestMobile();
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * 验证码发往用户绑定的手机，未绑定时不能出售。
     */
    private void requestMobile() {
        // The body is a default BaseRequestBean serialized to JSON, and the auth key from the same
        // build is handed to the callback for decoding the reply.
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(new BaseRequestBean()));
        HttpCallbackDecode<UserInfoResultBean> callback = new HttpCallbackDecode<UserInfoResultBean>(mContext, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(UserInfoResultBean data) {
                // A null result or a blank mobile stops here with a prompt, so no code is
                // requested and submit never runs.
                if (data == null || TextUtils.isEmpty(data.getMobile())) {
                    T.show(mContext, "请先绑定手机");
                    return;
                }
                // The dialog receives the bound number, and its confirm callback passes a code
                // string to submit as the request's code field.
                new SendVerifyDialogUtil().show(mContext, data.getMobile(), new SendVerifyDialogUtil.UpdateTextDialogListener() {
                    @Override
                    public void onConfirm(String code) {
                        submit(code);
                    }
                });
            }
        };
        callback.setShowTs(true);
        // No loading indicator for this lookup; submit turns loading on for the actual sale
        // request.
        callback.setShowLoading(false);
        RxVolley.post(AppApi.getUrl("user/detail"), httpParamsBuild.getHttpParams(), callback);
    }

    private void submit(String code) {
        // LinkedHashMap keeps insertion order, so the JSON fields come out in the order put below,
        // with id first when editing.
        Map<String, Object> request = new LinkedHashMap<>();
        // Only in edit mode is id sent; a new listing's request has no id field at all.
        if (mode == 1) {
            request.put("id", id);
        }
        request.put("gameid", getIntent().getStringExtra("gameid"));
        request.put("mg_mem_id", getIntent().getStringExtra("mg_mem_id"));
        request.put("servername", getIntent().getStringExtra("servername"));
        request.put("title", etTitle.getText().toString().trim());
        request.put("description", etDesc.getText().toString().trim());
        request.put("price", etPrice.getText().toString().trim());
        // The list itself is put, so the serializer writes it as a JSON array of strings.
        request.put("image", images);
        request.put("code", code);
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(request));
        HttpCallbackDecode<ResultBean> callback = new HttpCallbackDecode<ResultBean>(mContext, httpParamsBuild.getAuthkey()) {
            // Left empty; success is handled in the overload below, which also receives the
            // response code and message.
            @Override
            public void onDataSuccess(ResultBean data) {
            }

            @Override
            public void onDataSuccess(ResultBean data, String code, String msg) {
                // super runs first so the callback's own handling of code and message happens
                // before the check below.
                super.onDataSuccess(data, code, msg);
                // Only code "200" counts as accepted; any other code leaves the activity open with
                // the form still filled.
                if ("200".equals(code)) {
                    T.show(mContext, "提交成功，请等待审核");
                    // Posted as a plain String on the default EventBus for any subscriber
                    // listening for deal_refresh.
                    EventBus.getDefault().post("deal_refresh");
                    finish();
                }
            }
        };
        callback.setShowTs(true);
        callback.setShowLoading(true);
        RxVolley.post(AppApi.getUrl("deal/account/sell"), httpParamsBuild.getHttpParams(), callback);
    }
}
