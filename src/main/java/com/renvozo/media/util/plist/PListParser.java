/*
 * Runs a SAX parse, not namespace-aware, of a stream into whatever handler was set; setHandler
 * must come first, and the result is read back from the handler afterwards.
 */
package com.renvozo.media.util.plist;

import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

/**
 * Reads a plist file through its handler (a PListXMLHandler).
 */
public class PListParser {

    private DefaultHandler handler;

    public void setHandler(DefaultHandler handler) {
        this.handler = handler;
    }

    public DefaultHandler getHandler() {
        return handler;
    }

    public void parse(InputStream inputStream) throws IOException {
        // Without a handler the call fails before any parser is created.
        if (handler == null) {
            throw new IllegalStateException("no handler set");
        }
        try {
            SAXParserFactory factory = SAXParserFactory.newInstance();
            factory.setNamespaceAware(false);
            factory.newSAXParser().parse(inputStream, handler);
        } catch (ParserConfigurationException | SAXException e) {
            throw new IOException(e);
        }
    }
}
