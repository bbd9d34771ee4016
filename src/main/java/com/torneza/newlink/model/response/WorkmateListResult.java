/*
 * Binds the generic result envelope to a WorkmateListResultInfo payload.
 */
package com.torneza.newlink.model.response;

public class WorkmateListResult extends BaseResultDataInfo<WorkmateListResultInfo> {
    private static final long serialVersionUID = 9090453048560738990L;
}
