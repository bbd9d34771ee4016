/*
 * Hosts a web page inside the base web view screen with a title bar and a row of right-side
 * buttons. Callers start it with a URL and a title, and can also pass POST parameters or a shared
 * entity. initUrl takes the URL from a deep-link data URI or from the URL extra, and builds a
 * feedback request when an entity was passed. The base class's page callbacks then set the title
 * and rebuild the right buttons, and each button routes its click URL through UrlSchemeUtils. The
 * feedback use case lives as long as the activity and is unsubscribed in onDestroy.
 */
package com.torneza.newlink.ui.app.webview.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torneza.newlink.R;
import com.torneza.newlink.Service.domain.FeedbackUseCase;
import com.torneza.newlink.Service.domain.UseCase;
import com.torneza.newlink.Service.rxcompat.SimpleObserver;
import com.torneza.newlink.model.bean.MyNameValuePair;
import com.torneza.newlink.model.bean.PublicEyeEntity;
import com.torneza.newlink.model.request.FeedBackRequest;
import com.torneza.newlink.model.response.BaseResultDataInfo;
import com.torneza.newlink.ui.base.BaseWebViewActivity;
import com.torneza.newlink.utils.UrlSchemeUtils;
import com.torneza.newlink.view.MyTextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CommonWebviewActivity extends BaseWebViewActivity {

    private static final String TAG = CommonWebviewActivity.class.getSimpleName();

    public static final String KEY_URL = "com.torneza.ui.app.KEY_URL";
    public static final String KEY_TITLE = "com.torneza.ui.app.KEY_TITLE";
    /**
     * Private so that only the list-taking starter can supply POST parameters, which
     * initPostParams reads back under the same key.
     */
    private static final String KEY_POST_PARAMS = "com.torneza.ui.app.KEY_POST_PARAMS";
    private static final String SHARE_ENTITY = "SHARE_ENTITY";


    private TextView vTitle;

    private LinearLayout vRightContainer;
    /**
     * Built in initUrl only when the intent carries a shared entity; otherwise it stays null.
     */
    private FeedBackRequest feedBackRequest;
    private UseCase<FeedBackRequest, BaseResultDataInfo> feedBackUseCase;

    /**
     * The use case is created here, before any lifecycle call, so onDestroy can unsubscribe it
     * without a null check.
     */
    public CommonWebviewActivity() {
        super();
        feedBackUseCase = FeedbackUseCase.createdUseCase();
    }

    /**
     * Loads the URL stored in the entity's extend map with an empty title, which hides the title
     * view. The entity travels as a Serializable extra that initUrl reads back.
     */
    public static void startActivityWithEye(Context context, PublicEyeEntity eye) {
        context.startActivity(new Intent(context, CommonWebviewActivity.class)
                .putExtra(KEY_URL, eye.getFromUserId().getExtendMap().url)
                .putExtra(KEY_TITLE, "")
                .putExtra(SHARE_ENTITY, eye)
        );
    }

    public static void startActivity(Context context, String url, String title) {
        context.startActivity(new Intent(context, CommonWebviewActivity.class)
                .putExtra(KEY_URL, url)
                .putExtra(KEY_TITLE, title)
        );
    }

    /**
     * Wraps the list in a Bundle under the private key so initPostParams can cast it back to an
     * ArrayList.
     */
    public static void startActivity(Context context, String url, String title, ArrayList<MyNameValuePair> params) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_POST_PARAMS, params);
        context.startActivity(new Intent(context, CommonWebviewActivity.class)
                        .putExtra(KEY_URL, url)
                        .putExtra(KEY_TITLE, title)
                        .putExtras(bundle)
        );
    }

    @Override
    protected void setContentView() {
        super.setContentView(R.layout.activity_function_introduce_version);

        vTitle = (TextView) findViewById(R.id.tv_title);
        vRightContainer = findViewByIdExt(R.id.ll_right_container);

        String title = getIntent().getStringExtra(KEY_TITLE);

        // An empty or missing title hides the header text instead of showing a blank line.
        if (TextUtils.isEmpty(title)) {
            vTitle.setVisibility(View.GONE);
        } else {
            vTitle.setVisibility(View.VISIBLE);
            vTitle.setText(title);
        }

        findViewById(R.id.btn_back).setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The share button has no click URL, so createRightButton attaches no listener and one is
        // set here. This relies on vRightContainer having been assigned in setContentView.
        RightButtonBean shareButton = new RightButtonBean();
        shareButton.name = "分享";
        View v = createRightButton(shareButton);
        v.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                UrlSchemeUtils.toShared(CommonWebviewActivity.this, getShareData());
            }
        });
        vRightContainer.addView(v);

    }

    @Override
    protected String initUrl() {
        String url;
        Uri data = getIntent().getData();
        if (data != null && "chatlink://".startsWith(data.getScheme())) {
            url = data.toString().replace("chatlink://", "");
            if (!(url.startsWith("http://") || url.startsWith("https://"))) {
                url = "http://" + url;
            }
        } else {
            url = getIntent().getStringExtra(KEY_URL);
        }
        // The feedback request holds a millisecond timestamp, the entity's biz type and the
        // resolved URL, so it must be built after url is set.
        Serializable entity = getIntent().getSerializableExtra(SHARE_ENTITY);
        if (entity != null) {
            PublicEyeEntity eyeEntity = (PublicEyeEntity) entity;
            feedBackRequest = new FeedBackRequest(3, String.valueOf(System.currentTimeMillis()), eyeEntity.getFromUserId().bizType, url);
        }
        return url;
    }

    @Override
    protected void setPageTitleInNative(String title) {
        if (TextUtils.isEmpty(title)) {
            vTitle.setVisibility(View.GONE);
        } else {
            vTitle.setVisibility(View.VISIBLE);
            vTitle.setText(title);
        }
    }

    @Override
    protected void setRightButtonInNative(List<String> params) {
        // Clearing first makes each call replace the current buttons rather than append to them,
        // and this includes the share button added in onCreate.
        vRightContainer.removeAllViews();
        for (String param : params) {
            RightButtonBean bean = new RightButtonBean();
            // Each known token gets a label and an action URL. An unrecognised token leaves the
            // bean unset but still adds a view.
            switch (param) {
                case "cancel":
                    bean.name = "关闭";
                    bean.clickUrl = "lianjialink://web/close";
                    break;
                case "share":
                    bean.name = "分享";
                    // The share URL is built from getShareData when the buttons are set, not when
                    // one is clicked.
                    bean.clickUrl = UrlSchemeUtils.buildActionUrl("lianjialink://web/shared", getShareData());
                    break;
                case "chat":
                    bean.name = "聊天";
                    bean.clickUrl = "lianjialink://web/index?index=3";
                    break;
                default:
                    break;
            }
            View btn = createRightButton(bean);
            vRightContainer.addView(btn);
        }


    }

    @Override
    protected void setRightButton2InNative(List<RightButtonBean> buttons) {
        vRightContainer.removeAllViews();
        for (final RightButtonBean bean : buttons) {
            View btn = createRightButton(bean);
            vRightContainer.addView(btn);
        }
    }

    /**
     * Every side gets the same 8dp-dimension padding. The text stays on one line with an end
     * ellipsis, the width wraps the label and the height fills the container.
     */
    private View createRightButton(final RightButtonBean bean) {
        final MyTextView tv = new MyTextView(this);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        tv.setLayoutParams(lp);
        int rightPadding = getResources().getDimensionPixelSize(R.dimen.material_8dp);
        tv.setPadding(rightPadding, rightPadding, rightPadding, rightPadding);
        int rightTextSize = getResources().getDimensionPixelSize(R.dimen.textsize_16);
        tv.setTextColor(Color.WHITE);
        tv.setGravity(Gravity.CENTER);
        tv.setSingleLine();
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setText(bean.name);

        // Without a click URL no listener is attached, so the view stays a plain label unless a
        // caller sets one.
        if (!TextUtils.isEmpty(bean.clickUrl))
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UrlSchemeUtils.goToTagetActivity(CommonWebviewActivity.this, bean.clickUrl);
                }
            });
        return tv;
    }

    private void requestShareFeedback() {
        // Does nothing unless the activity was opened with a shared entity.
        if (feedBackRequest != null) {
            feedBackUseCase.subscribe(feedBackRequest, new SimpleObserver<>());
        }
    }

    @Override
    protected ArrayList<MyNameValuePair> initPostParams() {
        // Returns null when the intent has no extras or no list under the key. The unchecked cast
        // assumes the value was stored by the list-taking starter.
        return getIntent().getExtras() != null ? (ArrayList<MyNameValuePair>) getIntent().getExtras().getSerializable(KEY_POST_PARAMS) : null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the feedback subscription so its observer does not outlive the activity.
        feedBackUseCase.unsubscribe();
    }
}
