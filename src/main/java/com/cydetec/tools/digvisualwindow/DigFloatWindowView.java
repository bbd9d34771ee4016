/*
 * Floating overlay content that lists captured records, filters them by type, searches them, opens
 * a record's detail, and can be dragged vertically or resized. The owner must call setParams with
 * the window's layout params and the screen height before any drag, search toggle or resize,
 * because those paths change and reapply mWmParams. Detail views are stacked in mContainer by
 * goToView and popped by goBack, and the app icon acts as a back button while more than one child
 * is present. While attached, the list view is registered as a DataSourceManager observer, so
 * newly added records refresh it.
 */
package com.cydetec.tools.digvisualwindow;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;
import com.cydetec.tools.digvisualwindow.model.DataInfo;

public class DigFloatWindowView extends FrameLayout implements View.OnClickListener, BaseRecyclerViewAdapter.OnItemClickListener<DataInfo> {

    public DigFloatWindowView(@NonNull Context context) {
        this(context, null);
    }

    public DigFloatWindowView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DigFloatWindowView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        this.mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // With a non-null root and attach on, inflate returns this FrameLayout itself, so
        // mContentView and this are the same view for the findViewById and updateViewLayout calls
        // below.
        mContentView = LayoutInflater.from(context).inflate(R.layout.custom_dig_float_window_view_layout, this);
        mInputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        initView();

    }

    private InputMethodManager mInputMethodManager;
    /**
     * True while the window is at half height; changeWindowSize flips it after each resize and the
     * collapse button sets it back.
     */
    private boolean mIsHalfSize = true;
    private WindowManager mWindowManager;
    private View mContentView;
    private Drawable mAppIcon;
    private ImageView mWindowFullScreenIv, mAppIconView;
    /**
     * 窗口的布局参数
     */
    private WindowManager.LayoutParams mWmParams;
    /**
     * Screen height from setParams; half-size mode uses half of it, e.g. 1920 gives a 960-pixel
     * window.
     */
    private int mScreenHeight = 0;
    /**
     * Raw Y of the previous touch event during a title drag, used to turn absolute positions into
     * per-move offsets.
     */
    private float mPreY;
    private ImageView mWindowCleanIv;
    private FrameLayout mContainer;
    private EditText mWindowSearchEt;
    private ImageView mWindowSearchIv;
    private LinearLayout mWindowSelectDigTypeLayout;
    private TextView mWindowAllBurialTypeTv;
    private TextView mWindowNoBurialTypeTv;
    private TextView mWindowDigBurialTypeTv;
    private VisualListUI mVisualListUI;

    private Context mContext;

    /**
     * Selected filter key; starts at DIG and can also hold the combined-list key chosen from the
     * type bar.
     */
    private String mCurrentType = DataSourceManager.DIG;


    private void initView() {
        // The icon is loaded from the application's resources so the title shows the host app's
        // launcher icon.
        mAppIcon = getApplicationResource().getDrawable(getApplicationContext().getApplicationInfo().icon);
        mTitleLayout = mContentView.findViewById(R.id.window_title_layout);
        mBottomToolsLayout = mContentView.findViewById(R.id.window_bottom_tools_layout);

        mTitleLayout.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mPreY = event.getRawY();
                        break;

                    case MotionEvent.ACTION_MOVE:
                        // Moves the window by the raw Y change since the last event, e.g. going
                        // from 300 to 340 adds 40 to mWmParams.y; resetting mPreY after each move
                        // keeps the offsets incremental.
                        int moveY = (int) (event.getRawY() - mPreY);
                        mWmParams.y += moveY;
                        mWindowManager.updateViewLayout(mContentView, mWmParams);
                        mPreY = event.getRawY();
                        break;

                    default:
                        break;
                }
                // Consuming every touch on the title bar keeps the rest of the drag sequence
                // arriving at this listener.
                return true;
            }

        });

        mContainer = mContentView.findViewById(R.id.container);
        mAppIconView = mContentView.findViewById(R.id.call_of_app_icon_iv);
        TextView mCallOfAPPNameTv = mContentView.findViewById(R.id.call_of_app_name_tv);
        ImageView mCloseToSmallIv = mContentView.findViewById(R.id.window_hide_iv);
        mWindowFullScreenIv = mContentView.findViewById(R.id.window_full_screen_iv);
        ImageView mWindowCloseIv = mContentView.findViewById(R.id.window_close_iv);
        mWindowSearchIv = mContentView.findViewById(R.id.window_dig_search_iv);
        mWindowCleanIv = mContentView.findViewById(R.id.window_clean_iv);
        mWindowCleanIv.setOnClickListener(this);
        mWindowSearchEt = mContentView.findViewById(R.id.window_dig_search_et);
        ImageView mWindowSelectDigTypeIv = mContentView.findViewById(R.id.window_select_dig_type_iv);
        mWindowSelectDigTypeLayout = mContentView.findViewById(R.id.window_dig_select_type_layout);
        mWindowAllBurialTypeTv = mContentView.findViewById(R.id.window_all_burial_type_tv);
        mWindowNoBurialTypeTv = mContentView.findViewById(R.id.window_no_burial_type_tv);
        mWindowDigBurialTypeTv = mContentView.findViewById(R.id.window_dig_burial_type_tv);

        mAppIconView.setImageDrawable(mAppIcon);
        String appName = getApplicationContext().getApplicationInfo().loadLabel(getApplicationContext().getPackageManager()).toString();
        mCallOfAPPNameTv.setText(appName);
        mAppIconView.setOnClickListener(this);

        mVisualListUI = mContentView.findViewById(R.id.view_visual_list);
        mVisualListUI.setOnItemClickListener(this);
        // Loads the list and the label colours for the default type before any click can happen.
        highLightSelectType(mCurrentType);

        mCloseToSmallIv.setOnClickListener(this);
        mWindowFullScreenIv.setOnClickListener(this);
        mWindowCloseIv.setOnClickListener(this);
        mWindowSearchIv.setOnClickListener(this);
        mWindowSelectDigTypeIv.setOnClickListener(this);
        mWindowAllBurialTypeTv.setOnClickListener(this);
        mWindowNoBurialTypeTv.setOnClickListener(this);
        mWindowDigBurialTypeTv.setOnClickListener(this);


        mWindowSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit filters the list with the trimmed text, so emptying the field passes
                // an empty query.
                mVisualListUI.search(s.toString().trim());
            }
        });
    }

    private LinearLayout mTitleLayout;
    private LinearLayout mBottomToolsLayout;

    private Context getApplicationContext() {
        return mContext.getApplicationContext();
    }

    private Resources getApplicationResource() {
        return mContext.getApplicationContext().getResources();
    }


    /**
     * 设置窗口主色：标题栏、底部工具栏和类型选择栏的背景色
     */
    public void setWindowMainColor(@ColorInt int coloreRes) {
        // 返回一个颜色的Drawable对象
        GradientDrawable gd_background = (GradientDrawable) mTitleLayout.getBackground();
        // The casts assume the title and bottom bars use GradientDrawable backgrounds from the
        // layout; any other background type throws ClassCastException.
        gd_background.setColor(coloreRes);

        GradientDrawable gd_background_bottom = (GradientDrawable) mBottomToolsLayout.getBackground();
        gd_background_bottom.setColor(coloreRes);

        mWindowSelectDigTypeLayout.setBackgroundColor(coloreRes);
    }

    public void setParams(WindowManager.LayoutParams wmParams, int screenHeight) {
        this.mWmParams = wmParams;
        this.mScreenHeight = screenHeight;
    }

    /**
     * 显示当前显示的视图
     */
    public void goToView(View view) {
        // Hides every existing child, so only the newly added view is visible.
        for (int i = 0; i < mContainer.getChildCount(); i++) {
            mContainer.getChildAt(i).setVisibility(GONE);
        }
        mContainer.addView(view);
        // With more than one child, the app icon is enabled and shows a back arrow, and onClick
        // routes its taps to goBack.
        if (mContainer.getChildCount() > 1) {
            mAppIconView.setEnabled(true);
            mAppIconView.setImageResource(R.drawable.icon_dvw_back);
        }
    }

    /**
     * 返回上一个视图
     */
    public void goBack() {
        // Removes the top view and shows the one beneath; the count check means the root list view
        // is never removed.
        if (mContainer.getChildCount() > 1) {
            mContainer.removeViewAt(mContainer.getChildCount() - 1);
            mContainer.getChildAt(mContainer.getChildCount() - 1).setVisibility(VISIBLE);
        }
        // Back at the root, the icon shows the app icon again and stops accepting clicks.
        if (mContainer.getChildCount() == 1) {
            mAppIconView.setEnabled(false);
            mAppIconView.setImageDrawable(mAppIcon);
        }
    }


    @Override
    public void onClick(View v) {
        // When the analytics bridge returns 1, the click is treated as handled and none of the
        // branches below run.
        if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
            return;
        }
        int id = v.getId();
        if (id == R.id.call_of_app_icon_iv) {
            goBack();
        } else if (id == R.id.window_clean_iv) {
            DataSourceManager.getInstance().clear();
            // clear drops every list from the map, so the list for the current type is fetched
            // again to get a new empty list that later adds will fill.
            mVisualListUI.setData(DataSourceManager.getInstance().getData(mCurrentType));
        } else if (id == R.id.window_hide_iv) {
            // Collapsing resets to the half-size state, so the next full-screen tap expands;
            // DigVisualWindow then switches the floating view.
            mWindowFullScreenIv.setImageResource(R.drawable.icon_dvw_full_screen);
            mIsHalfSize = true;
            DigVisualWindow.getInstance().changeFloatWindowView();
        } else if (id == R.id.window_full_screen_iv) {
            changeWindowSize();
        } else if (id == R.id.window_close_iv) {
            DigVisualWindow.getInstance().remove();
        } else if (id == R.id.window_dig_search_iv) {
            // Hiding search clears the query and makes the window not focusable; showing it drops
            // FLAG_NOT_FOCUSABLE so the field can take keyboard input. The flags are assigned
            // rather than combined, so each branch leaves exactly the flags it lists.
            if (mWindowSearchEt.getVisibility() == VISIBLE) {
                mWindowSearchEt.setText("");
                mWindowSearchEt.setVisibility(GONE);
                this.mWmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            } else {
                mWmParams.flags = WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
                mWindowSearchEt.setVisibility(VISIBLE);
                mWindowSearchEt.requestFocus();
                mWindowSearchEt.setFocusable(true);
                mInputMethodManager.showSoftInput(mWindowSearchEt, 0);
            }
            // Reapplies the params so the new focus flags take effect on the live window.
            mWindowManager.updateViewLayout(this, mWmParams);
        } else if (id == R.id.window_select_dig_type_iv) {
            // The type bar toggles between shown and hidden on each tap of the selector icon.
            if (mWindowSelectDigTypeLayout.getVisibility() == GONE) {
                mWindowSelectDigTypeLayout.setVisibility(VISIBLE);
            } else {
                mWindowSelectDigTypeLayout.setVisibility(GONE);
            }
        } else if (id == R.id.window_all_burial_type_tv) {
            // The combined-list key falls through to the last branch of highLightSelectType, which
            // highlights the all label.
            highLightSelectType(DataSourceManager.All);
            mWindowSelectDigTypeLayout.setVisibility(GONE);
        } else if (id == R.id.window_no_burial_type_tv) {
            highLightSelectType(DataSourceManager.NO_DIG);
            Toast.makeText(mContext, "选择无埋点", Toast.LENGTH_SHORT).show();
            mWindowSelectDigTypeLayout.setVisibility(GONE);
        } else if (id == R.id.window_dig_burial_type_tv) {
            highLightSelectType(DataSourceManager.DIG);
            Toast.makeText(mContext, "Dig无埋点", Toast.LENGTH_SHORT).show();
            mWindowSelectDigTypeLayout.setVisibility(GONE);
        }
    }

    /**
     * Stores the type, shows that type's live list from DataSourceManager, then resets all three
     * labels to white and highlights only the matching one; any key other than DIG or NO_DIG
     * highlights the all label.
     */
    private void highLightSelectType(String dataSourceType) {
        mCurrentType = dataSourceType;
        mVisualListUI.setData(DataSourceManager.getInstance().getData(mCurrentType));
        int highColor = Color.parseColor("#FFC125");
        mWindowAllBurialTypeTv.setTextColor(Color.WHITE);
        mWindowNoBurialTypeTv.setTextColor(Color.WHITE);
        mWindowDigBurialTypeTv.setTextColor(Color.WHITE);

        if (DataSourceManager.DIG.equals(mCurrentType)) {
            mWindowDigBurialTypeTv.setTextColor(highColor);
        } else if (DataSourceManager.NO_DIG.equals(mCurrentType)) {
            mWindowNoBurialTypeTv.setTextColor(highColor);
        } else {
            mWindowAllBurialTypeTv.setTextColor(highColor);
        }

    }

    private void changeWindowSize() {
        // Width is full in both states; only the height changes.
        this.mWmParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // From half size the window grows to full height, otherwise it shrinks to half the screen
        // height; the flag is flipped only after the new size is applied.
        if (this.mIsHalfSize) {
            mWindowFullScreenIv.setImageResource(R.drawable.icon_dvw_half_screen);
            this.mWmParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            mWindowFullScreenIv.setImageResource(R.drawable.icon_dvw_full_screen);
            this.mWmParams.height = this.mScreenHeight / 2;
        }
        this.mWindowManager.updateViewLayout(this, this.mWmParams);
        this.mIsHalfSize = !this.mIsHalfSize;
    }

    @Override
    public void onItemClick(BaseRecyclerViewAdapter adapter, View view, DataInfo data, int position) {
        // Pushes a detail view for the tapped record's original data onto the container stack,
        // where the app icon can pop it.
        VisualDetailUI visualDetailView = new VisualDetailUI(getContext(), data.originData);
        goToView(visualDetailView);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        //监听数据源的变化
        DataSourceManager.getInstance().registerDataObserver(mVisualListUI);
        // Records may have arrived while the view was detached and not observing, so the list is
        // refreshed and scrolled to the newest entry.
        if (mVisualListUI.getAdapter() != null) {
            mVisualListUI.getAdapter().notifyDataSetChanged();
            mVisualListUI.scrollToEnd();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistering before detach stops the singleton manager from calling into, and holding
        // on to, a removed window.
        DataSourceManager.getInstance().unregisterDataObserver(mVisualListUI);
        super.onDetachedFromWindow();
    }
}
