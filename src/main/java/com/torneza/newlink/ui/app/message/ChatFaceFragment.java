/*
 * Sticker panel for a chat screen: it reads a JSON sticker list from the app's files directory,
 * cuts it into pages of columnCount times two stickers, and shows each page as a grid RecyclerView
 * inside a ViewPager with a row of dots marking the current page. onCreateView runs initFace, then
 * calPageCount, then initRecycler, initViewPager and initPoint, which all share one page count and
 * must agree on it. The pager listener reads the points array that initPoint fills after the
 * listener is attached, so points exist before any page change. Tapping a sticker hands a
 * ChatStickerBean to the hosting ChatActivity's sendSticker.
 */
package com.torneza.newlink.ui.app.message;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.torneza.newlink.R;
import com.torneza.newlink.model.bean.ChatStickerBean;
import com.torneza.newlink.model.bean.StickerMangaeBean;
import com.torneza.newlink.utils.CydetecImageLoader;
import com.torneza.newlink.utils.ToastUtil;
import com.torneza.newlink.view.FullyGridLayoutManager;
import com.torneza.newlink.view.MyTextView;
import com.torneza.newlink.view.PageViewPointView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

public class ChatFaceFragment extends Fragment {
    /**
     * Despite the name this is the JSON file name; initFace joins it to the CydetecSticker
     * directory.
     */
    public static final String FACE_DIR = "gifManager.json";
    /**
     * Grid column count, which also sets the page size at two rows: 4 columns give 8 stickers per
     * page.
     */
    int columnCount = 4;
    @BindView(R.id.vp_face) ViewPager facePager;
    @BindView(R.id.ll_points) LinearLayout pointsView;

    /**
     * Full sticker list; each page adapter holds a subList view over a slice of it.
     */
    List<StickerMangaeBean> faceVoList;
    /**
     * One adapter per page, and index i here matches pager position i.
     */
    List<FaceAdapter> faceAdapterList;
    /**
     * One dot per page, filled by initPoint and toggled by the pager listener.
     */
    PageViewPointView[] points;
    PagerAdapter pagerAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.view_chat_bottom_face, container, false);
        ButterKnife.bind(this, view);

        faceVoList = initFace();
        // A null result from a failed read becomes an empty list, so the rest of setup still
        // builds a single empty page.
        if (faceVoList == null) {
            ToastUtil.toast("未加载表情数据");
            faceVoList = new ArrayList<>();
        }

        // Computed once and passed to all three init steps so adapters, pages and dots line up.
        int pageCount = calPageCount(faceVoList);
        initRecycler(pageCount);
        initViewPager(pageCount);
        initPoint(pageCount);

        return view;
    }

    /**
     * Reads CydetecSticker/gifManager.json under the app files dir and fills in each sticker's
     * local image paths. Returns null if reading fails.
     */
    private List<StickerMangaeBean> initFace() {
        List<StickerMangaeBean> gifList = null;
        String path = getActivity().getFilesDir() + "/CydetecSticker";
        try {
            FileReader mFileReader = new FileReader(path + "/" + FACE_DIR);
            BufferedReader mBufferedReader = new BufferedReader(mFileReader);
            StringBuffer mReadBuffer = new StringBuffer();
            String mTextLine = mBufferedReader.readLine();
            while (mTextLine != null) {
                mReadBuffer.append(mTextLine);
                mTextLine = mBufferedReader.readLine();
            }
            Gson gson = new Gson();
            JsonReader reader = new JsonReader(new StringReader(mReadBuffer.toString()));
            // Lenient mode lets Gson accept relaxed JSON syntax in the sticker file.
            reader.setLenient(true);
            gifList = gson.fromJson(reader, new TypeToken<List<StickerMangaeBean>>() {}.getType());
            // Gson may return null, so the loop condition guards against it before calling size.
            for (int i = 0; gifList != null && i < gifList.size(); i++) {
                StickerMangaeBean faceBean = gifList.get(i);
                // The paths are built from the id. For example, id 12 gives
                // .../CydetecSticker/12.png and .../CydetecSticker/12.gif next to the JSON file.
                faceBean.pngPath = path + "/" + faceBean.id + ".png";
                faceBean.gifPath = path + "/" + faceBean.id + ".gif";
            }
        } catch (IOException e) {
            // Only IOException is caught; gifList then stays null when opening or reading fails,
            // which onCreateView replaces with an empty list.
            e.printStackTrace();
        }
        return gifList;
    }

    /**
     * Builds one FaceAdapter per page over that page's slice, in page order.
     */
    private void initRecycler(int pageCount) {
        faceAdapterList = new ArrayList<>();
        for (int i = 0; i < pageCount; i++) {
            FaceAdapter faceAdapter = new FaceAdapter(getActivity(),
                    getSubFaceVoList(i));
            faceAdapterList.add(faceAdapter);
        }
    }

    private void initViewPager(final int pageCount) {
        pagerAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return pageCount;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as the key object, so identity
                // comparison matches a page to its view.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A new RecyclerView is built each time a page is instantiated, but it reuses the
                // page's long-lived adapter from faceAdapterList.
                return getView(container, position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                View view = (View) object;
                // Removes the page view; its adapter stays in faceAdapterList for the next time
                // the page is created.
                container.removeView(view);
            }

            private View getView(ViewGroup container, int position) {

                RecyclerView recyclerFace = new RecyclerView(getActivity());

                recyclerFace.setLayoutManager(new FullyGridLayoutManager(getActivity(),
                        columnCount));
                recyclerFace.setHasFixedSize(true);
                recyclerFace.setAdapter(faceAdapterList.get(position));
                faceAdapterList.get(position).notifyDataSetChanged();
                container.addView(recyclerFace, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return recyclerFace;
            }
        };
        facePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {
                // With a single page there is nothing to switch; the lone dot keeps its initial
                // selected state.
                if (pageCount > 1) {
                    // Selects only the dot at the new position and clears the rest; this relies on
                    // points having exactly pageCount entries.
                    for (int i = 0; i < pageCount; i++) {
                        if (i == position) {
                            points[i].setSelected(true);
                        } else {
                            points[i].setSelected(false);
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {}
        });
        facePager.setAdapter(pagerAdapter);
    }

    private void initPoint(int pageCount) {
        // One dot per page; the first starts selected to match the pager's starting page 0.
        points = new PageViewPointView[pageCount];
        for (int i = 0; i < pageCount; i++) {
            PageViewPointView point = new PageViewPointView(getActivity());
            points[i] = point;

            if (i == 0) {
                points[i].setSelected(true);

            } else {
                points[i].setSelected(false);
            }

            pointsView.addView(points[i]);
        }
    }

    /**
     * Returns the ceiling of size / (columnCount * 2), at least 1. With columnCount 4: 9 stickers
     * give 9/4/2 = 1 plus 1 for the remainder, so 2 pages; 16 give exactly 2; null or empty gives
     * 1.
     */
    private int calPageCount(List faceVoList) {
        int pageCount = 1;
        if (faceVoList != null && faceVoList.size() != 0) {
            pageCount = faceVoList.size() / columnCount / 2;
            if (faceVoList.size() % (columnCount * 2) != 0) {
                pageCount++;
            }

            if (pageCount == 0) {
                pageCount = 1;
            }
        }
        return pageCount;
    }

    /**
     * Returns stickers from pageNum * 8 up to the next page start or the list end. For 9 stickers,
     * page 1 covers index 8 only; a page past the end, such as page 0 of an empty list, gets a new
     * empty list. The slice is a subList view, so structural changes to faceVoList would
     * invalidate it.
     */
    private List<StickerMangaeBean> getSubFaceVoList(int pageNum) {
        List<StickerMangaeBean> voList ;
        if (pageNum * columnCount * 2 >= faceVoList.size()) {
            voList = new ArrayList<>();
        }
        else {
            int toIndex = pageNum * columnCount * 2 + columnCount * 2;
            voList = faceVoList.subList(
                    pageNum * columnCount * 2,
                    toIndex > faceVoList.size() ? faceVoList.size() : toIndex);
        }
        return voList;
    }


    public interface OnItemClickListener {
        void onItemClick(View view, int postion);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(View view, int postion);
    }

    /**
     * Shows one page of stickers and serves as its own item click listener.
     */
    class FaceAdapter extends RecyclerView.Adapter<ViewHolder> implements OnItemClickListener{

        Context context;
        List<StickerMangaeBean> dataList;

        public FaceAdapter(Context context, List<StickerMangaeBean> list) {
            this.context = context;
            this.dataList = list;
        }


        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.view_chat_face, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            // Passing the adapter to the holder routes taps back to onItemClick with the holder's
            // adapter position.
            viewHolder.setItemClickListener(this);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            StickerMangaeBean faceVo= dataList.get(position);
            // Loads the local PNG preview, using the default drawable both while loading and on
            // failure.
            CydetecImageLoader.loaderCenterInside(context, new File(faceVo.pngPath),R.drawable.img_defult,R.drawable.img_defult,holder.faceView);
            holder.textName.setText(faceVo.name);
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        /**
         * Casts the host activity to ChatActivity, so this fragment must be hosted by one; the
         * tapped sticker is wrapped in a ChatStickerBean and sent.
         */
        @Override
        public void onItemClick(View view, int postion) {
            ((ChatActivity) getActivity()).sendSticker(
                    new ChatStickerBean(dataList.get(postion))
            );
        }
    }


    /**
     * Holds one sticker cell's views and forwards clicks and long clicks with its adapter
     * position; each setter also registers this holder on itemView.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        @BindView(R.id.iv_face) ImageView faceView;
        @BindView(R.id.tv_name) MyTextView textName;

        private OnItemClickListener itemClickListener;
        private OnItemLongClickListener itemLongClickListener;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setItemClickListener(OnItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
            itemView.setOnClickListener(this);
        }

        public void setItemLongClickListener(OnItemLongClickListener itemLongClickListener) {
            this.itemLongClickListener = itemLongClickListener;
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, getAdapterPosition());
            }
        }

        @Override
        public boolean onLongClick(View v) {
            // A long press is consumed only when a listener is set and it returns true.
            return (itemLongClickListener != null && itemLongClickListener.onItemLongClick(v, getAdapterPosition()));
        }


    }

}
