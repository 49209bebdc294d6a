/*
 * Reads a property-list style XML file into nested MteDict objects, taking it from the file system
 * when the path exists and from Android assets otherwise. The public parse opens the stream and,
 * under the class lock, passes it to the private parse. That method calls openPlist, which builds
 * the shared DocumentBuilder once and parses into the static xmlDocument, falling back to
 * CryptUtil decryption when plain parsing fails. The DOM is then walked recursively by parseDict
 * and parseArray, with leaf elements converted by parseCustomValue. Arrays become MteDict maps
 * labelled array, keyed item0, item1 and so on in document order.
 */
package com.renvozo.core.parse;

import android.content.res.AssetManager;

import com.renvozo.core.types.NDebug;
import com.renvozo.core.util.CryptUtil;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.TimeZone;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class MtePlistParser {
    private static final String END_LINE   = "\r";
    public static final String TAG_ARRAY   = "array";
    public static final String TAG_DATA    = "data";
    public static final String TAG_DATE    = "date";
    public static final String TAG_DICT    = "dict";
    public static final String TAG_FALSE   = "false";
    public static final String TAG_INTEGER = "integer";
    public static final String TAG_ITEM   = "item";
    public static final String TAG_KEY     = "key";
    public static final String TAG_REAL    = "real";
    public static final String TAG_STRING  = "string";
    public static final String TAG_TRUE    = "true";

    /**
     * Shared by all instances and calls; parse results pass through this field, so parses are
     * serialized on the class lock.
     */
    private static Document       xmlDocument = null;
    /**
     * Built on the first parse and reused by every later one, so it shares the class-lock rule of
     * xmlDocument.
     */
    private static DocumentBuilder xmlBuilder = null;

    /**
     * Treats null, zero-length and a single space as empty; other whitespace, such as two spaces,
     * counts as text.
     */
    private static boolean isTextEmpty(final String text) {
        if ( (text == null) || text.length() <= 0 || text.equals(" ")) {
            return true;
        }
        return false;
    }

    /**
     * Tries to parse the stream as plain XML; if that fails the file is treated as encrypted
     * and the stream is closed.
     */
    private static boolean detectCrypt(InputStream is) {
        // Starts as true so a null stream is reported as encrypted, which sends openPlist down the
        // decryption path that rereads the file by its path.
        boolean isCrypt = true;
        if (is != null) {
            try {
                xmlDocument = xmlBuilder.parse(is);
                isCrypt = false;
            } catch (final SAXException e) {
                e.printStackTrace();
            } catch (final IOException e) {
                e.printStackTrace();
            } finally {
                // Only a failed parse closes the stream here; on success the stream stays open and
                // the private parse closes it later.
                if (isCrypt) {
                    try {
                        is.close();
                    } catch (final IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return isCrypt;
    }

    /**
     * Turns the element children of an array node into an ordered map keyed item0, item1 and so
     * on, recursing into nested dicts and arrays; a null or non-element node yields an empty array
     * MteDict.
     */
    private final static Object parseArray(Node node) {
        final LinkedHashMap<String, Object> map = new LinkedHashMap<String, Object>();
        Object obj      = null;
        int    subIndex = 0;

        if ( (node != null) && (node.getNodeType() == Node.ELEMENT_NODE)) {
            final NodeList subArray = node.getChildNodes();
            final int      subSize  = subArray.getLength();

            for (int subPos = 0; subPos < subSize; subPos++) {
                final Node subNode = subArray.item(subPos);

                // Whitespace text and comment nodes are skipped without advancing subIndex, so
                // <array> <string>a</string> <integer>5</integer> </array> gives item0 = "a" and
                // item1 = 5.
                if (subNode.getNodeType() != Node.ELEMENT_NODE)
                    continue;

                final String subName    = subNode.getNodeName();
                final String subContent = subNode.getTextContent();

                if (subName.equals(TAG_DICT)) {
                    obj = parseDict(subNode);

                    map.put(TAG_ITEM + subIndex, obj);
                } else if (subName.equals(TAG_ARRAY)) {
                    obj = parseArray(subNode);

                    map.put(TAG_ITEM + subIndex, obj);
                } else {
                    obj = parseCustomValue(subName, subContent);

                    map.put(TAG_ITEM + subIndex, obj);
                }
                subIndex++;
            }
        }
        return (new MteDict<Object>(TAG_ARRAY, map));

    }

    /**
     * Pairs each key element with the value element after it, keeping document order in the
     * LinkedHashMap; a repeated key replaces the earlier value but keeps its original position.
     */
    private final static Object parseDict(final Node node) {
        String key   = null;
        Object value = null;

        final NodeList children = node.getChildNodes();
        final int domSize       = children.getLength();
        final LinkedHashMap<String, Object> map = new LinkedHashMap<String, Object>();

        if (domSize > 0) {
            for (int pos = 0; pos < domSize; pos++) {
                final Node child = children.item(pos);

                if (child.getNodeType() != Node.ELEMENT_NODE)
                    continue;

                final String nodeName    = child.getNodeName();
                final String nodeContent = child.getTextContent();

                if (nodeName.equals(TAG_ARRAY)) {
                    value = parseArray(child);
                } else if (nodeName.equals(TAG_KEY)) {
                    key = nodeContent;
                    // The key is held until a value arrives and is not cleared afterwards, so a
                    // value before any key is stored under null, and a second value after one key
                    // replaces the first.
                    continue;
                } else if (nodeName.equals(TAG_DICT)) {
                    value = parseDict(child);
                } else {
                    value = parseCustomValue(nodeName, nodeContent);
                }
                map.put(key, value);
            }
        }
        return (new MteDict<Object>(TAG_DICT, map));

    }

    /**
     * Converts a leaf element by its tag name; an empty type, data, an unrecognised tag or any
     * exception during conversion all give null.
     */
    private static Object parseCustomValue(final String type, final String value) {
        Object obj = null;

        try {
            if (isTextEmpty(type)) {
                obj = null;
            } else if (type.equals(TAG_STRING)) {
                obj = value;
            } else if (type.equals(TAG_INTEGER)) {
                // Integer.decode accepts a sign and hex or octal prefixes, so "0x1F" gives 31 and
                // "010" gives 8; a value beyond int range throws and becomes null in the catch
                // below.
                obj = Integer.decode(value);
            } else if (type.equals(TAG_TRUE)) {
                obj = new Boolean(true);
            } else if (type.equals(TAG_FALSE)) {
                obj = new Boolean(false);
            } else if (type.equals(TAG_DATA)) {
                obj = null;
            } else if (type.equals(TAG_DATE)) {
                obj = strToDate(value);
            } else if (type.equals(TAG_REAL)) {
                // Reals are kept as their original text rather than converted to a number.
                obj = value;
            }

        } catch (final Exception e) {
            obj = null;
        }
        return obj;
    }

    /**
     * Reads a plist date as a UTC time to the second; text that fails to parse gives null.
     */
    private static Date strToDate(String format) {
        Date date = null;
        if (format != null) {
            // "2020-01-02T03:04:05Z" becomes "2020-01-02 03:04:05", parsed in UTC.
            format = format.replace("T", " ").replace("Z", "");
        }
        final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            date = dateFormat.parse(format);
        } catch (final ParseException e) {
            date = null;
        }
        return date;
    }

    /**
     * Returns a stream for the private parse to close and leaves the parsed tree in xmlDocument,
     * or returns null when neither plain nor decrypted parsing succeeds.
     */
    private static InputStream openPlist(final InputStream is, final String path,
            final AssetManager assets, final boolean fromAssets)
            throws ParserConfigurationException {
        if (xmlBuilder == null) {
            final DocumentBuilderFactory xmlFactory = DocumentBuilderFactory.newInstance();
            try {
                // External entity resolution is switched off before the builder is made; a parser
                // that rejects these features is used without them.
                xmlFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                xmlFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (final ParserConfigurationException e) {
                // feature not supported by this parser
            }
            xmlBuilder = xmlFactory.newDocumentBuilder();
            xmlFactory.setIgnoringComments(true);
            xmlFactory.setIgnoringElementContentWhitespace(true);
            xmlFactory.setValidating(false);
        }

        InputStream retIs = is;
        // Plain parsing is tried first; only if it fails is the file decrypted from its path,
        // which is a fresh read independent of the stream detectCrypt has closed.
        if (detectCrypt(is)) {
            try {
                String src;
                if (fromAssets) {
                    src = CryptUtil.deCryptFile2StringFromAssets(path, false, assets);
                } else {
                    src = CryptUtil.deCryptFile2String(path, false);
                }

                // A null or empty decryption result leaves retIs as the original stream.
                if (src != null && src.length() > 0) {
                    retIs = new ByteArrayInputStream(src.getBytes("UTF-8"));
                }

                if (retIs != null) {
                    try {
                        // A successful parse here replaces xmlDocument; the byte stream is
                        // returned so the caller can close it.
                        xmlDocument = xmlBuilder.parse(retIs);
                    } catch (final SAXException e) {
                        e.printStackTrace();

                        if (retIs != null) {
                            retIs.close();
                        }
                        return null;
                    }
                }
            } catch (final IOException e) {
                e.printStackTrace();
                return null;
            }
        }
        return retIs;
    }

    /**
     * Walks the root element's children: an array child becomes the result directly, while each
     * dict child is added to a wrapper labelled array under item0, item1 and so on, so a plist
     * whose root holds one dict returns {item0: dict}.
     */
    private MteDict parse(final InputStream srcIs, final String path, final AssetManager assets,
            final boolean fromAssets)
            throws ParserConfigurationException {
        InputStream is   = srcIs;
        MteDict     dict = null;
        is = openPlist(is, path, assets, fromAssets);
        // Null from openPlist means the content could not be parsed either as plain or as
        // decrypted XML.
        if ( (is == null) || (xmlDocument == null)) {
            return null;
        }
        try {
            xmlDocument.normalize();
            final Element root       = xmlDocument.getDocumentElement();
            final NodeList children = root.getChildNodes();
            if (children != null) {
                final int domSize       = children.getLength();

                int idx = 0;
                for (int pos = 0; pos < domSize; pos++) {
                    final Node child = children.item(pos);
                    final String nodeName = child.getNodeName();

                    if (child.getNodeType() != Node.ELEMENT_NODE)
                        continue;

                    if (nodeName.equals(TAG_ARRAY)) {
                        dict = (MteDict) parseArray(child);
                    } else if (nodeName.equals(TAG_DICT)) {
                        // The wrapper is created on the first dict; idx counts dict children only.
                        if (dict == null) {
                            dict = new MteDict<Object>();
                            dict.key = TAG_ARRAY;
                            dict.keyValue = new LinkedHashMap<String, Object>();
                        }
                        ((LinkedHashMap<String, Object>) dict.keyValue).put(TAG_ITEM + idx, parseDict(child));
                        idx++;
                    }
                }
            }
        } finally {
            try {
                // Closes whichever stream openPlist returned, the original or the decrypted byte
                // stream, even if the walk throws.
                is.close();
            } catch (final IOException e) {
                e.printStackTrace();
            }
        }
        return dict;
    }

    /**
     * Prefers a file at the path on disk, else opens the same path from assets, returning null
     * when assets are needed but missing; a failed open still goes on to parse, where the
     * decryption path may read the file by its path.
     */
    public MteDict parse(final String path, final AssetManager assets) {
        InputStream is         = null;
        boolean     fromAssets = false;
        MteDict     dict       = null;

        if ((new File(path)).exists()) {
            fromAssets = false;
            try {
                is = new FileInputStream(path);
            } catch (final FileNotFoundException e) {
                e.printStackTrace();
                is = null;
            }
        } else {
            fromAssets = true;

            // 如果从assets读取
            if (assets == null) {
                NDebug.e("ERROR: parse plist file: " + path + " failed; file is not"
                        + "exist or assetsManager is null.");
                return null;
            }

            try {
                is = assets.open(path);
            } catch (final IOException e) {
                e.printStackTrace();
                is = null;
            }
        }

        try {
            // The lock covers the shared static builder and document for the whole parse.
            synchronized (MtePlistParser.class) {
                dict = parse(is, path, assets, fromAssets);
            }
        } catch (final ParserConfigurationException e) {
            // A builder that cannot be created leaves dict null, so the caller gets null.
            e.printStackTrace();
        }
        return dict;
    }
}
