package obtator.teltelio;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

class XyzCodecTest {

    @Test
    void anAuthMessageEncodesAndDecodesBack() {
        AuthMessage2 sent = new AuthMessage2(3, "demo1");
        sent.setClientPublic("abcde");
        byte[] bytes = sent.encode();
        assertEquals(0, bytes.length % 4);

        AuthMessage decoded = new XyzCodec().decode(bytes);

        assertEquals(AuthMessage2.VERSION_CODE, decoded.getTypeId());
        assertArrayEquals(bytes, decoded.encode());
    }

    @Test
    void thePasswordLoginStartsWithStepOneInTheSameLayout() {
        byte[] bytes = new PasswordAuthMessage(1, "demo1").encode();
        assertEquals(777, AuthMessage.bytesToInt(new byte[] { bytes[4], bytes[5], bytes[6], bytes[7] }));
        assertEquals(1, XyzCodec.peekReceiver(bytes));
    }

    @Test
    void anUnknownTypeDecodesToNothing() {
        byte[] bytes = new byte[16];
        System.arraycopy(AuthMessage.intToBytes(999), 0, bytes, 4, 4);
        assertNull(new XyzCodec().decode(bytes));
    }

    @Test
    void thePacketHeaderIsTheMarkAndTheLength() {
        byte[] payload = { 1, 2, 3 };
        byte[] packet = AuthenticationHandler.wrapPacket(payload);
        assertArrayEquals(new byte[] { 35, 37, 35, 37, 0, 0, 0, 3, 1, 2, 3 }, packet);
    }

    @Test
    void aConfigForPasswordLoginStartsItAsTheLoginStartDoes() throws Exception {
        AuthSession session = new AuthSession(new obtator.jclient.login.LoginCredentials("demo1", "demo1pass"));
        final AuthMessage[] reply = new AuthMessage[1];
        // status 2, step 0: password login, before any AUTH_PARAMS
        new ConfigMessage(2, null).process(session, new AuthCallback() {
            public void onReply(FarmMessage m) {
                reply[0] = m.getMessage();
            }

            public void onUserAbort() {
            }

            public void onIncorrectPassword() {
            }

            public void onAuthenticationFailed(String errorMsg) {
            }
        }, new ApplyColumnsTask(new String[0]));
        assertArrayEquals(new PasswordAuthMessage(1, "demo1").encode(), reply[0].encode());
    }

    @Test
    void aFailedResultFinishesTheExchangeUnauthenticated() throws Exception {
        AuthMessage2 result = new AuthMessage2();
        AuthMessage2 sent = new AuthMessage2(6, "demo1");
        byte[] bytes = sent.encode();
        // authResult is the last string: an empty one is not PASSED
        result.parse(bytes);
        AuthSession session = new AuthSession(new obtator.jclient.login.LoginCredentials("demo1", "x"));
        session.setAuthenticated(true);
        final AuthMessage[] reply = new AuthMessage[1];
        final boolean[] finished = new boolean[1];
        result.process(session, new AuthCallback() {
            public void onReply(FarmMessage m) {
                reply[0] = m == null ? null : m.getMessage();
            }

            public void onUserAbort() {
            }

            public void onIncorrectPassword() {
                finished[0] = true;
            }

            public void onAuthenticationFailed(String errorMsg) {
            }
        }, new ApplyColumnsTask(new String[0]));
        assertEquals(false, session.isAuthenticated());
        assertEquals(true, finished[0]);
        assertSame(null, reply[0]);
    }
}
