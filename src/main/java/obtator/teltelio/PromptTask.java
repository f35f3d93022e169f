package obtator.teltelio;

class PromptTask implements Runnable {
    final SecurityCodePrompt owner;

    PromptTask(SecurityCodePrompt owner) {
        this.owner = owner;
    }

    public void run() {
        SecurityCodePrompt.showPrompt(owner);
    }
}
