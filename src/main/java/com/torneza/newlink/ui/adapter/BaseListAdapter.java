/*
 * Holds one list of rows, plus a Context, a LayoutInflater and the application's ImageLoader and
 * display options for subclasses to use. A null list counts as empty: getCount returns 0, getItem
 * returns null, and add, addAll and clear do nothing. setDatas swaps in the caller's list and
 * refreshes the view. add, addAll and clear change the list without calling notifyDataSetChanged,
 * so callers must call it afterwards. Subclasses supply getView and may use the divider helpers.
 */
package com.torneza.newlink.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.torneza.newlink.MyApplication;
import com.torneza.newlink.utils.DensityUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/*************************************************************
 * 基本数据
 ************************************************************/
public abstract class BaseListAdapter<D> extends BaseDataAdapter<D> {
    protected Context context;

    protected DisplayImageOptions options;
    protected ImageLoader imageLoader;

    protected LayoutInflater mInflater;

    /**
     * Held by add, addAll and clear around their list changes.
     */
    private final Object mLock = new Object();

    /**
     * Starts as an empty ArrayList, so a new adapter is not isEmpty(); setDatas(null) can later
     * make it null.
     */
    private List<D> mInfos = new ArrayList<>();

    public BaseListAdapter(Context context) {
        super();
        this.mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.imageLoader = MyApplication.getInstance().imageLoader;
        this.options = MyApplication.getInstance().imageOptions;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public int getCount() {
        // Example: a null list gives 0, an empty list 0, a three-item list 3.
        return isEmpty() ? 0 : mInfos.size();
    }

    @Override
    public D getItem(int position) {

        // Returns null only for a null list; an out-of-range position on a non-null list throws
        // IndexOutOfBoundsException.
        return isEmpty() ? null : mInfos.get(position);

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setDatas(@Nullable List<D> infos) {
        // Keeps the caller's list reference rather than a copy, so later add or clear calls also
        // change the caller's list.
        mInfos = infos;

        this.notifyDataSetChanged();
    }

    public List<D> getDatas() {
        return mInfos;
    }

    @Override
    public boolean isEmpty() {
        // Overrides BaseAdapter.isEmpty to be true only for a null list; an empty but non-null
        // list is not empty here.
        return mInfos == null;
    }


    public void add(D t) {
        synchronized (mLock) {
            if (!isEmpty()) {
                // With a null list the item is dropped without notice.
                mInfos.add(t);
            }
        }
    }

    public void addAll(List<D> list) {
        synchronized (mLock) {
            if (!isEmpty() && list != null) {
                mInfos.addAll(list);
            }
        }
    }


    public void clear() {
        // The null check runs outside the lock, and the clear runs inside it.
        if (!isEmpty()) {
            synchronized (mLock) {
                mInfos.clear();
            }
        }
    }


    /**
     * 比如列表最后一项会有一道线，是多余的分割线，隐藏此分割线
     *
     * @param position       显示分割线的下标
     * @param lastDividerTop 分割线
     */
    public void hideLastPositionView(int position, View lastDividerTop) {
        // Example: with 5 rows, position 4 hides the divider and positions 0 to 3 show it.
        lastDividerTop.setVisibility(position == getCount() - 1 ? View.GONE : View.VISIBLE);
    }

    public void lastPositionDividerFull(int position, View lastDividerTop, int margin) {
        // Divider is 0.6dp high and full width; only its left margin varies.
        LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        DensityUtil.dip2px(context, 0.6f));

        // Last row gets a zero left margin and every other row the given one, e.g. margin 30
        // insets the divider 30px from the left.
        if ( position == getCount() - 1){
            params.setMargins(0, 0, 0, 0);
        } else {
            params.setMargins(margin, 0, 0, 0);
        }
        lastDividerTop.setLayoutParams(params);

    }

    protected static <T extends View> T findViewById(View view, int id) {
        // Unchecked cast to the caller's expected view type; a mismatch shows up as a
        // ClassCastException where the result is assigned.
        return (T) view.findViewById(id);
    }

    @Override
    public abstract View getView(int position, View convertView, ViewGroup parent);
}
