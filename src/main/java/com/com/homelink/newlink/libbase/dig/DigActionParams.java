package com.com.homelink.newlink.libbase.dig;

/**
 * libbase's name for the dig action keys of com.torneza.newlink.libcore.analytics.dig.DigActionParams.
 */
public class DigActionParams extends com.torneza.newlink.libcore.analytics.dig.DigActionParams {
}
