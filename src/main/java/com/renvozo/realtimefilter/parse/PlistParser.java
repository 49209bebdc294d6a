/*
 * Reads Apple-style property list XML into nested MTDict containers. loadDict opens the path from
 * the file system or, failing that, from the AssetManager. Under the class lock it calls
 * parseDict, which parses into the static document through the shared static DocumentBuilder and
 * walks the root element's children. parseArray and parseDictElement recurse through nested arrays
 * and dicts, and parseValue turns leaf elements into Java values. Arrays and lists of root dicts
 * are stored as maps keyed item0, item1 and so on, in element order, and parse and I/O failures
 * are printed and yield null instead of being thrown.
 */
package com.renvozo.realtimefilter.parse;

import android.content.res.AssetManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.TimeZone;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class PlistParser {

    public static final String tagArray    = "array";
    public static final String tagDict     = "dict";
    public static final String tagKey      = "key";
    public static final String tagString   = "string";
    public static final String tagInteger  = "integer";
    public static final String tagReal     = "real";
    public static final String tagDate     = "date";
    public static final String tagData     = "data";
    public static final String tagTrue     = "true";
    public static final String tagFalse    = "false";
    public static final String tagItem     = "item";
    private static final String carriageReturn  = "\r";

    /**
     * Shared across calls; parses are serialized on the class lock.
     */
    private static Document document = null;
    private static DocumentBuilder documentBuilder = null;

    /**
     * Only null, the empty string and exactly one space count as blank; two spaces or a tab do
     * not.
     */
    public static boolean isBlank(String value) {
        return (value == null) || (value.length() <= 0) || (value.equals(" "));
    }

    // Returns true on failure; the stream is closed only when parsing failed.
    private static boolean parseAndClose(InputStream inputStream) {
        boolean res = true;
        if (inputStream == null) {
            return res;
        }

        try {
            document = documentBuilder.parse(inputStream);
            res = false;
        } catch (SAXException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (res && inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return res;
    }

    // Parses the stream into the shared document; returns the stream on success, null otherwise.
    private static InputStream loadDocument(InputStream inputStream, String path)
            throws ParserConfigurationException {
        DocumentBuilderFactory _builderFactory;
        // The builder is created once and reused by later calls. The lock in loadDict keeps two
        // parses from using it, or the shared document, at the same time.
        if (documentBuilder == null) {
            _builderFactory = DocumentBuilderFactory.newInstance();
            documentBuilder = _builderFactory.newDocumentBuilder();
            _builderFactory.setIgnoringComments(true);
            _builderFactory.setIgnoringElementContentWhitespace(true);
            _builderFactory.setValidating(false);
        }

        if (inputStream != null) {
            try {
                // On success the stream is returned still open so that parseDict can close it. On
                // a SAX failure it is closed here, while IOException and other failures return
                // null without closing it.
                document = documentBuilder.parse(inputStream);
            } catch (SAXException e) {
                e.printStackTrace();
                try {
                    inputStream.close();
                } catch (IOException closeException) {
                    closeException.printStackTrace();
                } catch (Exception ex) {
                }
                inputStream = null;
                return inputStream;
            } catch (IOException e) {
                e.printStackTrace();
                inputStream = null;
                return inputStream;
            } catch (Exception ex) {
                inputStream = null;
                return inputStream;
            }
            return inputStream;
        } else {
            return inputStream;
        }
    }

    /**
     * Returns null when the stream could not be opened or parsed. Must run under the PlistParser
     * class lock, because it reads the static document that loadDocument has just replaced.
     */
    private static MTDict parseDict(InputStream inputStream, String path) throws ParserConfigurationException {
        MTDict result = null;
        InputStream stream = loadDocument(inputStream, path);
        if ((stream == null) || (document == null))   return null;
        try {
            document.normalize();

            NodeList childNodes = document.getDocumentElement().getChildNodes();
            if (childNodes != null) {
                int i = childNodes.getLength();
                int k = 0;

                for (int j = 0; j < i; j++) {
                    Node child = childNodes.item(j);
                    String nodeName = child.getNodeName();
                    // Type 1 is the DOM element node type, so whitespace text and comments between
                    // elements are skipped and never use up an item index.
                    if (child.getNodeType() != 1) continue;

                    if (nodeName.equals(tagArray)) {
                        // A top-level array becomes the result directly, with its elements already
                        // keyed by parseArray.
                        result = (MTDict) parseArray(child);
                    } else if (nodeName.equals(tagDict)) {
                        // top-level dicts are collected into an array-typed container
                        if (result == null) {
                            // The container is created only for the first dict and later dicts
                            // share it, so a plist with a single root dict still yields a
                            // one-entry list under item0.
                            result = new MTDict();
                            result.type = tagArray;
                            result.data = new HashMap(16);
                        }
                        ((HashMap) result.data).put(tagItem + k, parseDictElement(child));
                        k++;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // After a successful parse the stream is closed here on every path, including when
                // walking the tree throws.
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * A path that exists on disk is read directly; otherwise it is treated as an asset name, and
     * with no AssetManager the call returns null. If opening fails the stream stays null, and
     * parseDict then returns null.
     */
    public static MTDict loadDict(String path, AssetManager am){
        File filepath = new File(path);
        InputStream inputStream = null;
        if(filepath.exists()) {
            try {
                inputStream = new FileInputStream(path);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            if(am == null)  return null;
            try {
                inputStream = am.open(path);
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        }

        MTDict dict = null;
        try {
            synchronized (PlistParser.class) {
                dict = parseDict(inputStream, path);
            }
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        }

        return dict;
    }

    private static final Object parseArray(Node node){
        HashMap map = new HashMap(16);
        if (node != null && node.getNodeType() == 1) {
            NodeList childNodes = node.getChildNodes();
            int i = childNodes.getLength();
            int k = 0;

            // k counts only element children, so for text, <string>, text, <integer> the two
            // values land under item0 and item1. For non-element nodes, i1 carries k forward
            // unchanged.
            for (int j = 0; j < i; j++) {
                Node child = childNodes.item(j);
                int i1 = k;
                if (child.getNodeType() == 1) {
                    String nodeName = child.getNodeName();
                    String textContent = child.getTextContent();
                    if (nodeName.equals(tagDict)) {
                        map.put(tagItem + k, parseDictElement(child));
                    } else if (nodeName.equals(tagArray)) {
                        map.put(tagItem + k, parseArray(child));
                    } else {
                        // Leaves other than dict and array are converted from their text by
                        // parseValue, which may store null under the index key.
                        map.put(tagItem + k, parseValue(nodeName, textContent));
                    }
                    i1 = k + 1;
                }
                k = i1;
            }
        }
        return new MTDict(tagArray, map);
    }

    /**
     * Converts by tag name: string and real keep the raw text, integer goes through Integer.decode
     * so "0x10" gives 16, true and false become Booleans, and date goes to parseDate. Data,
     * unknown or blank tags give null, and so does any conversion exception, such as "abc" as an
     * integer.
     */
    private static Object parseValue(String dataType, String value){
        Object data = value;
        try {
            if (!isBlank(dataType)) {
                if (dataType.equals(tagString))  return data;

                if (dataType.equals(tagInteger)) {
                    data = Integer.decode(value);
                } else if (dataType.equals(tagTrue)) {
                    data = new Boolean(true);
                } else if (dataType.equals(tagFalse)) {
                    data = new Boolean(false);
                } else if (dataType.equals(tagData)) {
                    data = null;
                } else if (dataType.equals(tagDate)) {
                    data = parseDate(value);
                } else if (!dataType.equals(tagReal)) {
                    data = null;
                }
            } else {
                data = null;
            }
        } catch (Exception ex) {
            data = null;
        }
        return data;
    }

    private static final Object parseDictElement(Node node){

        NodeList childNodes = node.getChildNodes();
        int i = childNodes.getLength();
        HashMap map = new HashMap(16);

        // Keys and values alternate, and each key element sets the key used for the next value. A
        // value before any key is stored under null, and a key seen again overwrites the earlier
        // value.
        if (i > 0) {
            String nodeName;
            String key = null;

            for (int j = 0; j < i; j++) {
                Node child = childNodes.item(j);
                if (child.getNodeType() == 1) {
                    nodeName = child.getNodeName();
                    String textContent = child.getTextContent();

                    if (nodeName.equals(tagArray)) {
                        map.put(key, parseArray(child));
                    } else if (nodeName.equals(tagKey)) {
                        key = textContent;
                    } else if (nodeName.equals(tagDict)) {
                        map.put(key, parseDictElement(child));
                    } else {
                        map.put(key, parseValue(nodeName, textContent));
                    }
                }
            }
        }
        return new MTDict(tagDict, map);
    }

    private static Date parseDate(String data){
        if (data != null) {
            // ISO form "2020-01-02T03:04:05Z" becomes "2020-01-02 03:04:05" and is parsed in UTC;
            // an unparsable or null input yields null.
            data = data.replace("T", " ").replace("Z", "");
        }
        // A new formatter is built on each call, because SimpleDateFormat keeps mutable parsing
        // state and is not meant to be shared across threads.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date = null;
        try {
            date = dateFormat.parse(data);
        } catch (ParseException e) {
        }
        return date;
    }
}
