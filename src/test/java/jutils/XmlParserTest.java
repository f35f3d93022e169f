package jutils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.junit.jupiter.api.Test;

import jxmlable.ListOfXmlables;
import jxmlable.XmlGenerator;
import jxmlable.XmlParser;

/** Objects written by XmlGenerator, and lists of a package of their own (as the parser's callers are), read back by XmlParser. */
class XmlParserTest {

    static class Sizes {
        float m_ratio;
        short m_lots;
        Byte m_flag;
    }

    public static class Item {
        String m_name;
    }

    static class Items extends ArrayList implements ListOfXmlables {
        public Class getElementClass() {
            return Item.class;
        }
    }

    static class Sets extends ArrayList implements ListOfXmlables {
        public String getElementPackage() {
            return "jutils";
        }
    }

    static class Holder {
        Items m_items = new Items();
        Sets m_sets = new Sets();
    }

    private static void parse(Object target, String xml) {
        XmlParser.parse(target, new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
    }

    @Test
    void floatShortAndByteFieldsReadBack() {
        Sizes sizes = new Sizes();
        sizes.m_ratio = 1.5f;
        sizes.m_lots = 300;
        sizes.m_flag = Byte.valueOf((byte) 7);
        Sizes read = new Sizes();
        parse(read, XmlGenerator.getXml(sizes));
        assertEquals(1.5f, read.m_ratio);
        assertEquals(300, read.m_lots);
        assertEquals(Byte.valueOf((byte) 7), read.m_flag);
    }

    @Test
    void listsOfANonPublicClassTakeTheirElementClass() {
        Holder read = new Holder();
        parse(read, "<Holder><items><Item><name>a</name></Item></items><sets><StringSet/></sets></Holder>");
        assertEquals("a", ((Item) read.m_items.get(0)).m_name);
        assertEquals(StringSet.class, read.m_sets.get(0).getClass());
    }
}
