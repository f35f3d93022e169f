package obtator.teltelio;

public class ChallengeAnswer {
    private final byte[] answer;
    private final int challengeId;

    public ChallengeAnswer(byte[] answer, int challengeId) {
        this.answer = answer;
        this.challengeId = challengeId;
    }

    public byte[] getPayload() {
        return new ChallengeAnswerPacket(answer, challengeId).toBytes();
    }
}
