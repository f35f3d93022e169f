package jfix;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class FixMessageBuilderTest {

    @Test
    void aReceivedRepeatingGroupIsSentAgainWholeAndInOrder() {
        FixMessage received = new FixMessage("8=1\u00019=40\u000135=D\u000134=7\u0001555=2\u0001600=A\u0001600=B\u000111=X\u000110=0\u0001");
        String body = new FixMessageBuilder(received).prepare().encode(3);
        assertEquals("35=D\u000134=3\u0001555=2\u0001600=A\u0001600=B\u000111=X\u0001", body);
    }
}
