/*
 * Lets the user pick pictures from a grid and download the chosen ones. The bean list arrives in
 * the launch bundle, gets a size suffix on each image path, and is handed to NewHouseTypeAdapter,
 * whose toggles set the beans' selected flags. As the adapter's listener, this activity recounts
 * on each toggle and opens a preview on each cover tap. The preview either sends back a list,
 * which replaces the current one, or asks this screen to finish too. Save passes the selected
 * paths to BitmapDownloadHelper and closes with RESULT_OK.
 */
package com.torneza.newlink.ui.app.houses;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torneza.newlink.libcore.base.BaseActivity;
import com.torneza.newlink.libcore.util.IntentUtil;
import com.torneza.newlink.model.bean.NewHouseFrameBean;
import com.torneza.newlink.utils.bitmap.BitmapDownloadHelper;
import com.torneza.plugin.newlink.R;
import com.cydetec.common.ui.utils.ToastUtil;
import com.cydetec.common.ui.view.CommonTextView;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NewHouseTypePicDownloadActivity extends BaseActivity implements OnSelectPicListener {

    @BindView(R.id.btn_back)
    LinearLayout mBtnBack;
    @BindView(R.id.gd_download)
    GridView mGdDownload;

    @BindView(R.id.tv_bar_right)
    CommonTextView mBtnSave;

    private List<NewHouseFrameBean> listBeans;
    private NewHouseTypeAdapter adapter;
    
    /**
     * DOWNLOAD_DISPLAY is the string NewHouseTypeAdapter compares its status with to hide the
     * select icon.
     */
    public static final String DOWNLOAD_EDIT = "downloadEdit";
    public static final String DOWNLOAD_DISPLAY = "downloadDisplay";

    public static final String STATUS_KEY="statusKey";
    public static final String VIEW_INDEX = "viewIndex";
    /**
     * A preview result of RESULT_FRAME_SELECT makes this screen finish as well.
     */
    public static final int REQUEST_FRAME_SELECT = 300;
    public static final int RESULT_FRAME_SELECT = 301;

    private String status=DOWNLOAD_EDIT;
    
    @Override
    protected void initIntentData(Bundle bundle) {
        super.initIntentData(bundle);
        // The bundle must hold a bean list under "data"; the loop dereferences it, so a missing
        // entry throws here.
        listBeans = (List<NewHouseFrameBean>) bundle.getSerializable("data");
        for (NewHouseFrameBean bean : listBeans) {
            if (!StringUtil.isEmpty(bean.images)) {
                // Null or empty paths stay as they are. The adapter adds this suffix only when it
                // is absent, so paths are not suffixed twice.
                bean.images = bean.images + ".800x.jpg";
            }
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.torneza.newlink.R.layout.activity_newhouse_type_download);
        ButterKnife.bind(this);
        setTitle(com.torneza.newlink.R.string.album_house_type_select);
        mBtnSave.setVisibility(View.VISIBLE);
        // The label starts at a count of 0 and is reformatted after each toggle and each preview
        // return.
        mBtnSave.setText(getResources().getString(com.torneza.newlink.R.string.album_select_save,0));
        mBtnSave.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (1 != AnalyticsEventsBridge.onViewClick(v, this)) {
					int count = countselectFramePic(listBeans);
					// With nothing selected, only a toast shows and the screen stays open.
					// Example: with the first and third of three beans selected, two paths are
					// downloaded in list order.
					if (count != 0) {
						BitmapDownloadHelper.downloadPic(getPicUrlList(listBeans));
						setResult(RESULT_OK);
						NewHouseTypePicDownloadActivity.this.finish();
					}else {
						ToastUtil.toast(NewHouseTypePicDownloadActivity.this, com.torneza.newlink.R.string.album_zero_toast);
					}
				}
			}
		});
        
        adapter = new NewHouseTypeAdapter(this, this);
        adapter.setDatas(listBeans);
        mGdDownload.setAdapter(adapter);
    }

    @Override
    public void onPicSelect(int from, int index) {
        if (from == NewHouseTypeAdapter.FROM_SELECT) {
            mBtnSave.setText(getResources().getString(com.torneza.newlink.R.string.album_select_save, countselectFramePic(listBeans)));

        } else if (from == NewHouseTypeAdapter.FROM_SHOW) {// 预览大图
            Bundle bundle = new Bundle();
            bundle.putInt(VIEW_INDEX, index);
            // The whole list and the tapped index go to the preview, which may change the
            // selection and send the list back.
            bundle.putSerializable("data", (Serializable) listBeans);
            IntentUtil.goToOthersForResult(NewHouseTypePicDownloadActivity.this, NewHouseFrameSelectActivity.class, bundle, REQUEST_FRAME_SELECT);
        }
    }
    private int countselectFramePic(List<NewHouseFrameBean> list) {
		int count = 0;
		for (NewHouseFrameBean selectedPic : list) {
			if (selectedPic.selected) {
				count++;
			}
		}
		return count;
	}

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_FRAME_SELECT) {
            if (resultCode == RESULT_OK) {
                // The returned list replaces the adapter's data, and then the grid and the count
                // label are refreshed from it.
                listBeans = (List<NewHouseFrameBean>) data.getSerializableExtra("data");
                adapter.setDatas(listBeans);
                adapter.notifyDataSetChanged();
                mBtnSave.setText(getResources().getString(com.torneza.newlink.R.string.album_select_save, countselectFramePic(listBeans)));
            }else if(resultCode == RESULT_FRAME_SELECT){
            		// Passes RESULT_OK on to this screen's own caller, as Save does.
            		setResult(RESULT_OK);
                NewHouseTypePicDownloadActivity.this.finish();
            }
        } 
    }
    
    private List<String> getPicUrlList(List<NewHouseFrameBean> albums){
        List<String> list=new ArrayList<String>();
        for (NewHouseFrameBean newHouseFrameBean : albums) {
            if(newHouseFrameBean.selected){
                list.add(newHouseFrameBean.images);
            }
        }
        return list;
    }

}
