// Small stand-in for the outside library com.ib.jolt (property helpers).
package com.ib.jolt.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * Properties written to and read from XML text (java.util.Properties' XML form); a value may
 * itself be such XML text.
 */
public final class PropertiesUtils {

    private PropertiesUtils() {
    }

    /** The properties as XML text; the comment is written into the XML when not empty. */
    public static String propsToXml(Properties props, String comment) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            props.storeToXML(out, comment == null || comment.length() == 0 ? null : comment, StandardCharsets.UTF_8);
            return out.toString(StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The properties of XML text written by propsToXml; none for text that is not such XML. */
    public static Properties xmlToProps(String xml) {
        Properties props = new Properties();
        try {
            props.loadFromXML(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
        } catch (IOException e) {
            // not properties XML: no properties
        }
        return props;
    }
}
