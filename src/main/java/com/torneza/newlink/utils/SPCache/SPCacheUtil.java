/*
 * Keeps a capped, newest-first list of objects as one JSON string in PersonalConfigSP under a
 * single key. A Builder supplies the element class, storage key and size limit. add reads the
 * stored list through getList and looks for an entry with the same identity value, taken from the
 * field marked with SPAnnotation. It then moves that entry to the front or inserts the new object
 * at the front, dropping one entry when the list is full, and writes the whole list back. clearAll
 * stores null under the same key.
 */
package com.torneza.newlink.utils.SPCache;

import com.alibaba.fastjson.JSON;
import com.torneza.newlink.config.PersonalConfigSP;
import com.torneza.newlink.utils.DataUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class SPCacheUtil<T> {

    private Class<?> cls;
    private String key;
    private int limit;
    private int order = ISortOrder.DESC;

    private SPCacheUtil(Builder builder) {
        cls = builder.cls;
        key = builder.key;
        limit = builder.limit;
        order = builder.order;
    }

    /**
     * Uses an empty Builder, so cls and key start null and limit starts at 0.
     */
    public SPCacheUtil() {
        this(new Builder());
    }

    /**
     * Scans the class's declared fields for SPAnnotation and returns the annotated field's value
     * as text: 42 becomes "42" and a null value becomes "null". Returns null when cls is null or
     * no field is annotated. Reflection errors are swallowed and leave the previous result, and if
     * several fields are annotated the last one visited wins.
     */
    private String getPrimaryKey(Class<?> cls, Object object) {
        String rtn = null;
        if (cls != null) {
            Field[] fields = cls.getDeclaredFields();
            if (fields != null) {
                for (Field field : fields) {
                    SPAnnotation spa = field.getAnnotation(SPAnnotation.class);
                    if (spa != null) {
                        try {
                            field.setAccessible(true);
                            rtn = String.valueOf(field.get(object));
                        } catch (Exception e) {
                        }
                    }
                }
            }
        }
        return rtn;
    }

    /**
     * With limit 3 and stored [A, B, C], adding a new D removes index 2 and stores [D, A, B].
     * Adding an object with B's key gives [B, A, C], with the new object in front.
     */
    public boolean add(Object object) {
        ArrayList<T> originList = (ArrayList<T>) getList();
        String mToCompValue = getPrimaryKey(cls, object);
        if (originList != null) {
            int matchIndex = containsKeyIndex(originList, mToCompValue);
            if (matchIndex >= 0) {
                originList.remove(matchIndex);
                originList.add(0, (T) object);
                PersonalConfigSP.getInstance().putString(key, JSON.toJSONString(originList));

            } else {
                if (originList.size() < limit) {
                    originList.add(0, (T) object);
                    PersonalConfigSP.getInstance().putString(key, JSON.toJSONString(originList));
                } else {
                    originList.remove(limit - 1);
                    originList.add(0, (T) object);
                    PersonalConfigSP.getInstance().putString(key, JSON.toJSONString(originList));
                }
            }
        } else {
            originList = new ArrayList<T>();
            originList.add((T) object);
            PersonalConfigSP.getInstance().putString(key, JSON.toJSONString(originList));
        }
        return false;
    }


    /**
     * Returns the position of the first element whose key matches, counting from 0. A null key
     * never matches, so it yields -1.
     */
    private int containsKeyIndex(List<T> originList, String key) {
        int i = -1;
        for (T info : originList) {
            i++;
            if (key != null && key.equals(getPrimaryKey(cls, info))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Parses the stored JSON into a list of cls through DataUtil. add starts a new one-element
     * list when this returns null.
     */
    public <T> List getList() {
        String res = PersonalConfigSP.getInstance().getString(key);
        return new DataUtil().getListData(res, cls);
    }

    public boolean clearAll() {
        return PersonalConfigSP.getInstance().putString(key, null);
    }


    public interface ISortOrder {
        int DESC = 0x0001;
        int ASC = 0x0002;
    }

    public static final class Builder {
        private Class<?> cls;
        private String key;
        private int limit;
        private int order;

        public Builder() {
        }

        public SPCacheUtil build() {
            return new SPCacheUtil(this);
        }

        public Builder setClass(Class<?> cls) {
            this.cls = cls;
            return this;
        }

        public Builder setKey(String key) {
            this.key = key;
            return this;
        }

        public Builder setLimit(int limit) {
            this.limit = limit;
            return this;
        }

        public Builder setOrder(int order) {
            this.order = order;
            return this;
        }
    }
}
