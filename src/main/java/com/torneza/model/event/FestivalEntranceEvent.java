/*
 * Bean holding one public file string and nothing else.
 */
package com.torneza.model.event;

/**
 * Desc: 节日入口bean
 */
public class FestivalEntranceEvent {

    public String file;
}
