/*
 * Serializable item with an id and a name; the one-arg constructor sets only the name and leaves
 * id null.
 */
package com.torneza.newlink.model.response;

import java.io.Serializable;

public class BaseDialogBean implements Serializable {
    /**
     * 用来一些公用的 选项
     */
    private static final long serialVersionUID = 815865104156884538L;
    /**
     * id 待用
     */
    public String id;
    public String name;

    public BaseDialogBean() {
    }

    public BaseDialogBean(String name) {
        this.name = name;
    }
}
