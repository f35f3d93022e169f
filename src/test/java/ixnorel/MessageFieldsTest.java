package ixnorel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.nio.charset.StandardCharsets;
import java.util.StringTokenizer;

import org.junit.jupiter.api.Test;

/** The field rules of MessageHandler: empty fields, negative values, the text form's placeholders. */
class MessageFieldsTest {
    private static MessageStream stream(String... fields) {
        StringBuilder sb = new StringBuilder();
        for (String f : fields)
            sb.append(f).append('\0');
        return new MessageStream(new ByteArrayInputStream(sb.toString().getBytes(StandardCharsets.ISO_8859_1)));
    }

    private final MessageHandler handler = new Type2Handler(null);

    @Test
    void emptyAndNegativeFieldsReadAsTheirDefaults() throws Exception {
        MessageStream s = stream("", "-5", "-5", "", "", "2", "", "x");
        assertEquals(0, handler.readIntField(s));
        assertEquals(Integer.MAX_VALUE, handler.readIntFieldOrMaxLimit(s));
        assertEquals(-5, handler.readIntFieldOrMax(s));
        assertEquals(Double.MAX_VALUE, handler.readDoubleFieldOrMax(s));
        assertEquals(' ', handler.readCharField(s));
        assertTrue(handler.readBoolField(s));
        assertFalse(handler.readBoolField(s));
        assertEquals("X", handler.readUpperField(s));
        // a stream that ends inside a field is an error, not an empty field
        MessageStream cut = new MessageStream(new ByteArrayInputStream("12".getBytes(StandardCharsets.ISO_8859_1)));
        assertThrows(EOFException.class, () -> handler.readField(cut));
    }

    @Test
    void theTextFormTurnsThePlaceholderIntoAnUnderscoreAndBlanksIntoNothing() throws Exception {
        StringTokenizer tokens = new StringTokenizer("aaauNdErScOrEbbb| |7|-1", "|");
        assertEquals("aaa_bbb", handler.nextToken(tokens));
        assertEquals(null, handler.nextToken(tokens));
        assertEquals(7, handler.nextInt(tokens));
        assertEquals(Integer.MAX_VALUE, handler.nextIntOrMax(tokens));
        assertEquals(0, handler.nextInt(tokens));
    }
}
