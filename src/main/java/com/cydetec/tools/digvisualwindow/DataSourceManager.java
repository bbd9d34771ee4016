/*
 * Process-wide store of captured event records, kept both in one combined list and in per-type
 * lists, with registered observers told of each change. add wraps a DataSet into a DataInfo
 * stamped with the current time, appends that same object to the combined list and to its type's
 * list, then notifies. Calls made while the visual window is closed do nothing. Before each
 * insert, trimToSize drops the oldest records once the combined list reaches the cap. Observers
 * are called from the most recently registered to the first.
 */
package com.cydetec.tools.digvisualwindow;

import android.database.Observable;
import android.support.annotation.NonNull;
import android.support.annotation.StringDef;

import com.cydetec.tools.digvisualwindow.model.DataInfo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DataSourceManager {

    public static final String DIG = "dig";
    public static final String NO_DIG = "no_dig";
    /**
     * Package-private key for the list holding every record regardless of type; the Type
     * annotation does not include it.
     */
    static final String All = "all";

    @StringDef({DIG, NO_DIG})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {

    }

    public interface DataObserver {

        void onDataSetChanged();
    }

    public interface DataSet {

        Object getOriginData();

        String format(Object originData);

        @Type
        String getType(Object originData);
    }

    private static class DataObservable extends Observable<DataObserver> {

        public DataObservable() {
        }

        public void notifyDatasetChanged() {
            // Iterating backwards means an observer that unregisters itself during its callback
            // does not shift the indexes still to be visited.
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).onDataSetChanged();
            }
        }
    }

    private final DataObservable mObservable = new DataObservable();

    /**
     * Cap on the combined list; with 50, reaching 50 records removes 10 before the next insert.
     */
    private int maxSize = 50;

    private static DataSourceManager mInstance = new DataSourceManager();

    public static DataSourceManager getInstance() {
        return mInstance;
    }

    private Map<String, List<DataInfo>> datas = new LinkedHashMap<>();

    private DataSourceManager() {
    }

    public void setMaxSize(int max) {
        maxSize = max;
    }

    /**
     * Creates and stores an empty list for a type not seen yet, so callers get a live list that
     * later adds fill in place.
     */
    public List<DataInfo> getData(@Type String type) {
        List<DataInfo> list = datas.get(type);
        if (list == null) {
            list = new ArrayList<>();
            datas.put(type, list);
        }
        return list;
    }

    public void clear() {
        datas.clear();
        mObservable.notifyDatasetChanged();
    }

    public void add(@NonNull DataSet dataSet) {
        if (dataSet == null || !DigVisualWindow.getInstance().isOpen()) {
            return;
        }
        trimToSize();
        DataInfo info = new DataInfo();
        info.times = System.currentTimeMillis();
        info.originData = dataSet.getOriginData();
        info.format = dataSet.format(info.originData);
        info.type = dataSet.getType(info.originData);
        getData(All).add(info);
        getData(info.type).add(info);
        mObservable.notifyDatasetChanged();
    }

    private void trimToSize() {
        // Removes maxSize / 5 of the oldest records; a cap below 5 makes that 0, so nothing is
        // removed.
        if (getData(All).size() >= maxSize) {
            // drop the oldest fifth of the entries
            for (int i = 0; i < maxSize / 5; i++) {
                List<DataInfo> dataInfos = datas.get(All);
                if (dataInfos != null) {
                    DataInfo de = dataInfos.remove(0);
                    List<DataInfo> dataInfoList = datas.get(de.type);
                    // add put the same object into both lists, so it is found and removed from its
                    // type list too.
                    dataInfoList.remove(de);
                }
            }
            mObservable.notifyDatasetChanged();
        }

    }

    public void registerDataObserver(DataObserver observer) {
        mObservable.registerObserver(observer);
    }

    public void unregisterDataObserver(DataObserver observer) {
        mObservable.unregisterObserver(observer);
    }

}
