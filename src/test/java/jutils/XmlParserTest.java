package jutils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

import jxmlable.XmlGenerator;
import jxmlable.XmlParser;

/** Objects written by XmlGenerator read back by XmlParser. */
class XmlParserTest {

    static class Sizes {
        float m_ratio;
        short m_lots;
        Byte m_flag;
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
}
