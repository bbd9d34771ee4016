/*
 * Tag picker dialog that shows system tags and custom tags in two grids and reports the chosen
 * names to an IOnTagSelectListener. On each creation, onCreate copies the tag names held in
 * EnterCustomerController's static lists into fresh NewHouseCustomerTagInfo lists backed by two
 * CustomerTagAdapters; showDialog then marks the tags already on a form as selected. Grid taps
 * toggle selection, open an input dialog to add a custom tag, or remove a custom tag in edit mode,
 * and any add or remove sets isTagsChange. On confirm, a changed custom list is first uploaded
 * through CustomerApi and then written back to the controller; otherwise the selection is reported
 * at once.
 */
package com.torneza.newlink.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.torneza.newlink.R;
import com.torneza.newlink.api.CustomerApi;
import com.torneza.newlink.libcore.callback.IGetData;
import com.torneza.newlink.libcore.model.response.Result;
import com.torneza.newlink.libcore.service.ServiceGenerator;
import com.torneza.newlink.libcore.service.callback.SimpleCallBackAdapter;
import com.torneza.newlink.libcore.util.ThemeHelper;
import com.torneza.newlink.libcore.view.MyProgressBar;
import com.torneza.newlink.model.bean.NewHouseCustomerInfoForm;
import com.torneza.newlink.model.bean.NewHouseCustomerTagInfo;
import com.torneza.newlink.ui.adapter.CustomerTagAdapter;
import com.torneza.newlink.ui.app.customer.iview.EnterCustomerController;
import com.cydetec.common.ui.utils.ToastUtil;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class NewHouseCustomerTagChooseDialog extends Dialog implements AdapterView.OnItemClickListener, View.OnClickListener, IGetData<List<String>> {

    private GridView gv_system;
    private GridView gv_custom;

    private ArrayList<NewHouseCustomerTagInfo> customTagList;
    private ArrayList<NewHouseCustomerTagInfo> systemTagList;
    // 自定义的 标签 适配器
    private CustomerTagAdapter cusAdapter;
    // 系统标签适配器
    private CustomerTagAdapter sysAdapter;

    private Context mContext;
    private HttpCall<Result> mCall;
    /**
     * Combined selected names, system tags first; getSelectTags clears and refills this same
     * instance, which is also the list handed to onTagSelected.
     */
    private ArrayList<String> mSelectTagList = new ArrayList<>();
    private InputDialog mInputDialog;
    /**
     * Set to true by adding or removing a custom tag; nothing in this class sets it back to false,
     * so every later confirm on this instance uploads again.
     */
    private boolean isTagsChange = false;
    private IOnTagSelectListener mTagListener;

    private TextView editText;

    private MyProgressBar mProgressBar;

    /**
     * Receives the combined selection and, separately, the selected system and custom names.
     */
    public interface IOnTagSelectListener {

        void onTagSelected(ArrayList<String> tagList);

        void getSelectedTags(ArrayList<String> sysList,ArrayList<String> cusList);
    }

    public NewHouseCustomerTagChooseDialog(Context context) {
        super(context, ThemeHelper.getCurrentAppDialogTheme());
        this.mContext = context;
        this.mProgressBar = new MyProgressBar(mContext);
    }

    /**
     * Compares a wrapped NewHouseCustomerTagInfo against both lists, so the result depends on that
     * class's equals.
     */
    public boolean isTagExists(String tagName) {
        NewHouseCustomerTagInfo target = new NewHouseCustomerTagInfo(tagName);
        if (systemTagList != null && systemTagList.contains(target)) {
            return true;
        }
        if (customTagList != null) {
            // Typing "+添加" counts as new when the last custom entry is the add placeholder, so the
            // placeholder itself never blocks it.
            if ("+添加".equals(tagName) && customTagList.get(customTagList.size() - 1).isAddTag()) {
                return false;
            }
            if (customTagList.contains(target)) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_newhouse_customer_tag_grid);

        findViewById(R.id.btn_cancel).setOnClickListener(this);
        findViewById(R.id.btn_confirm).setOnClickListener(this);
        editText = (TextView) findViewById(R.id.btn_edit);
        editText.setOnClickListener(this);

        gv_system = (GridView) findViewById(R.id.gv_system);
        gv_custom = (GridView) findViewById(R.id.gv_custom);

        cusAdapter = new CustomerTagAdapter(mContext);
        sysAdapter = new CustomerTagAdapter(mContext);

        // The lists must exist before the adapters receive them on the next lines.
        initTagList();

        cusAdapter.setData(customTagList);
        sysAdapter.setData(systemTagList);
        cusAdapter.isShowDefaultAddTag();

        gv_custom.setAdapter(cusAdapter);
        gv_custom.setOnItemClickListener(this);

        gv_system.setAdapter(sysAdapter);
        gv_system.setOnItemClickListener(this);
    }

    public void showDialog(NewHouseCustomerInfoForm form) {
        // show() runs onCreate on the first call, which builds the lists and adapters that the
        // next two lines update.
        show();
        initTagState(systemTagList, form.sysTags, sysAdapter);
        initTagState(customTagList, form.customTags, cusAdapter);
    }

    /**
     * Selects each tag whose name appears in mTagName and clears the rest; for tags [A, B, C] and
     * names [B], only B ends up selected. If either list is empty, the existing selection is left
     * as it is.
     */
    private void initTagState(ArrayList<NewHouseCustomerTagInfo> tagList, List<String> mTagName, CustomerTagAdapter tagAdapter) {
        if (CollectionUtil.isEmpty(tagList) || CollectionUtil.isEmpty(mTagName)) {
            return;
        }
        for (int i = 0; i < tagList.size(); i++) {
            if (mTagName.contains(tagList.get(i).getName())) {
                tagList.get(i).setSelected(true);
            } else {
                tagList.get(i).setSelected(false);
            }
        }
        if (tagAdapter != null) {
            tagAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Each name is wrapped in a new object, so selection state starts fresh for each creation and
     * does not touch the controller's lists.
     */
    private void initTagList() {
        systemTagList = new ArrayList<>();
        if (EnterCustomerController.mSystemTagList != null) {
            for (int i = 0; i < EnterCustomerController.mSystemTagList.size(); i++) {
                systemTagList.add(new NewHouseCustomerTagInfo(EnterCustomerController.mSystemTagList.get(i)));
            }
        }
        customTagList = new ArrayList<>();
        if (EnterCustomerController.mCustomTagList != null) {
            for (int i = 0; i < EnterCustomerController.mCustomTagList.size(); i++) {
                customTagList.add(new NewHouseCustomerTagInfo(EnterCustomerController.mCustomTagList.get(i)));
            }
        }
    }

    /**
     * All custom tag names except the add placeholder, selected or not; this full list is what
     * confirm uploads.
     */
    private ArrayList<String> getCustomTags() {
        ArrayList<String> tagList = new ArrayList<>();
        for (NewHouseCustomerTagInfo vo : customTagList) {
            if (vo.isAddTag()) {
                continue;
            }
            tagList.add(vo.getName());
        }
        return tagList;
    }

    private ArrayList<String> getRealCusTags() {
        ArrayList<String> tagList = new ArrayList<>();
        for (NewHouseCustomerTagInfo vo : customTagList) {
            if (vo.isAddTag()) {
                continue;
            }
            tagList.add(vo.getName());
        }
        return tagList;
    }

    private ArrayList<NewHouseCustomerTagInfo> getRealCusTags2() {
        ArrayList<NewHouseCustomerTagInfo> tagList = new ArrayList<>();
        for (NewHouseCustomerTagInfo vo : customTagList) {
            if (vo.isAddTag()) {
                continue;
            }
            tagList.add(vo);
        }
        return tagList;
    }
    /**
     * Names of the selected custom tags only, skipping the add placeholder.
     */
    private ArrayList<String> getSelectCusTags() {
        ArrayList<String> tagList = new ArrayList<>();
        for (NewHouseCustomerTagInfo vo : customTagList) {
            if (vo.isAddTag()) {
                continue;
            }
            if (vo.isSelected()){
                tagList.add(vo.getName());
            }

        }
        return tagList;
    }

    private ArrayList<String> getSelectSysTags() {
        ArrayList<String> tagList = new ArrayList<>();
        for (NewHouseCustomerTagInfo vo : systemTagList) {
            if (vo.isSelected()){
                tagList.add(vo.getName());
            }

        }
        return tagList;
    }
    /**
     * Reads the adapters' current items, casting each to NewHouseCustomerTagInfo, and collects the
     * selected names into mSelectTagList, system tags first and then custom ones.
     */
    private void getSelectTags() {
        mSelectTagList.clear();
        for (int i = 0; i < sysAdapter.getTags().size(); i++) {
            NewHouseCustomerTagInfo vo = (NewHouseCustomerTagInfo) sysAdapter.getTags().get(i);
            if (vo.isSelected()) {
                mSelectTagList.add(vo.getName());
            }
        }
        for (int i = 0; i < cusAdapter.getTags().size(); i++) {
            NewHouseCustomerTagInfo vo = (NewHouseCustomerTagInfo) cusAdapter.getTags().get(i);
            if (vo.isSelected()) {
                mSelectTagList.add(vo.getName());
            }
        }
    }

    /**
     * Does nothing until a listener has been set through setOnTagSelectListener.
     */
    private void selectTags() {
        if (mTagListener != null) {
            mTagListener.onTagSelected(mSelectTagList);
            mTagListener.getSelectedTags(getSelectSysTags(),getSelectCusTags());
        }
    }

    @Override
    public void onClick(View v) {
        // A return value of 1 from the analytics bridge stops all handling of the click.
        if (1 == AnalyticsEventsBridge.onViewClick(v, this)) return;
        int id = v.getId();
        if (id == R.id.btn_confirm) {
            getSelectTags();
            // The server call only happens when custom tags were added or removed; a pure
            // selection change is reported without a request.
            if (isTagsChange) {
                mProgressBar.show();
                // Cancels an earlier upload still in flight so that only the latest request's
                // callback runs.
                if (mCall != null) {
                    mCall.cancel();
                }
                mCall = ServiceGenerator.createService(CustomerApi.EnterCustomerApi.class)
                        .doNewHouseCustomerEditTags(StringUtil.stringListToString(getCustomTags()));
                mCall.enqueue(new SimpleCallBackAdapter<Result>() {
                    @Override
                    public void onResponse(Result entity, Response<?> response, Throwable t) {
                        mProgressBar.dismiss();
                        if (isSuccess()) {
                            dismiss();
                            ToastUtil.toast(mContext, R.string.tags_edit_ture);
                            selectTags();
                            // The static list receives the saved custom names, so the next
                            // dialog's initTagList starts from them.
                            EnterCustomerController.mCustomTagList = getRealCusTags();
                            EnterCustomerController.getInstance().getTagsList();
                        } else {
                            ToastUtil.toast(mContext, R.string.tags_edit_fail);
                            // On failure the combined list is reported empty, while
                            // getSelectedTags still reports what the grids show as selected.
                            mSelectTagList.clear();
                            selectTags();
                        }
                    }
                });
            } else {
                dismiss();
                selectTags();
            }
        } else if (id == R.id.btn_cancel) {
            dismiss();
        } else if (id == R.id.btn_edit) {
            changeState(editText);
        }
    }

    /**
     * Toggles the custom adapter's edit state using the edit button's TextView.
     */
    private void changeState(TextView textView){
        cusAdapter.changeState(textView);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (1 == AnalyticsEventsBridge.onItemClick(parent, view, position, id)) return;
        int getId = parent.getId();
        if (getId == R.id.gv_system) {
            sysAdapter.updateItemStatus(position);
        }else if (getId == R.id.gv_custom) {
            // In edit state a tap removes the tag; otherwise the add placeholder opens the input
            // dialog and any other tag toggles its selection.
            NewHouseCustomerTagInfo tagVo = cusAdapter.getItem(position);
            if (cusAdapter.isEditState()) {
                isTagsChange = true;
                cusAdapter.removeTag(position);
            } else {
                if (tagVo.isAddTag()) {
                    showDefineTagDialog();
                } else {
                    cusAdapter.updateItemStatus(position);
                }
            }
        }
    }

    /**
     * A duplicate name only shows a toast and leaves the input dialog open for another try.
     */
    private void showDefineTagDialog() {
        mInputDialog = new InputDialog(mContext, new InputDialog.IDialog() {
            @Override
            public void inputConfirm(String inputText) {
                if (isTagExists(inputText)) {
                    ToastUtil.toast(mContext, String.format("标签\"%s\"已存在", inputText));
                } else {
                    mInputDialog.dismiss();
                    isTagsChange = true;
                    // Drops the last custom entry, the slot the add placeholder takes, before
                    // appending the new tag; isShowDefaultAddTag is then called again, as in
                    // onCreate.
                    customTagList.remove(customTagList.size() - 1);
                    customTagList.add(new NewHouseCustomerTagInfo(inputText, true));
                    cusAdapter.isShowDefaultAddTag();
                    cusAdapter.notifyDataSetChanged();
                }
            }
        });
        // Custom tag names are capped at 6 characters.
        mInputDialog.setMaxLen(6);
        mInputDialog.show();
    }

    @Override
    public void start() {
        if (mProgressBar != null) {
            mProgressBar.show();
        }
    }

    @Override
    public void end(List<String> data, boolean isSucceed) {
        if (mProgressBar != null && mProgressBar.isShowing()) {
            mProgressBar.dismiss();
        }
        if (mInputDialog != null) {
            mInputDialog.dismiss();
        }
        if (isSucceed) {
            new NewHouseCustomerTagInfo().setSelected(true);
            cusAdapter.notifyDataSetChanged();
        }
    }

    public void setOnTagSelectListener(IOnTagSelectListener mTagListener) {
        this.mTagListener = mTagListener;
    }

    @Override
    public void onDetachedFromWindow() {
        if (mCall != null) {
            mCall.cancel();
        }
        super.onDetachedFromWindow();
    }
}
