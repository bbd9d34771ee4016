package com.torneza.newlink.model.parser;

import com.torneza.newlink.model.response.BaseResultInfo;

/**
 * Parses a reply that carries only the envelope.
 */
public class BaseFolioParser extends DefaultFolioParser<BaseResultInfo> {

    public BaseFolioParser() {
        super(BaseResultInfo.class);
    }
}
