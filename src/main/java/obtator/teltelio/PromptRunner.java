package obtator.teltelio;

class PromptRunner implements Runnable {
    final ChallengeTask owner;

    PromptRunner(ChallengeTask owner) {
        this.owner = owner;
    }

    public void run() {
        ChallengeTask.runPrompt(owner);
    }
}
