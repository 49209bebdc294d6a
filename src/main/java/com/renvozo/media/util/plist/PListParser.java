package com.renvozo.media.util.plist;

import java.io.InputStream;

public class PListParser {
    private PListXMLHandler handler;

    public void setHandler(PListXMLHandler pListXMLHandler) {
        this.handler = pListXMLHandler;
    }

    public void parse(InputStream inputStream) {
    }

    public Object getHandler() {
        return handler;
    }
}
