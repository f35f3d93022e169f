package jxmlable;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Fills an object from XML: each child element sets the field of the same name (with or
 * without the m_ prefix); lists and maps take one entry per child element.
 */
public class XmlParser {

    public static void parse(Object target, InputStream in) {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            Element root = factory.newDocumentBuilder().parse(in).getDocumentElement();
            parse(target, root);
        } catch (XmlParseException e) {
            throw e;
        } catch (Exception e) {
            throw new XmlParseException("Cannot read XML", e);
        }
    }

    public static void parse(Object target, Element element) {
        if (target == null || element == null) {
            return;
        }
        NodeList children = element.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            Node node = children.item(i);
            if (node instanceof Element) {
                parseChild(target, (Element) node);
            }
        }
    }

    private static void parseChild(Object target, Element child) {
        String tag = child.getTagName();
        if (target instanceof Collection) {
            Field own = findField(target.getClass(), tag);
            if (own == null || own.getDeclaringClass().getName().startsWith("java.")) {
                Class cls = elementClass(target);
                if (cls == null) {
                    cls = packagedClass(target, tag);
                }
                ((Collection) target).add(create(cls, child));
                return;
            }
        }
        if (target instanceof Map) {
            ((Map) target).put(tag, child.getTextContent());
            return;
        }
        Field field = findField(target.getClass(), tag);
        if (field == null) {
            return;
        }
        try {
            field.setAccessible(true);
            Object value = field.get(target);
            if (value == null || !(value instanceof Collection || value instanceof Map)) {
                value = create(field.getType(), child);
            } else {
                parse(value, child);
            }
            field.set(target, value);
        } catch (IllegalAccessException e) {
            throw new XmlParseException("Cannot set " + tag, e);
        }
    }

    private static Object create(Class cls, Element element) {
        String text = element.getTextContent().trim();
        try {
            if (cls == String.class || cls == Object.class) {
                return text;
            }
            if (cls == int.class || cls == Integer.class) {
                return Integer.valueOf(text);
            }
            if (cls == long.class || cls == Long.class) {
                return Long.valueOf(text);
            }
            if (cls == double.class || cls == Double.class) {
                return Double.valueOf(text);
            }
            if (cls == float.class || cls == Float.class) {
                return Float.valueOf(text);
            }
            if (cls == short.class || cls == Short.class) {
                return Short.valueOf(text);
            }
            if (cls == byte.class || cls == Byte.class) {
                return Byte.valueOf(text);
            }
            if (cls == boolean.class || cls == Boolean.class) {
                return Boolean.valueOf(text.equals("1") || text.equalsIgnoreCase("true"));
            }
            if (cls == char.class || cls == Character.class) {
                return Character.valueOf(text.isEmpty() ? ' ' : text.charAt(0));
            }
            if (cls.isEnum()) {
                return Enum.valueOf(cls, text);
            }
            Class sub = namedSubclass(cls, element);
            if (sub != null) {
                return create(sub, (Element) element.getElementsByTagName(sub.getSimpleName()).item(0));
            }
            Object value = cls.getDeclaredConstructor().newInstance();
            parse(value, element);
            return value;
        } catch (NumberFormatException e) {
            throw new XmlParseException("Bad value <" + element.getTagName() + ">" + text, e);
        } catch (ReflectiveOperationException e) {
            throw new XmlParseException("Cannot create " + cls.getName(), e);
        }
    }

    /** A field's element that holds one element named by a subclass of the field's type (of its package) is that subclass. */
    private static Class namedSubclass(Class cls, Element element) {
        NodeList children = element.getChildNodes();
        Element only = null;
        for (int i = 0; i < children.getLength(); i++) {
            if (children.item(i) instanceof Element) {
                if (only != null) {
                    return null;
                }
                only = (Element) children.item(i);
            }
        }
        try {
            Class sub = only == null || cls.getPackage() == null ? null : Class.forName(cls.getPackage().getName() + "." + only.getTagName());
            return sub != null && sub != cls && cls.isAssignableFrom(sub) ? sub : null;
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    private static Class elementClass(Object list) {
        String[] names = { "getElementClass", "getItemClass", "getElementType" };
        for (int i = 0; i < names.length; i++) {
            try {
                Method m = list.getClass().getMethod(names[i]);
                m.setAccessible(true);
                Object cls = m.invoke(list);
                if (cls instanceof Class) {
                    return (Class) cls;
                }
            } catch (ReflectiveOperationException e) {
                // try the next name
            }
        }
        return elementPackage(list) != null ? null : String.class;
    }

    /** A list that names a package for its elements takes each element's class from its tag. */
    private static String elementPackage(Object list) {
        try {
            Method m = list.getClass().getMethod("getElementPackage");
            m.setAccessible(true);
            Object pkg = m.invoke(list);
            return pkg instanceof String ? (String) pkg : null;
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    private static Class packagedClass(Object list, String tag) {
        try {
            return Class.forName(elementPackage(list) + "." + tag);
        } catch (ClassNotFoundException e) {
            throw new XmlParseException("No class for <" + tag + ">", e);
        }
    }

    private static Field findField(Class cls, String tag) {
        String lower = Character.toLowerCase(tag.charAt(0)) + tag.substring(1);
        for (Class c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            Field[] fields = c.getDeclaredFields();
            for (int i = 0; i < fields.length; i++) {
                Field f = fields[i];
                if (Modifier.isStatic(f.getModifiers())) {
                    continue;
                }
                String n = f.getName();
                if (n.equals(tag) || n.equals(lower) || n.equalsIgnoreCase("m_" + tag)) {
                    return f;
                }
            }
        }
        return null;
    }
}
