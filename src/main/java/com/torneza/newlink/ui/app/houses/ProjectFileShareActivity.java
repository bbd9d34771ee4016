/*
 * Shows one remote image full-screen with its name as the title, and offers save and share through
 * a bottom sheet opened from the right-hand title button. The id, name, URL and size come from
 * intent extras read once in onCreate, and every later action reads those fields. Saving downloads
 * the image and toasts the outcome. Sharing also downloads it, then opens a share dialog on the
 * local file, and for a non-empty id sends a feedback request to the server. The pager and tap
 * callbacks are empty, so swipes and taps change nothing here.
 */
package com.torneza.newlink.ui.app.houses;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torneza.newlink.api.NetApiService;
import com.torneza.newlink.libcore.adapter.GalleryAdapter;
import com.torneza.newlink.libcore.analytics.dig.DigActionParams;
import com.torneza.newlink.libcore.analytics.dig.DigStatisticsManager;
import com.torneza.newlink.libcore.base.BaseActivity;
import com.torneza.newlink.libcore.base.BaseDialog;
import com.torneza.newlink.libcore.bus.IMHandler;
import com.torneza.newlink.libcore.model.response.Result;
import com.torneza.newlink.libcore.service.ServiceGenerator;
import com.torneza.newlink.libcore.service.callback.SimpleCallBackAdapter;
import com.torneza.newlink.libcore.ui.share.ShareDialog;
import com.torneza.newlink.libcore.view.ImageBrowser;
import com.torneza.newlink.libcore.view.photoview.PhotoViewAttacher;
import com.torneza.newlink.utils.bitmap.BitmapDownloadHelper;
import com.torneza.plugin.newlink.R;
import com.cydetec.common.ui.utils.ToastUtil;
import com.cydetec.common.ui.view.CommonTextView;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class ProjectFileShareActivity extends BaseActivity implements
        ViewPager.OnPageChangeListener, PhotoViewAttacher.OnPhotoTapListener, PhotoViewAttacher.OnViewTapListener, View.OnLongClickListener {
    /**
     * Intent extra keys; callers must put each value as a string, since onCreate reads them with
     * getStringExtra.
     */
    public static final String IMAGE_ID = "imageId";
    public static final String IMAGE_NAME = "imageName";
    public static final String IMAGE_URL = "imageUrl";
    public static final String IMAGE_SIZE = "imageSize";

    @BindView(R.id.btn_back)
    LinearLayout mBtnBack;
    @BindView(R.id.tv_title)
    CommonTextView mTvHouseCountOfAll;
    /**
     * Empty runnable handed to GalleryAdapter as its scale action.
     */
    private Runnable mScaleAction;
    @BindView(R.id.imageBrowser)
    ImageBrowser imageBrowser;

    /**
     * Starting page for the image browser; 0 shows the only image. Nothing in this class changes
     * it when pages turn.
     */
    public int currIndex = 0;
    private String mImageId;
    private String mUrl;
    private String mImageName;
    private String mSize;
    /**
     * Keeps the last feedback request beyond the click handler; each share tap with an id replaces
     * it.
     */
    private HttpCall<Result> tranferCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.torneza.newlink.R.layout.activity_project_file_share);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        mImageId = intent.getStringExtra(IMAGE_ID);
        mImageName = intent.getStringExtra(IMAGE_NAME);
        mUrl = intent.getStringExtra(IMAGE_URL);
        mSize = intent.getStringExtra(IMAGE_SIZE);
        mScaleAction = new Runnable() {
            @Override
            public void run() {
            }
        };
        initView();

    }

    private void initView() {
        // With a null or empty URL no adapter is set, so the browser stays empty while the title
        // and menu still work.
        if (!StringUtil.isEmpty(mUrl)) {
            List<String> list = new ArrayList<>();
            list.add(mUrl);
            setImageBrowserData(list);
        }

        mTvHouseCountOfAll.setVisibility(View.VISIBLE);
        // Without a name, the title view is made visible but keeps whatever text the layout gave
        // it.
        if (!StringUtil.isEmpty(mImageName)) {
            mTvHouseCountOfAll.setText(mImageName);
        }

        mBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A return of 1 from the analytics bridge means the click is consumed and nothing
                // else runs; the other handlers follow the same rule.
                if (1 != AnalyticsEventsBridge.onViewClick(v, this)) {
                    finish();
                }
            }
        });

        // 更多
        setRightTitle(com.torneza.newlink.R.string.project_image_file_more);
        // mTvRight comes from the base activity and is the view setRightTitle labels. The sheet is
        // built anew on every tap, so the listeners below capture that tap's dialog.
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                    return;
                }

                final BaseDialog dialog = new BaseDialog(ProjectFileShareActivity.this);
                final View view = getLayoutInflater().inflate(com.torneza.newlink.R.layout.dialog_project_image_longclick, null);
                TextView tvSave = (TextView) view.findViewById(com.torneza.newlink.R.id.tv_save);
                // With a size, the save label includes it through a format string; without one,
                // the layout's text stays.
                if (!StringUtil.isEmpty(mSize)) {
                    tvSave.setText(getResources().getString(com.torneza.newlink.R.string.project_image_download, mSize));
                }
                TextView tvCancel = (TextView) view.findViewById(com.torneza.newlink.R.id.tv_cancel);
                TextView tvShare = (TextView) view.findViewById(com.torneza.newlink.R.id.tv_share);
                tvShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                            return;
                        }
                        // Same event path and keys as Save; only the click code differs, 10065
                        // here and 10064 there.
                        DigStatisticsManager.saveClickEventWithAction("newh/detail/picprev", new DigActionParams.Builder()
                                .put("pic_id", mImageId)
                                .put("project_name", mImageName)
                                .put("linkxinfangapp_click", "10065")
                                .build());

                        // The download runs asynchronously, and the share dialog opens only when
                        // it reports success, using the local path it returns rather than the URL.
                        BitmapDownloadHelper.downloadSinglePic(mUrl, new BitmapDownloadHelper.OnDownloadResultListener() {
                            @Override
                            public void onDownloadBegin() {
                            }

                            @Override
                            public void onDownloadResult(boolean success, final String path) {
                                if (success) {
                                    new ShareDialog(ProjectFileShareActivity.this, path, true) {
                                        @Override
                                        protected void doShareLink() {
                                            // Hands the downloaded file's path, not the remote
                                            // URL, to the chat user picker.
                                            IMHandler.goToChooseChatUserActivity(-2, path);
                                        }
                                    }.show();

                                } else {
                                    ToastUtil.toast(ProjectFileShareActivity.this, com.torneza.newlink.R.string.project_image_share_link_error);
                                }

                            }
                        });

                        // The feedback request needs an image id and is sent alongside the
                        // download, independent of its outcome.
                        if (!StringUtil.isEmpty(mImageId)) {
                            tranferCall = ServiceGenerator.createService(NetApiService.class)
                                    .getTranfeFeedback(mImageId);
                            tranferCall.enqueue(new SimpleCallBackAdapter<Result>() {
                                @Override
                                public void onResponse(Result entity, Response<?> response, Throwable throwable) {
                                    if (entity == null || entity.errno == 31002 || !isSuccess()) {

                                    }
                                }
                            });
                        }
                    }
                });
                tvSave.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                            return;
                        }
                        DigStatisticsManager.saveClickEventWithAction("newh/detail/picprev", new DigActionParams.Builder()
                                .put("pic_id", mImageId)
                                .put("project_name", mImageName)
                                .put("linkxinfangapp_click", "10064")
                                .build());

                        //下载
                        BitmapDownloadHelper.downloadSinglePic(mUrl, new BitmapDownloadHelper.OnDownloadResultListener() {
                            @Override
                            public void onDownloadBegin() {

                            }

                            @Override
                            public void onDownloadResult(boolean success, String s) {
                                // Only the outcome is shown; the saved file path in s is not used.
                                if (success) {
                                    ToastUtil.toast(ProjectFileShareActivity.this, com.torneza.newlink.R.string.pic_download_success);

                                } else {
                                    ToastUtil.toast(ProjectFileShareActivity.this, com.torneza.newlink.R.string.pic_download_failed);
                                }
                            }
                        });
                        // The sheet closes right after the download starts, so the result toast
                        // can appear after it is gone.
                        dialog.dismiss();
                    }
                });
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (1 != AnalyticsEventsBridge.onViewClick(v, this)) {
                            dialog.dismiss();
                        }
                    }
                });
                // The inflated view becomes the dialog body, anchored to the bottom of the screen.
                dialog.setContentView(view);
                dialog.setGravity(Gravity.BOTTOM);
                dialog.setIsWidthWrap(false);
                dialog.show();
            }
        });
    }

    /**
     * Builds a gallery adapter over the URL list, with this activity as the context and as its
     * three listeners, then shows the page at currIndex. An empty list leaves the browser
     * untouched.
     */
    private void setImageBrowserData(List<String> imgUrls) {
        if (!CollectionUtil.isEmpty(imgUrls)) { // 如果列表非空，则加载大图
            imageBrowser.setPointsVisible(false);
            GalleryAdapter adapter = new GalleryAdapter(this, imgUrls,
                    this, this, this);
            adapter.setScaleAction(mScaleAction);

            imageBrowser.setPagerAdapter(adapter, imgUrls.size());
            imageBrowser.setPagerIndex(currIndex);
            imageBrowser.setOnPageChangeListener(this);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onViewTap(View view, float x, float y) {
    }

    @Override
    public void onPhotoTap(View view, float x, float y) {
    }

    @Override
    public boolean onLongClick(View v) {
        // Returning false leaves the long press unconsumed, so other handlers may still react to
        // it.
        return false;
    }
}
