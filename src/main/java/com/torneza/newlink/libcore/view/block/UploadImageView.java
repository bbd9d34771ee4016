/*
 * A picture slot for choosing and uploading one image. An integer state, applied by setState,
 * controls a delete button, a progress overlay and a re-upload caption. init inflates the layout,
 * binds the views, wires both click listeners and starts in STATE_ADD. While bytes are sent,
 * setUploadProgress shrinks the overlay, and showImage fills the slot from a file or a URL. Delete
 * taps and image taps, with the current state, go to one host-set UploadImageListener, which
 * decides what each tap means and calls setState.
 */
package com.torneza.newlink.libcore.view.block;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torneza.newlink.libcore.config.Entry;
import com.torneza.newlink.libcore.util.CydetecImageLoader;
import com.torneza.plugin.newlink.R;
import com.cydetec.common.ui.utils.UIUtil;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.io.File;

public class UploadImageView extends FrameLayout {

    @BindView(R.id.iv_upload)
    ImageView ivUpload;
    @BindView(R.id.btn_delete)
    ImageView btnDelete;
    @BindView(R.id.fl_progress)
    FrameLayout flProgress;
    @BindView(R.id.tv_re_upload)
    TextView tvReupload;
    /**
     * Values accepted by setState; any other value is stored but changes no view.
     */
    public static final int STATE_ADD = 0;
    public static final int STATE_PREPER_UPLOAD = 1;
    public static final int STATE_UPLOADING = 2;
    public static final int STATE_UPLOAD_SUCCESS = 3;
    public static final int STATE_UPLOAD_FAILED = 4;
    public static final int STATE_VIEW = 5;
    private static final int MIN_PROGRESS_CHANGE_PERCENT = 2;  //progress不足2%不更新

    private int state;

    /**
     * Host activity, used for inflation and image loading; init refuses any other context type.
     */
    private Activity activity;

    public UploadImageView(Context context) {
        super(context);
        init(context);
    }

    public UploadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public UploadImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Every constructor runs this, so creating the view from a non-Activity context such as the
     * application context throws IllegalArgumentException. The views must be bound before the
     * listeners are set and before setState(STATE_ADD), which touches all of them.
     */
    void init(Context context) {
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        } else {
            throw new IllegalArgumentException("the init context must be an activity");
        }
        View view = LayoutInflater.from(activity)
                .inflate(com.torneza.newlink.libcore.R.layout.view_upload_image, this, true);
        ButterKnife.bind(this, view);
        btnDelete.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // A tap reaches the listener only when the analytics bridge returns something
                // other than 1 and a listener is set; the URL argument from this button is always
                // null.
                if (1 != AnalyticsEventsBridge.onViewClick(v, this) && mUploadImageListener != null) {
                    mUploadImageListener.delImage(UploadImageView.this, null);
                }
            }
        });
        ivUpload.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (1 != AnalyticsEventsBridge.onViewClick(v, this) && mUploadImageListener != null) {
                    mUploadImageListener.onImageClick(UploadImageView.this, state);
                }
            }
        });
        setState(STATE_ADD);
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
        int height = 0;
        switch (state) {
            // Resets the slot to the add icon, replacing any image loaded by showImage.
            case STATE_ADD:
                ivUpload.setImageResource(com.torneza.newlink.libcore.R.drawable.icon_add_photo);
                btnDelete.setVisibility(View.GONE);
                flProgress.setVisibility(View.GONE);
                break;
            case STATE_PREPER_UPLOAD:
                btnDelete.setVisibility(View.VISIBLE);
                flProgress.setVisibility(View.VISIBLE);
                // The overlay is sized to cover the whole image; before the first layout getHeight
                // is 0, so the sizing is posted to run after ivUpload has been measured.
                height = ivUpload.getHeight();
                if (height != 0) {
                    flProgress.getLayoutParams().height = height;
                    flProgress.requestLayout();
                } else {
                    ivUpload.post(new Runnable() {
                        @Override
                        public void run() {
                            flProgress.getLayoutParams().height = ivUpload.getHeight();
                            flProgress.requestLayout();
                        }
                    });
                }
                tvReupload.setText("");
                break;
            // Only the delete button changes; the overlay keeps the visibility and height left by
            // the previous state, which setUploadProgress then shrinks.
            case STATE_UPLOADING:
                btnDelete.setVisibility(View.GONE);
                break;
            case STATE_UPLOAD_SUCCESS:
                btnDelete.setVisibility(View.VISIBLE);
                flProgress.setVisibility(View.GONE);
                break;
            case STATE_UPLOAD_FAILED:
                btnDelete.setVisibility(View.VISIBLE);
                flProgress.setVisibility(View.VISIBLE);
                height = ivUpload.getHeight();
                if (height != 0) {
                    flProgress.getLayoutParams().height = height;
                    flProgress.requestLayout();
                } else {
                    ivUpload.post(new Runnable() {
                        @Override
                        public void run() {
                            flProgress.getLayoutParams().height = ivUpload.getHeight();
                            flProgress.requestLayout();
                        }
                    });
                }

                // Same overlay sizing as the prepare state, plus a caption prompting a retry;
                // entering the prepare state clears this caption again.
                tvReupload.setText(UIUtil.getString(Entry.getContext(),
                        com.torneza.newlink.libcore.R.string.str_reupload));
                break;
            case STATE_VIEW:
                btnDelete.setVisibility(View.GONE);
                flProgress.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Shrinks the overlay toward zero height as current approaches total; calls with done set to
     * true change nothing. Example: view height 200, current 50, total 100 gives percent 0.5 and
     * newHeight 100.
     */
    public void setUploadProgress(long current, long total, boolean done) {
        ViewGroup.LayoutParams params = flProgress.getLayoutParams();
        if (!done) {
            flProgress.setVisibility(View.VISIBLE);
            int height = getHeight();
            // Before the view is laid out there is no height to scale, so the overlay is shown but
            // left at its current size.
            if (height == 0) {
                return;
            }
            float percent = 1.0f - (float) current / (float) total;
            int newHeight = (int) (height * percent);
            // Updates only when the overlay would shrink by more than 2% of the view height, which
            // is 4 pixels at height 200, so small steps and any growth are ignored.
            if (params.height - newHeight > (float) height * MIN_PROGRESS_CHANGE_PERCENT / 100) {
                params.height = newHeight;
                flProgress.requestLayout();
            }
        }
    }


    /**
     * Loads center-cropped into the image slot, passing the same default drawable for both
     * drawable arguments.
     */
    public void showImage(File file) {
        CydetecImageLoader.loadCenterCrop(
                activity,
                file,
                com.torneza.newlink.libcore.R.drawable.img_defult,
                com.torneza.newlink.libcore.R.drawable.img_defult,
                ivUpload);
    }

    /**
     * URL variant of the file loader above, with the same cropping and default drawables.
     */
    public void showImage(String url) {
        CydetecImageLoader.loadCenterCrop(
                activity,
                url,
                com.torneza.newlink.libcore.R.drawable.img_defult,
                com.torneza.newlink.libcore.R.drawable.img_defult,
                ivUpload);
    }

    public void setUploadImageListener(UploadImageListener uploadImageListener) {
        mUploadImageListener = uploadImageListener;
    }

    private UploadImageListener mUploadImageListener;

    public interface UploadImageListener {

        public void delImage(UploadImageView uploadImageView, String url);

        public void onImageClick(UploadImageView uploadImageView, int state);
    }
}
