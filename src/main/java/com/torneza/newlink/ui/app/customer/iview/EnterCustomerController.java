/*
 * Lazily created singleton that fetches three reference data sets for customer entry (tags,
 * delegate options and districts) and caches them in static fields that static helpers read
 * without an instance. Each get method enqueues its request only when no request of that kind is
 * in flight, which it tracks with a finished flag. The callback resets the flag and stores data
 * only from usable responses, so a failed request leaves the previous cache in place. The static
 * helpers reshape the cache into a response object or nested lists and map ids to list positions.
 */
package com.torneza.newlink.ui.app.customer.iview;

import com.torneza.newlink.api.CustomerApi;
import com.torneza.newlink.libcore.model.response.ListVo;
import com.torneza.newlink.libcore.model.response.Result;
import com.torneza.newlink.libcore.service.ServiceGenerator;
import com.torneza.newlink.libcore.service.callback.SimpleCallBackAdapter;
import com.torneza.newlink.model.bean.BizcircleInfoVo;
import com.torneza.newlink.model.bean.DelegateInfoVo;
import com.torneza.newlink.model.bean.DelegateVo;
import com.torneza.newlink.model.bean.DistrictInfoVo;
import com.torneza.newlink.model.bean.NewHouseCustomerTagsVo;
import com.torneza.newlink.model.bean.VoListBean;
import com.torneza.newlink.model.response.DistrictInfoVoListResponse;
import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class EnterCustomerController {
    private static final String TAG = EnterCustomerController.class.getSimpleName();

    private HttpCall<Result<NewHouseCustomerTagsVo>> mCustomerTagsCall;
    private HttpCall<Result<ListVo<DelegateVo>>> mDelegateVosCall;
    private HttpCall<Result<VoListBean<DistrictInfoVo>>> mDistrictInfoVoCall;
    /**
     * Static caches, null until a successful response arrives or after clearData; shared by the
     * whole process.
     */
    public static ArrayList<DelegateVo> mDelegateVos;
    public static List<DistrictInfoVo> mDistrictInfoVo;
    public static ArrayList<String> mCustomTagList, mSystemTagList;
    /**
     * True means no request of this kind is outstanding. It is set to false right after enqueue
     * and back to true in the callback or in cancelTask.
     */
    private boolean mIsTagsCallFinished = true;
    private boolean mIsDelegateCallFinished = true;
    private boolean mIsDistrictInfoVoCallFinished = true;
    private static EnterCustomerController mInstance;

    private EnterCustomerController() {
    }

    /**
     * Wraps the cached district list (the same list instance) in a response with errno 0, so
     * callers can treat cached data like a server reply. It returns null when nothing is cached.
     */
    public static DistrictInfoVoListResponse getDistrictInfoVoListResponse() {
        DistrictInfoVoListResponse res = null;
        if (mDistrictInfoVo != null) {
            res = new DistrictInfoVoListResponse();
            res.errno = 0;
            res.data = new VoListBean<>();
            res.data.voList = mDistrictInfoVo;
        }
        return res;
    }

    /**
     * Builds one inner list per delegate, in the same order, with an empty list where children are
     * null. Outer index i therefore always lines up with mDelegateVos index i. It returns null
     * when nothing is cached.
     */
    public static ArrayList<ArrayList<DelegateInfoVo>> getChildDelegateList() {
        ArrayList<ArrayList<DelegateInfoVo>> res = null;
        if (mDelegateVos != null) {
            res = new ArrayList<>();
            for (DelegateVo delegateVo : mDelegateVos) {
                if (delegateVo.childDelegateList != null) {
                    res.add(delegateVo.childDelegateList);
                } else {
                    res.add(new ArrayList<DelegateInfoVo>());
                }
            }
        }
        return res;
    }

    public static EnterCustomerController getInstance() {
        if (mInstance == null) {
            mInstance = new EnterCustomerController();
        }
        return mInstance;
    }

    /**
     * Drops only the cached data; requests still in flight can fill the caches again when they
     * return.
     */
    public static void clearData() {
        mDelegateVos = null;
        mDistrictInfoVo = null;
        mSystemTagList = null;
        mCustomTagList = null;
    }

    public boolean isTagDataSuccess() {
        // True once a tag response has set either list to non-null.
        return mSystemTagList != null || mCustomTagList != null;
    }

    public void getDistrictList() {
        // The null check covers the first call. While a request is in flight the flag is false and
        // repeated calls do nothing.
        if (mDistrictInfoVoCall == null || mIsDistrictInfoVoCallFinished) {
            mDistrictInfoVoCall = ServiceGenerator.createService(CustomerApi.EnterCustomerApi.class)
                    .getNewHouseCustomerLocation();
            mDistrictInfoVoCall.
                    enqueue(new SimpleCallBackAdapter<Result<VoListBean<DistrictInfoVo>>>() {
                        @Override
                        public void onResponse(Result<VoListBean<DistrictInfoVo>> entity, Response<?> response, Throwable throwable) {
                            mIsDistrictInfoVoCallFinished = true;
                            // Empty or failed responses keep the previously cached list.
                            if (entity != null && entity.data != null && CollectionUtil.isNotEmpty(entity.data.voList)) {
                                mDistrictInfoVo = entity.data.voList;
                            }
                        }
                    });
            // Marked in flight after enqueue; only the callback or cancelTask clears it.
            mIsDistrictInfoVoCallFinished = false;
        }
    }

    public void getDelegateRes() {
        if (mDelegateVosCall == null || mIsDelegateCallFinished) {
            mDelegateVosCall = ServiceGenerator.createService(CustomerApi.EnterCustomerApi.class)
                    .getNewHouseDelegateResponse();
            mDelegateVosCall.
                    enqueue(new SimpleCallBackAdapter<Result<ListVo<DelegateVo>>>() {
                        @Override
                        public void onResponse(Result<ListVo<DelegateVo>> entity, Response<?> response, Throwable throwable) {
                            mIsDelegateCallFinished = true;
                            if (entity != null && entity.data != null && CollectionUtil.isNotEmpty(entity.data.voList)) {
                                // The cast holds only when the returned list is an ArrayList.
                                mDelegateVos = (ArrayList<DelegateVo>) entity.data.voList;
                            }
                        }
                    });
            mIsDelegateCallFinished = false;
        }
    }

    public void getTagsList() {
        if (mCustomerTagsCall == null || mIsTagsCallFinished) {
            mCustomerTagsCall = ServiceGenerator.createService(CustomerApi.EnterCustomerApi.class)
                    .getNewHouseCustomerQueryTag();
            mCustomerTagsCall.
                    enqueue(new SimpleCallBackAdapter<Result<NewHouseCustomerTagsVo>>() {
                        @Override
                        public void onResponse(Result<NewHouseCustomerTagsVo> entity, Response<?> response, Throwable throwable) {
                            mIsTagsCallFinished = true;
                            // Unlike the other two requests, tags also require errno 0. Both lists
                            // are replaced together, even when one of them is null.
                            if (entity != null && entity.errno == 0 && entity.data != null) {
                                mSystemTagList = entity.data.system;
                                mCustomTagList = entity.data.custom;
                            }
                        }
                    });
            mIsTagsCallFinished = false;
        }
    }

    /**
     * Issues three independent requests; there is no combined completion signal, so callers must
     * check each cache.
     */
    public void loadAllData() {
        getTagsList();
        getDelegateRes();
        getDistrictList();
    }

    /**
     * Marking each flag finished lets the next get call issue a fresh request instead of waiting
     * on a cancelled one.
     */
    public void cancelTask() {
        if (mCustomerTagsCall != null) {
            mCustomerTagsCall.cancel();
            mIsTagsCallFinished = true;
        }
        if (mDelegateVosCall != null) {
            mDelegateVosCall.cancel();
            mIsDelegateCallFinished = true;
        }
        if (mDistrictInfoVoCall != null) {
            mDistrictInfoVoCall.cancel();
            mIsDistrictInfoVoCallFinished = true;
        }
    }

    /**
     * Linear search by id. It returns 0 when the id is absent or nothing is cached, which looks
     * the same as a match at the first position. Example: ids [a, b, c]: "b" gives 1 and "z" gives
     * 0.
     */
    public static Integer getDistrictIndexById(String districtId) {
        List<DistrictInfoVo> districtInfos = mDistrictInfoVo;
        if (districtInfos != null) {
            for (int i = 0; i < districtInfos.size(); i++) {
                DistrictInfoVo districtInfoVo = districtInfos.get(i);
                if (districtInfoVo.id.equals(districtId)) {
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * districtIndex must be a valid position in the cached list, such as one from
     * getDistrictIndexById. It returns 0 when no business circle matches or the cache is empty.
     */
    public static Integer getBizIndexById(int districtIndex, String bizCircleId) {
        List<DistrictInfoVo> districtlist = mDistrictInfoVo;
        if (CollectionUtil.isNotEmpty(districtlist)) {
            DistrictInfoVo districtInfoVo = districtlist.get(districtIndex);
            List<BizcircleInfoVo> bizcircleInfoVos = districtInfoVo.bizCircleInfoVos;
            for (int j = 0; j < bizcircleInfoVos.size(); j++) {
                BizcircleInfoVo bizcircleInfoVo = bizcircleInfoVos.get(j);
                if (bizcircleInfoVo.id.equals(bizCircleId)) {
                    return j;
                }
            }
        }
        return 0;
    }
}
