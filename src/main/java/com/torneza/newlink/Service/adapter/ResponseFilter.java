/*
 * Single-method contract that receives an entity of type T to filter.
 */
package com.torneza.newlink.Service.adapter;

public interface ResponseFilter<T> {
    void doFilter(T entity);
}
