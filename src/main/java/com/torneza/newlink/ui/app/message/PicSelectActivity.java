/*
 * Lets the user pick local photos from a grid and hand them back, in single mode when the intent
 * extra "type" is 1, otherwise with up to 9 picks. GetPhotosTask loads the photos and calls back
 * onPostResult, which fills the grid adapter. selectedImageList holds the picked items in pick
 * order and selectedMap maps each image id to its grid position. Grid clicks, the preview screen's
 * result and sending all read or change these two together. Sending passes the list to
 * backForResult and posts only the first image on the EventBus if it passes the type and size
 * checks.
 */
package com.torneza.newlink.ui.app.message;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.torneza.newlink.R;
import com.torneza.newlink.io.net.GetPhotosTask;
import com.torneza.newlink.model.response.ImageItem;
import com.torneza.newlink.ui.adapter.ImageGridAdapter;
import com.torneza.newlink.ui.base.BaseActivity;
import com.torneza.newlink.ui.itf.OnPostResultListener;
import com.torneza.newlink.utils.MediaFileHelper;
import com.torneza.newlink.utils.ToastUtil;
import com.torneza.newlink.utils.UIUtils;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PicSelectActivity extends BaseActivity implements OnPostResultListener<List<ImageItem>> {
    private Unbinder mUnbinder;
    private static final String TAG = PicSelectActivity.class.getSimpleName();
    private static final int SINGLE_PIC_SELECT = 1;
    private static final int SEND_NUMBER_LIMIT = 9;
    @BindView(R.id.select_layout_preview_tv)
    TextView previewTv;
    @BindView(R.id.select_layout_count_tv)
    TextView countTv;
    @BindView(R.id.select_layout_send_tv)
    TextView sendTv;
    @BindView(R.id.select_layout_img_gv)
    GridView imgGridView;

    private GetPhotosTask photosTask;
    private PauseOnScrollListener pauseOnScrollListener;
    private ImageGridAdapter picGridAdapter;
    private List<ImageItem> selectedImageList = new ArrayList<>();
    private Map<String, Integer> selectedMap = new HashMap<>(); //key:图片id,value:已选图片在gv中的位置

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_picture);
        mUnbinder = ButterKnife.bind(this);
        //初始化adapter
        initAdapter();
        initData();
        initView();
    }

    private void initAdapter() {
        // Universal Image Loader's listener, set to pause loading both while scrolling and while
        // flinging; it is reached through onScrollListener below.
        pauseOnScrollListener = new PauseOnScrollListener(mImageLoader, true, true);
        picGridAdapter = new ImageGridAdapter(this);
        imgGridView.setAdapter(picGridAdapter);
        imgGridView.setOnScrollListener(onScrollListener);
    }

    private void initData() {
        // The progress indicator stays up until onPostResult dismisses it.
        mProgressBar.show();
        photosTask = new GetPhotosTask(this);
        photosTask.execute();
    }

    private void initView() {
        // The intent must carry extras; getInt yields 0 when "type" is absent, which is treated as
        // multi-select.
        if (getIntent().getExtras().getInt("type") == SINGLE_PIC_SELECT) {
            sendTv.setText(UIUtils.getString(R.string.save));
            countTv.setVisibility(View.GONE);
        }
    }

    @Nullable
    @OnClick({R.id.select_layout_back_ll, R.id.select_layout_cancel_ll})
    void onBackAndCancelClick() {
        finish();
        overridePendingTransition(0, 0);
    }

    @OnClick(R.id.select_layout_preview_tv)
    void onPreviewClick() {
        GalleryPreviewIMActivity.navigateToGallery(this, selectedImageList, getIntent().getExtras().getInt("type") == SINGLE_PIC_SELECT ? true : false);
    }

    @OnClick(R.id.select_layout_send_tv)
    void onSendClick() {
        sendSelectImg();
    }

    @OnItemClick(R.id.select_layout_img_gv)
    void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Tapping a picked item unpicks it and removes it from both the list and the map. Tapping
        // an unpicked item goes through dispatchPhotoNum, which may refuse it at the limit. The
        // count and the tapped cell are refreshed either way.
        ImageItem pictureItem = picGridAdapter.getItem(position);
        if (pictureItem.isSelected()) {
            pictureItem.setSelected(false);
            selectedImageList.remove(pictureItem);
            selectedMap.remove(pictureItem.getImageId());
        } else {
            dispatchPhotoNum(pictureItem, position);
        }
        updateSelectedCount();
        picGridAdapter.onSelectedChange(position, view);
    }

    private void dispatchPhotoNum(ImageItem pictureItem, int position) {
        int maxNum;
        if (getIntent().getExtras().getInt("type") == SINGLE_PIC_SELECT) {
            maxNum = SINGLE_PIC_SELECT;
        } else {
            maxNum = SEND_NUMBER_LIMIT;
        }
        // Equality is enough because dispatchPhotoNum is the only place that adds and it stops at
        // maxNum. Example: in multi mode with 9 picked, a tenth tap only shows the limit toast.
        if (selectedImageList.size() == maxNum) {
            if (maxNum == SINGLE_PIC_SELECT) {
                ToastUtil.toast("只能选择一张图片");
            } else {
                ToastUtil.toast(R.string.send_pic_number_limit);
            }
        } else {
            pictureItem.setSelected(true);
            selectedImageList.add(pictureItem);
            selectedMap.put(pictureItem.getImageId(), position);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Bundle data) {
        // A cancelled preview only syncs deselections made there; the SEND result syncs them and
        // then sends straight away.
        switch (resultCode) {
            case RESULT_CANCELED:
                if (data != null) {
                    updateSelectImg(data);
                }
                break;
            case GalleryPreviewIMActivity.SEND:
                if (data != null) {
                    updateSelectImg(data);
                    sendSelectImg();
                }
                break;
        }
    }

    private void sendSelectImg() {
        if (selectedImageList.isEmpty()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", (Serializable) selectedImageList);
        // backForResult gets the whole list before the checks below run, so those checks only
        // decide whether the first image is also posted.
        backForResult(PicSelectActivity.class, bundle, 1);
        if (!MediaFileHelper.isPhotoFileType(selectedImageList.get(0).getImagePath())) {
            ToastUtil.toast("格式不正确");
        } else if (isFileSizeMatch(selectedImageList.get(0).getImagePath())) {
            EventBus.getDefault().post(selectedImageList.get(0));
        } else {
            ToastUtil.toast(R.string.change_portrait_prompt_size);
        }
    }

    private boolean isFileSizeMatch(String filePath) {
        File f = new File(filePath);
        if (f.exists() && f.isFile()) {
            // Bytes are converted to megabytes and must be under 5.0: 4,000,000 bytes is about
            // 3.81 and passes, while 5,242,880 bytes is exactly 5.0 and fails. A missing path or a
            // directory also fails.
            if (f.length() / 1024.0 / 1024.0 < 5.0) {
                return true;
            }
        }
        return false;
    }

    private void updateSelectImg(@NonNull Bundle data) {
        // The preview returns the list it was given. Only entries it marked unselected matter, and
        // each is found through selectedMap by image id. Ids no longer in the map are skipped, and
        // a null list runs the loop zero times.
        ArrayList<ImageItem> selectedImageListOld = (ArrayList<ImageItem>) data.getSerializable("data");
        for (int i = 0; i < (selectedImageListOld != null ? selectedImageListOld.size() : 0); i++) {
            ImageItem item = selectedImageListOld.get(i);
            if (!item.isSelected()) {
                Integer positionInteger = selectedMap.remove(item.getImageId());
                if (positionInteger != null) {
                    int position = positionInteger.intValue();
                    // The grid's own item at the stored position is what gets removed from
                    // selectedImageList and has its flag cleared, to the false value read from the
                    // returned entry.
                    ImageItem picGridItem = picGridAdapter.getItem(position);
                    selectedImageList.remove(picGridItem);
                    picGridAdapter.getItem(position).setSelected(item.isSelected());
                }
            }
        }
        updateSelectedCount();
        // A full refresh is used because any number of cells may have been unpicked.
        picGridAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPostResult(List<ImageItem> result) {
        mProgressBar.dismiss();
        // A null result still dismisses the progress indicator but leaves the grid unfilled.
        if (result != null) {
            picGridAdapter.setDatas(result);
        }
    }

    private void updateSelectedCount() {
        // With nothing picked, send and preview are disabled and the count hidden. Otherwise both
        // are enabled, and the count is shown only in multi mode.
        if (selectedImageList.isEmpty()) {
            countTv.setVisibility(View.GONE);
            sendTv.setEnabled(false);
            previewTv.setEnabled(false);
        } else {
            sendTv.setEnabled(true);
            previewTv.setEnabled(true);
            if (getIntent().getExtras().getInt("type") != SINGLE_PIC_SELECT) {
                countTv.setVisibility(View.VISIBLE);
                countTv.setText(String.valueOf(selectedImageList.size()));
            }
        }
    }


    /**
     * Forwards both scroll callbacks to pauseOnScrollListener so image loading pauses during
     * scrolls.
     */
    private AbsListView.OnScrollListener onScrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            pauseOnScrollListener.onScrollStateChanged(view, scrollState);
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            pauseOnScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A photo load still running when the screen closes is cancelled.
        if (photosTask != null && !photosTask.isCancelled()) {
            photosTask.cancel(true);
        }
        imgGridView.setOnItemClickListener(null);
        imgGridView.setOnScrollListener(null);
        // Unbinding comes last because the grid field is still needed to clear its listeners
        // above.
        mUnbinder.unbind();
    }
}
