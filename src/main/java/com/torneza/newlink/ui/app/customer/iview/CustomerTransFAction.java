/*
 * Supplies the customer form being entered and whether it is being edited.
 */
package com.torneza.newlink.ui.app.customer.iview;

import com.torneza.newlink.model.bean.NewHouseCustomerInfoForm;

public interface CustomerTransFAction {
    NewHouseCustomerInfoForm getCustomerAddForm();

    boolean isEditState();
}
