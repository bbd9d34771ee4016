/*
 * Shows a user's avatar full screen, grows it out of the thumbnail rectangle the caller passes in,
 * and shrinks it back there before closing. The user can save the shown picture to external
 * storage and, when allowed, pick a new one, upload it, and reload the refreshed profile. A caller
 * starts it through goToAvatorActivity. onCreate reads the extras and binds the views, and the
 * first pre-draw pass runs the enter animation. That pass computes startBounds and scale, which
 * the exit animation reuses. A picked picture arrives as an ImageItem on the EventBus, which
 * starts an upload call chained to a profile call.
 */
package com.torneza.newlink.ui.app.message;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build.VERSION;
import android.os.Build.VERSION_CODES;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.support.v4.view.ViewCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import com.torneza.newlink.R;
import com.torneza.newlink.Service.ServiceGenerator;
import com.torneza.newlink.Service.adapter.LinkCall;
import com.torneza.newlink.Service.callback.LinkCallbackAdapter;
import com.torneza.newlink.io.service.UserApi;
import com.torneza.newlink.model.bean.AgentInfoVo;
import com.torneza.newlink.model.bean.ImMsgAccountVo;
import com.torneza.newlink.model.event.AvatorEvent;
import com.torneza.newlink.model.response.BaseResultDataInfo;
import com.torneza.newlink.model.response.CommonResultVo;
import com.torneza.newlink.model.response.ImageItem;
import com.torneza.newlink.ui.widget.MyAlertDialog;
import com.torneza.newlink.ui.widget.MyProgressBar;
import com.torneza.newlink.utils.ConstantUtil;
import com.torneza.newlink.utils.CropCircleTransformation;
import com.torneza.newlink.utils.CydetecImageLoader;
import com.torneza.newlink.utils.PathUtils;
import com.torneza.newlink.utils.ToastUtil;
import com.torneza.newlink.utils.Tools;
import com.torneza.newlink.utils.UIUtils;
import com.torneza.newlink.view.MyTextView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Response;

public class UserAvatorActivity extends Activity implements View.OnClickListener {

    /**
     * The key holds a Parcelable profile object, either AgentInfoVo or ImMsgAccountVo, not a URL
     * string.
     */
    private static final String URL = "URL";
    private static final String RECT = "RECT";
    private static final String POINT = "POINT";
    /**
     * Length in milliseconds of both the enter and the exit animation.
     */
    private static final long DURATION = 200;
    private ImageView mAvator;
    private MyTextView mSaveText, mChangePicText, mImageNotice;
    private String mImageName;
    /**
     * Holds whichever enter or exit set is running, and each end listener sets it back to null, so
     * runExitAnimator can cancel an enter animation that is still playing.
     */
    private AnimatorSet animatorSet;
    private String mAvatorURL;
    private boolean isSelf;
    private boolean mShowChangeBtn;
    private MyProgressBar mProgressBar;
    LinkCall<BaseResultDataInfo<CommonResultVo>> mEditAvatorCall;
    LinkCall<BaseResultDataInfo<AgentInfoVo>> mUserProfileCall;
    /**
     * If the extra is neither of the two handled types, the URL and the file name stay null.
     */
    private Parcelable mInfoVo;
    /**
     * calculateScale widens this rectangle during the enter animation, so the exit animation
     * returns to the adjusted rectangle rather than the caller's original one.
     */
    private Rect startBounds;
    /**
     * Only runEnterAnimation sets this value, so it stays 0 until that method has run.
     */
    private float scale;

    /**
     * Both overloads write the extras under the same keys that initIntentData and
     * runEnterAnimation read, so a key changed here must be changed there too.
     */
    public static void goToAvatorActivity(Activity startingActivity, Rect startBounds, Point globalOffset, AgentInfoVo mUserinfoVo, boolean isSelf) {
        Intent intent = new Intent(startingActivity, UserAvatorActivity.class);
        intent.putExtra(RECT, startBounds).putExtra(POINT, globalOffset).putExtra(URL, mUserinfoVo).putExtra("type", isSelf);
        startingActivity.startActivity(intent);
    }

    public static void goToAvatorActivity(Activity startingActivity, Rect startBounds, Point globalOffset, ImMsgAccountVo mUserinfoVo, boolean isSelf) {
        Intent intent = new Intent(startingActivity, UserAvatorActivity.class);
        intent.putExtra(RECT, startBounds).putExtra(POINT, globalOffset).putExtra(URL, mUserinfoVo).putExtra("type", isSelf);
        startingActivity.startActivity(intent);
    }

    /**
     * Returns the scale for the start bounds to scale up to the final bounds
     * and modifies the start bounds to match the final bounds's aspect ratio
     */
    public static float calculateScale(Rect startBounds, Rect finalBounds) {
        // Example: start 100x100 and final 400x800 give finalAspect 0.5 and startAspect 1, so the
        // else branch runs. startScale is 100/400 = 0.25 and startHeight is 0.25*800 = 200.
        // deltaHeight is (200-100)/2 = 50, which makes the start rectangle 100x200 and matches the
        // final aspect.
        float startScale;
        final float finalAspect = (float) finalBounds.width() / finalBounds.height();
        final float startAspect = (float) startBounds.width() / startBounds.height();
        // The side that is relatively shorter in the start rectangle is stretched around its
        // centre. The compound assignments on int fields truncate the float result.
        if (finalAspect > startAspect) {
            startScale = (float) startBounds.height() / finalBounds.height();
            final float startWidth = startScale * finalBounds.width();
            final float deltaWidth = (startWidth - startBounds.width()) / 2;
            startBounds.left -= deltaWidth;
            startBounds.right += deltaWidth;
        } else {
            startScale = (float) startBounds.width() / finalBounds.width();
            final float startHeight = startScale * finalBounds.height();
            final float deltaHeight = (startHeight - startBounds.height()) / 2;
            startBounds.top -= deltaHeight;
            startBounds.bottom += deltaHeight;
        }
        return startScale;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_portrait);

        // Extras must be read before initView, because setAvatorFunction inside it uses isSelf,
        // mShowChangeBtn and mAvatorURL.
        initIntentData(getIntent().getExtras());
        initView(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    private void initIntentData(Bundle extras) {
        mShowChangeBtn = true;
        // Unboxing the Object cast throws if the "type" extra is absent. Both launch methods
        // always put it.
        isSelf = (boolean) extras.get("type");
        startBounds = extras.getParcelable(RECT);
        mInfoVo = extras.getParcelable(URL);

        if (mInfoVo instanceof AgentInfoVo) {
            AgentInfoVo vo = (AgentInfoVo) mInfoVo;
            mAvatorURL = vo.avatar;
            // A non-empty remark wins over the name. For example, remark "Ann" gives "Ann.jpg",
            // and an empty remark gives name + ".jpg".
            mImageName = Tools.isEmpty(vo.remark) ? vo.name + ".jpg" : vo.remark + ".jpg";
            // AgentInfoVo decides the change button. ImMsgAccountVo always turns it off.
            mShowChangeBtn = vo.isModifyAvatar;
        } else if (mInfoVo instanceof ImMsgAccountVo) {
            ImMsgAccountVo vo = (ImMsgAccountVo) mInfoVo;
            mAvatorURL = vo.avatar;
            mImageName = Tools.isEmpty(vo.remark) ? vo.name + ".jpg" : vo.remark + ".jpg";
            mShowChangeBtn = false;
        }
    }

    private void initView(Bundle savedInstanceState) {
        mAvator = (ImageView) findViewById(R.id.hero_layout_square_iv);
        mChangePicText = (MyTextView) findViewById(R.id.tv_change_portrait);
        mChangePicText.setOnClickListener(this);
        mSaveText = (MyTextView) findViewById(R.id.btn_save);
        mSaveText.setOnClickListener(this);
        mImageNotice = (MyTextView) findViewById(R.id.tv_image_style_notice);
        findViewById(R.id.rl_content).setOnClickListener(this);

        mProgressBar = new MyProgressBar(this);

        // On recreation from saved state the enter animation is skipped, so scale keeps its
        // default of 0 for any later exit animation.
        if (savedInstanceState == null) {
            mAvator.getViewTreeObserver().addOnPreDrawListener(
                    new ViewTreeObserver.OnPreDrawListener() {

                        @Override
                        public boolean onPreDraw() {
                            // Removing the listener makes the animation start only once. It runs
                            // at pre-draw because layout is done by then, so the view's final
                            // on-screen bounds are known.
                            mAvator.getViewTreeObserver().removeOnPreDrawListener(this);
                            runEnterAnimation(getIntent().getExtras());
                            return true;
                        }
                    });
        }
        setAvatorFunction(isSelf, mShowChangeBtn);
    }

    private void setAvatorFunction(boolean isSelf, boolean isShowChangePicText) {
        // The change button and its notice stay visible only when the avatar is the user's own and
        // the profile allows changing it.
        if (!isSelf || !isShowChangePicText) {
            mChangePicText.setVisibility(View.GONE);
            mImageNotice.setVisibility(View.GONE);
        }

        // With no avatar URL there is nothing to save, so the save button is hidden.
        if (Tools.isEmpty(mAvatorURL)) {
            mSaveText.setVisibility(View.GONE);
        }
    }

    @TargetApi(VERSION_CODES.ICE_CREAM_SANDWICH)
    protected void runExitAnimator() {
        // Cancelling first stops a still-running enter set from fighting the exit set over the
        // same properties.
        if (animatorSet != null) {
            animatorSet.cancel();
        }

        mAvator.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        animatorSet = new AnimatorSet();
        // The view's pivot is still 0,0 from runEnterAnimation, so scaling by the entry scale at
        // startBounds' left and top lands the image back on the thumbnail.
        animatorSet
                .play(ObjectAnimator.ofFloat(mAvator, View.X, startBounds.left))
                .with(ObjectAnimator.ofFloat(mAvator, View.Y, startBounds.top))
                .with(ObjectAnimator.ofFloat(mAvator, View.SCALE_X, scale))
                .with(ObjectAnimator.ofFloat(mAvator, View.SCALE_Y, scale));

        animatorSet.setDuration(DURATION);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animatorSet = null;
                mAvator.setLayerType(View.LAYER_TYPE_NONE, null);
                // finish is called only after the shrink completes. The finish override then turns
                // off the window transition, so the shrinking view is the only visible exit
                // effect.
                finish();
            }
        });
        animatorSet.start();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first down event of a back press starts the exit animation, and key repeats are
        // ignored.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && (event.getRepeatCount() == 0)) {
            runExitAnimator();
        }
        return false;
    }

    private void runEnterAnimation(Bundle bundle) {
        final Point globalOffset = bundle.getParcelable(POINT);
        final Rect finalBounds = new Rect();
        mAvator.getGlobalVisibleRect(finalBounds);
        // Subtracting the caller-supplied offset puts the final rectangle in the same coordinate
        // space as startBounds.
        finalBounds.offset(-globalOffset.x, -globalOffset.y);
        // This call also changes startBounds in place to match the final aspect ratio.
        scale = calculateScale(startBounds, finalBounds);

        if (VERSION.SDK_INT >= VERSION_CODES.HONEYCOMB) {
            mAvator.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
        // A top-left pivot makes the scaled view's left and top edges sit exactly at the animated
        // X and Y values.
        ViewCompat.setPivotX(mAvator, 0);
        ViewCompat.setPivotY(mAvator, 0);

        if (VERSION.SDK_INT >= VERSION_CODES.HONEYCOMB) {
            animatorSet = new AnimatorSet();
            if (VERSION.SDK_INT >= VERSION_CODES.ICE_CREAM_SANDWICH) {
                // X and Y move from the adjusted start rectangle to the final one while the scale
                // grows to 1, the view's laid-out size.
                animatorSet
                        .play(
                                ObjectAnimator.ofFloat(mAvator, View.X, startBounds.left,
                                        finalBounds.left))
                        .with(
                                ObjectAnimator.ofFloat(mAvator, View.Y, startBounds.top,
                                        finalBounds.top))
                        .with(
                                ObjectAnimator.ofFloat(mAvator, View.SCALE_X, scale,
                                        1))
                        .with(
                                ObjectAnimator.ofFloat(mAvator, View.SCALE_Y, scale,
                                        1));

                animatorSet.setDuration(DURATION);
                animatorSet
                        .setInterpolator(new AccelerateDecelerateInterpolator());
                animatorSet.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (VERSION.SDK_INT >= VERSION_CODES.HONEYCOMB) {

                            mAvator.setLayerType(View.LAYER_TYPE_NONE, null);
                            animatorSet = null;
                        }
                    }
                });
                animatorSet.start();
            }
        }
        // The image load runs on every SDK level, even when no animation was built, and fit()
        // waits until the view has been measured.
        CydetecImageLoader.getInstance(this).load(CydetecImageLoader.checkAndHandleUrl(mAvatorURL))
                .placeholder(UserProfileDetailActivity.mDefaultAvator)
                .error(UserProfileDetailActivity.mDefaultAvator)
                .centerCrop().fit().into(mAvator);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_change_portrait:
                // The chosen picture is handled in setPortraitEvent, which this class receives as
                // an ImageItem event.
                Intent intent = new Intent().setClass(this, PicSelectActivity.class);
                intent.putExtra("type", 1);
                startActivityForResult(intent, ConstantUtil.SELECT_PICS);
                break;
            case R.id.rl_content:
                runExitAnimator();
                break;
            case R.id.btn_save:
                new MyAlertDialog(this).setIcon(R.drawable.icon_alert_prompt).setMessage("是否保存头像到本地").setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Saves the bitmap currently shown in the view, so it is whatever the
                        // loader has displayed at that moment.
                        if (!Tools.isEmpty(mAvatorURL)) {
                            BitmapDrawable temp = (BitmapDrawable) mAvator.getDrawable();
                            saveBitmap(temp.getBitmap());
                        }
                    }
                }).setNegativeButton(R.string.cancel, null).show();
                break;
            default:
                break;
        }
    }

    public void saveBitmap(Bitmap bm) {
        // mkdir creates only this last folder level under the external storage root.
        File appDir = new File(Environment.getExternalStorageDirectory(), UIUtils.getString(R.string.app_name));
        if (!appDir.exists())
            appDir.mkdir();
        File file = new File(appDir, mImageName);
        try {
            // mImageName comes from the remark or name, so a value like "../a.jpg" resolves
            // outside appDir, fails this prefix test, and only shows the failure toast. The
            // appended separator also stops a sibling folder whose name starts with the app name
            // from passing.
            if (!file.getCanonicalPath().startsWith(appDir.getCanonicalPath() + File.separator)) {
                ToastUtil.toast(R.string.save_image_fail);
                return;
            }
            FileOutputStream out = new FileOutputStream(file);
            // Quality 100 is the highest JPEG setting, and an existing file with the same name is
            // overwritten.
            bm.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            // The saved path is handed to PathUtils.scanPhotos after writing.
            PathUtils.scanPhotos(file.getAbsolutePath(), this);
            ToastUtil.toast(R.string.save_image_success);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.toast(R.string.save_image_fail);
        }
    }

    /**
     * Runs two calls in order: the upload, then, only if it succeeds, a profile fetch for the new
     * avatar URL. The progress bar shows before the upload, and each branch below dismisses it.
     * The cast requires mInfoVo to be an AgentInfoVo.
     */
    private void initmEditAvatorCall(ImageItem imageItem) {
        mProgressBar.show();
        UserApi service = ServiceGenerator.createService(UserApi.class);
        mEditAvatorCall = service.setAvatar(getRequestBodyParams(imageItem));
        mUserProfileCall = service.getDetail(((AgentInfoVo) mInfoVo).id);
        mEditAvatorCall.enqueue(new LinkCallbackAdapter<BaseResultDataInfo<CommonResultVo>>() {
            @Override
            public void onResponse(BaseResultDataInfo<CommonResultVo> entity, Response<?> response, Throwable throwable) {
                super.onResponse(entity, response, throwable);
                // errno 0 marks a successful upload. Any other result, or a null entity, only
                // dismisses the progress bar.
                if (entity != null && entity.errno == 0) {
                    mUserProfileCall.enqueue(new LinkCallbackAdapter<BaseResultDataInfo<AgentInfoVo>>() {
                        @Override
                        public void onResponse(BaseResultDataInfo<AgentInfoVo> entity, Response<?> response, Throwable throwable) {
                            super.onResponse(entity, response, throwable);
                            mProgressBar.dismiss();
                            if (Tools.isResponseSuc(entity)) {
                                // Unlike the first load, the refreshed avatar is drawn with a
                                // circular crop.
                                CydetecImageLoader.getInstance(UserAvatorActivity.this).load(CydetecImageLoader.checkAndHandleUrl(entity.data.avatar))
                                        .placeholder(UserProfileDetailActivity.mDefaultAvator)
                                        .error(UserProfileDetailActivity.mDefaultAvator)
                                        .transform(new CropCircleTransformation())
                                        .centerCrop().fit().into(mAvator);

                                // Other EventBus subscribers receive the new avatar URL.
                                EventBus.getDefault().post(new AvatorEvent(entity.data.avatar));
                                ToastUtil.toast(R.string.change_avator_success);
                            }
                        }
                    });
                } else {
                    mProgressBar.dismiss();
                }
            }
        });
    }

    private Map<String, RequestBody> getRequestBodyParams(ImageItem item) {
        File image = new File(item.getImagePath());
        final RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"),
                image);
        Map<String, RequestBody> params = new HashMap();
        // When used as a multipart part name, the embedded quotes close the field name "file" and
        // add a filename, which sets the upload's Content-Disposition filename.
        params.put("file\"; filename=\"avator.jpeg\"", requestBody);
        return params;
    }

    /**
     * The main-thread mode is needed because the handler shows the progress bar and later updates
     * views.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void setPortraitEvent(ImageItem event) {
        if (event != null) {
            initmEditAvatorCall(event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the upload stops its callback, and so the chained profile call, from starting
        // after the activity is gone.
        if (mEditAvatorCall != null) {
            mEditAvatorCall.cancel();
        }
        // Unregistering pairs with the register call in onCreate, so no ImageItem events reach a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
