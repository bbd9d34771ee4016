package com.torneza.newlink.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Generic wrapper around a single list. Java serialization succeeds only if the list and every
 * element in it are serializable.
 */
public class VoListBean<T> implements Serializable {
    private static final String TAG = "VoListBean";
    private static final long serialVersionUID = 1L;

    public List<T> voList;

}
