/*
 * Describes one node of a filter tree, with a display name, a value, a radio or checkbox type,
 * exclusive sibling ids and child nodes. convertToGroupData turns a list of top-level filters into
 * the category and tag arrays a GroupTagsPopWindowFactory popup uses. In the same pass it fills a
 * caller-supplied selection matrix from each group's comma-separated defaultValue.
 */
package com.torneza.newlink.libcore.model.bean;

import android.text.TextUtils;

import com.torneza.newlink.libcore.view.selection.GroupTagsPopWindowFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class CustomerListFilterVo {
    public static final String TYPE_MULT = "checkbox";
    public static final String TYPE_SINGLE = "radio";

    public String name;

    public String key;

    public String value;

    public String defaultValue;

    public List<String> exclusiveIdList;

    public String id;

    public String type;

    public Map<String, String> ext;

    public List<CustomerListFilterVo> children;

    /**
     * selectGroup must have at least subTagList.size() rows, and each row is replaced. Every top
     * filter needs non-null children and defaultValue, or the loop throws NullPointerException.
     */
    public static GroupTagsPopWindowFactory.GroupTagData convertToGroupData(List<CustomerListFilterVo> subTagList, boolean[][] selectGroup) {
        GroupTagsPopWindowFactory.GroupTagData result = new GroupTagsPopWindowFactory.GroupTagData();
        result.mCategory = new String[subTagList.size()];
        result.mSubTags = new GroupTagsPopWindowFactory.GroupTagData.TagData[subTagList.size()][];
        for (int topFilterI = 0; topFilterI < subTagList.size(); topFilterI++) {
            CustomerListFilterVo topFilter = subTagList.get(topFilterI);
            result.mCategory[topFilterI] = topFilter.name;
            result.mSubTags[topFilterI] = new GroupTagsPopWindowFactory.GroupTagData.TagData[topFilter.children.size()];
            // A default of "a,c" marks the children whose value is "a" or "c".
            List<String> defaultValue = Arrays.asList(topFilter.defaultValue.split(","));
            selectGroup[topFilterI] = new boolean[topFilter.children.size()];
            for (int subFilterI = 0; subFilterI < topFilter.children.size(); subFilterI++) {
                CustomerListFilterVo tagFilter = topFilter.children.get(subFilterI);
                GroupTagsPopWindowFactory.GroupTagData.TagData tagData = new GroupTagsPopWindowFactory.GroupTagData.TagData();
                tagData.mTitle = tagFilter.name;
                if (TYPE_SINGLE.equals(tagFilter.type)) {
                    // -1 is used for radio and 1 for checkbox; any other type leaves
                    // mStatusExclusion at the TagData default and gets no exclusion list.
                    tagData.mStatusExclusion = -1;
                } else if (TYPE_MULT.equals(tagFilter.type)) {
                    tagData.mStatusExclusion = 1;
                    // Turns exclusive ids into positions within the same group. For children with
                    // ids x, y, z and exclusiveIdList [z, x], the list becomes [2, 0]. An id with
                    // no matching sibling is dropped, and only the first sibling with that id
                    // counts.
                    if (tagFilter.exclusiveIdList != null && tagFilter.exclusiveIdList.size() > 0) {
                        List<Integer> exlusionList = new ArrayList<>();
                        for (String id : tagFilter.exclusiveIdList) {
                            for (int i = 0; i < topFilter.children.size(); i++) {
                                CustomerListFilterVo temp = topFilter.children.get(i);
                                if (TextUtils.equals(id, temp.id)) {
                                    exlusionList.add(i);
                                    break;
                                }
                            }
                        }

                        // Unboxes into the int array that TagData holds.
                        tagData.mExclusionIndexList = new int[exlusionList.size()];
                        for (int i = 0; i < exlusionList.size(); i++) {
                            tagData.mExclusionIndexList[i] = exlusionList.get(i);
                        }
                    }
                }
                result.mSubTags[topFilterI][subFilterI] = tagData;
                // Matching is exact on the child's value, and a child whose value is null is never
                // selected, because split never yields null entries.
                if (defaultValue.contains(tagFilter.value)) {
                    selectGroup[topFilterI][subFilterI] = true;
                }
            }
        }
        return result;
    }
}
