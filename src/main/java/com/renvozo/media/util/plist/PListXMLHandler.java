/*
 * Turns SAX callbacks into a tree of plist objects: dict and array start tags open containers on a
 * stack, leaf elements become values at their end tag, and each value goes into the innermost open
 * container or, when none is open, becomes the root. Text is gathered between tags and trimmed at
 * each end tag. Read getPList after the parse finishes.
 */
package com.renvozo.media.util.plist;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Builds a PList from the SAX events of a plist file: dict, array, key, string, integer, real,
 * true/false, date and data elements.
 */
public class PListXMLHandler extends DefaultHandler {

    /**
     * The parsed plist; its root is the outermost value.
     */
    public static class PList {
        private PListObject root;

        public PListObject getRoot() {
            return root;
        }
    }

    private final PList pList = new PList();
    /**
     * Open containers with the innermost on top; open pushes one, and each dict or array end tag
     * pops one.
     */
    private final Deque<PListObject> containers = new ArrayDeque<>();
    private final StringBuilder text = new StringBuilder();
    /**
     * Key text waiting for the dict's next value; add clears it once it is used.
     */
    private java.lang.String pendingKey;

    public PList getPList() {
        return pList;
    }

    @Override
    public void startElement(java.lang.String uri, java.lang.String localName, java.lang.String qName, Attributes attributes) {
        // A parser that is not namespace-aware often gives an empty localName, so the qualified
        // name is used instead.
        java.lang.String name = localName == null || localName.isEmpty() ? qName : localName;
        // Clearing text at each start tag keeps whitespace between elements out of a leaf's text.
        text.setLength(0);
        if ("dict".equals(name)) {
            open(new Dict());
        } else if ("array".equals(name)) {
            open(new Array());
        }
    }

    @Override
    public void characters(char[] ch, int start, int length) {
        text.append(ch, start, length);
    }

    @Override
    public void endElement(java.lang.String uri, java.lang.String localName, java.lang.String qName) {
        java.lang.String name = localName == null || localName.isEmpty() ? qName : localName;
        java.lang.String content = text.toString().trim();
        text.setLength(0);
        switch (name) {
            case "dict":
            case "array":
                containers.pop();
                break;
            case "key":
                pendingKey = content;
                break;
            case "integer":
                Integer integer = new Integer();
                try {
                    integer.setValue(java.lang.Integer.parseInt(content));
                } catch (NumberFormatException e) {
                    // Text that does not parse as an int, such as "1.5" or "9999999999", stores 0
                    // and the parse carries on.
                    integer.setValue(0);
                }
                add(integer);
                break;
            case "true":
            case "false":
                Integer bool = new Integer();
                bool.setValue("true".equals(name) ? 1 : 0);
                add(bool);
                break;
            case "string":
            case "real":
            case "date":
            case "data":
                // Reals, dates and data keep their trimmed text unchanged as plist Strings.
                String string = new String();
                string.setValue(content);
                add(string);
                break;
            default:
                break;
        }
    }

    private void open(PListObject container) {
        add(container);
        containers.push(container);
    }

    private void add(PListObject value) {
        PListObject parent = containers.peek();
        if (parent == null) {
            // Only the first top-level value becomes the root; later top-level values are not
            // kept.
            if (pList.root == null) {
                pList.root = value;
            }
        } else if (parent instanceof Dict) {
            // A value that reaches a dict with no pending key is not stored, and each key is used
            // for one value only.
            if (pendingKey != null) {
                ((Dict) parent).put(pendingKey, value);
                pendingKey = null;
            }
        } else {
            ((Array) parent).add(value);
        }
    }
}
