/*
 * Copies the owner's source status, as text, into the owner's text field when run.
 */
package jclient;

class OwnerTextUpdater implements Runnable {

    final StatusTextPanel owner;

    OwnerTextUpdater(StatusTextPanel owner) {
        this.owner = owner;
    }

    public void run() {
        StatusTextPanel.getTextField(owner).setText(StatusTextPanel.getSource(owner).getState().getStatus().toString());
    }

}
