/*
 * Callbacks a record step page uses to move forward or back with the chosen projects and a step
 * number, and to report a changed date.
 */
package com.torneza.newlink.ui.app.recordvisitation;

import com.torneza.newlink.model.bean.RecordVisitationProjectBean;

import java.util.List;

public interface IViewListener {
    public void onNextStep(List<RecordVisitationProjectBean> projects, int step);

    public void onSelectDate();
    public void onPreviousStep(List<RecordVisitationProjectBean> projects, int step);
}
