package jxmlable;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/**
 * Writes an object as XML in the form XmlParser reads: each field an element of its name (the
 * m_ prefix dropped), a list one child element per entry, a map one element per key.
 */
public class XmlGenerator {

    public static String getXml(Object root) {
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
        write(sb, root.getClass().getSimpleName(), root, 0);
        return sb.toString();
    }

    private static void write(StringBuilder sb, String tag, Object value, int depth) {
        if (value == null) {
            return;
        }
        indent(sb, depth);
        sb.append('<').append(tag).append('>');
        if (value instanceof Collection) {
            String itemTag = itemName(value);
            sb.append('\n');
            for (Iterator i = ((Collection) value).iterator(); i.hasNext();) {
                Object item = i.next();
                write(sb, itemTag != null ? itemTag : item.getClass().getSimpleName(), item, depth + 1);
            }
            indent(sb, depth);
        } else if (value instanceof Map) {
            sb.append('\n');
            for (Iterator i = ((Map) value).entrySet().iterator(); i.hasNext();) {
                Map.Entry e = (Map.Entry) i.next();
                write(sb, String.valueOf(e.getKey()), e.getValue(), depth + 1);
            }
            indent(sb, depth);
        } else if (isSimple(value)) {
            escape(sb, value instanceof Enum ? ((Enum) value).name() : String.valueOf(value));
        } else {
            sb.append('\n');
            for (Class c = value.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                Field[] fields = c.getDeclaredFields();
                for (int i = 0; i < fields.length; i++) {
                    Field f = fields[i];
                    int mod = f.getModifiers();
                    if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()) {
                        continue;
                    }
                    try {
                        f.setAccessible(true);
                        String name = f.getName().startsWith("m_") ? f.getName().substring(2) : f.getName();
                        write(sb, name, f.get(value), depth + 1);
                    } catch (IllegalAccessException e) {
                        throw new XmlParseException("Cannot read " + f.getName(), e);
                    }
                }
            }
            indent(sb, depth);
        }
        sb.append("</").append(tag).append(">\n");
    }

    private static String itemName(Object list) {
        return list instanceof ListOfXmlables ? ((ListOfXmlables) list).getElementName() : null;
    }

    private static boolean isSimple(Object value) {
        return value instanceof String || value instanceof Number || value instanceof Boolean || value instanceof Character
                || value instanceof Enum;
    }

    private static void indent(StringBuilder sb, int depth) {
        for (int i = 0; i < depth; i++) {
            sb.append("  ");
        }
    }

    private static void escape(StringBuilder sb, String text) {
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            switch (ch) {
            case '<': sb.append("&lt;"); break;
            case '>': sb.append("&gt;"); break;
            case '&': sb.append("&amp;"); break;
            case '"': sb.append("&quot;"); break;
            default: sb.append(ch);
            }
        }
    }
}
