/*
 * Empty marker interface with no methods, so implementing it adds no behavior.
 */
package com.torneza.newlink.ui.itf;

public interface IView {
}
