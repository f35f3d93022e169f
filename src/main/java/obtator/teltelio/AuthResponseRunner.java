package obtator.teltelio;

class AuthResponseRunner implements Runnable {
    final AuthResponseTask owner;

    AuthResponseRunner(AuthResponseTask owner) {
        this.owner = owner;
    }

    public void run() {
        AuthResponseTask.handleResponseOf(owner);
    }
}
