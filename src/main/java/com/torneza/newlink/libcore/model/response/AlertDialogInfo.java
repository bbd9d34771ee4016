package com.torneza.newlink.libcore.model.response;

/**
 * libcore's name for com.torneza.newlink.model.response.AlertDialogInfo.
 */
public class AlertDialogInfo extends com.torneza.newlink.model.response.AlertDialogInfo {
}
