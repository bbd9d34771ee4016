package com.torneza.newlink.libcore.base;

/**
 * View side of a view/presenter pair: the presenter hands itself to the view.
 */
public interface BaseView<T> {
    void setPresenter(T presenter);
}
