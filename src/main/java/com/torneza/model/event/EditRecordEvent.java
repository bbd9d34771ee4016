package com.torneza.model.event;

/**
 * Desc:编辑跟进成功更新列表
 */
public class EditRecordEvent {
}
