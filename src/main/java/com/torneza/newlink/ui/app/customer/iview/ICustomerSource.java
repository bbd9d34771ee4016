/*
 * Lets customer entry steps read the shared form, toggle the add button, and move between steps.
 */
package com.torneza.newlink.ui.app.customer.iview;

import com.torneza.newlink.model.bean.NewHouseCustomerInfoForm;

public interface ICustomerSource {
    NewHouseCustomerInfoForm getCustomerAddForm();

    boolean isEditState();

    void setAddBtnEnabled(boolean enable);

    void goToPreviousStep();

    void goToNextStep();
}
