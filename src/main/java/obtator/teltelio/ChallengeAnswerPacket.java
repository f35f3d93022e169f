package obtator.teltelio;

class ChallengeAnswerPacket {
    private final byte[] answer;
    private final int sessionId;

    ChallengeAnswerPacket(byte[] answer, int sessionId) {
        this.answer = answer;
        this.sessionId = sessionId;
    }

    byte[] toBytes() {
        byte[] out = new byte[answer.length + 4];
        System.arraycopy(answer, 0, out, 0, answer.length);
        System.arraycopy(AuthMessage.intToBytes(sessionId), 0, out, answer.length, 4);
        return out;
    }
}
