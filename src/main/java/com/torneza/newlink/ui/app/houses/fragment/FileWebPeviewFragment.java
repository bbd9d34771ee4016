/*
 * Shows a file preview in a web view with pinch zoom and adds a right-hand toolbar button that
 * opens a bottom dialog for forwarding the file. initView reads the file id, name and share flag
 * from the arguments. The button's action later reads the same bundle again to build a JSON
 * description of the file. When the share flag is "1", tapping the dialog's main entry forwards
 * that JSON to the chat-user chooser and sends a transfer feedback request with the file id; in
 * every case the tap closes the dialog. The cancel entry only closes the dialog.
 */
package com.torneza.newlink.ui.app.houses.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.TextView;

import com.torneza.newlink.R;
import com.torneza.newlink.api.NetApiService;
import com.torneza.newlink.libcore.analytics.dig.DigActionParams;
import com.torneza.newlink.libcore.analytics.dig.DigStatisticsManager;
import com.torneza.newlink.libcore.base.BaseDialog;
import com.torneza.newlink.libcore.bus.IMHandler;
import com.torneza.newlink.libcore.model.response.Result;
import com.torneza.newlink.libcore.service.ServiceGenerator;
import com.torneza.newlink.libcore.service.callback.SimpleCallBackAdapter;
import com.torneza.newlink.libcore.ui.webview.CommonWebFragment;
import com.cydetec.common.android.lib_webview.model.RightButtonBean;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class FileWebPeviewFragment extends CommonWebFragment {
    /**
     * Arguments kept from initView; the share action reads the URLs, title, type and size from
     * here each time it runs, not from copies made earlier.
     */
    private Bundle bundle;

    /**
     * 文件的id
     */
    public static final String ID = "fileId";

    /**
     * 文件地址下载的url
     */
    public static final String FILE_DOWNLOAD_URL = "fileDownloadUrl";


    /**
     * 文件的名称
     */
    public static final String FILE_NAME = "fileName";

    /**
     * 文件的类型
     */
    public static final String TYPE = "fileType";

    /**
     * 文件的大小
     */
    public static final String SIZE = "fileSize";
    /**
     * 文件的大小
     */
    public static final String FILE_SIZE_VALUE = "fileSize";
    /**
     * 文件的是否有分享权限
     */
    public static final String CAN_SHARE = "forwardPermission";

    /**
     * Share flag as text: bundle.get plus "" turns a missing value into "null" and a number 1 into
     * "1", and only an exact "1" allows forwarding.
     */
    private String mCanShare;

    /**
     * Holds the most recent transfer feedback request; each permitted tap replaces it.
     */
    private HttpCall<Result> tranferCall;

    /**
     * Filled from the fileId and fileName arguments and used only as analytics parameters.
     */
    private String projectId;
    private String projectName;

    @Override
    protected void initView(View view) {
        super.initView(view);

        // The arguments are read after super.initView and before addShareButton, so the fields the
        // share action uses are set before the button exists.
        bundle = getArguments();
        mCanShare = bundle.get(CAN_SHARE) + "";
        projectId = bundle.getString(ID);
        projectName = bundle.getString(FILE_NAME);
        addShareButton();
    }

    public static FileWebPeviewFragment newInstance(Bundle args) {
        FileWebPeviewFragment fragment = new FileWebPeviewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onSetUpWebView() {
        super.onSetUpWebView();

        // mWebView is prepared by the superclass call above; these settings add pinch zoom without
        // on-screen zoom controls.
        WebSettings webSettings = mWebView.getSettings();
        //设置是否支持缩放
        webSettings.setSupportZoom(true);
        //设置是否显示缩放控制
        webSettings.setBuiltInZoomControls(true);
        //设置是否显示默认的缩放控制条
        webSettings.setDisplayZoomControls(false);

        webSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE); // 最小缩放
    }


    public void addShareButton() {
        RightButtonBean mRightButtonBean = new RightButtonBean();
        mRightButtonBean.name = getString(R.string.project_image_file_more);
        // The action builds a new dialog and a new payload on every tap.
        mRightButtonBean.action = new Runnable() {
            @Override
            public void run() {
                final BaseDialog mDialog = new BaseDialog(getActivity());
                View dialogContent = getActivity().getLayoutInflater().inflate(R.layout.dialog_long_click, null);
                TextView tv_save = (TextView) dialogContent.findViewById(R.id.tv_save);
                // Only the label depends on permission; the entry stays tappable, and without
                // permission a tap just closes the dialog.
                if (mCanShare.equals("1")) {
                    tv_save.setText(getActivity().getResources().getString(R.string.project_image_share_link));
                } else {
                    tv_save.setText(getActivity().getResources().getString(R.string.project_image_no_share_link));
                }
                TextView tv_cancel = (TextView) dialogContent.findViewById(R.id.tv_cancel);

                final JSONObject data = new JSONObject();

                // Kept as finals for the click listener, which forwards only when at least one of
                // the two is non-null.
                final Object fileUrl = bundle.get(FILE_DOWNLOAD_URL);
                final Object previewUrl = bundle.get("url");

                // The name comes from the title argument, not FILE_NAME; org.json drops a key
                // whose value is null, so a missing argument is left out of the payload instead of
                // being written as null.
                try {
                    data.put("name", bundle.get("title")); // 文件名
                    data.put("url", bundle.get(FILE_DOWNLOAD_URL));//文件地址
                    data.put("previewUrl", bundle.get("url"));//文件预览地址
                    data.put("type", bundle.get(TYPE)); // 文件类型
                    data.put("size", bundle.get(SIZE));  //文件大小
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                tv_save.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The click is handled only when the analytics bridge returns something
                        // other than 1; the cancel entry uses the same check.
                        if (1 != AnalyticsEventsBridge.onViewClick(v, this)) {
                            // The analytics event is skipped when no file id was passed.
                            if (StringUtil.isNotEmpty(projectId)) {
                                DigStatisticsManager.saveClickEventWithAction("newh/detail/docprev", new DigActionParams.Builder().put("doc_id", projectId).put("project_name", projectName).put("linkxinfangapp_click", "10061").build());
                            }
                            if (mCanShare.equals("1")) {

                                if (fileUrl != null || previewUrl != null) {
                                    IMHandler.goToChooseChatUserActivity(-6, data.toString());//转发到im的接口
                                }

                                // The feedback request is sent whenever sharing is allowed, even
                                // when both URLs are missing and nothing was forwarded.
                                tranferCall = ServiceGenerator.createService(NetApiService.class).getTranfeFeedback(bundle.getString(ID));
                                tranferCall.enqueue(new SimpleCallBackAdapter<Result>() {
                                    @Override
                                    public void onResponse(Result entity, Response<?> response, Throwable throwable) {
                                        if (entity != null && entity.errno == 31002) {

                                        } else if (!isSuccess()) {


                                        }
                                    }
                                });

                            }

                            // This runs with or without permission, so a handled tap on the main
                            // entry always closes the dialog after the steps above.
                            mDialog.dismiss();
                        }
                    }
                });
                tv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (1 != AnalyticsEventsBridge.onViewClick(v, this)) {
                            mDialog.dismiss();
                        }
                    }
                });
                mDialog.setContentView(dialogContent);
                mDialog.setGravity(Gravity.BOTTOM);
                mDialog.setIsWidthWrap(false);
                mDialog.show();
            }
        };

        addRightButton(mRightButtonBean, true);
    }

    /**
     * 字符串为null时返回空格
     */
    public static String getFormatString(String str) {

        // Only null is replaced; an empty string comes back unchanged.
        return (str == null) ? " " : str;
    }
}
