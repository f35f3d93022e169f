/*
 * Shows the owner's dialog when run; does nothing while the owner's dialog is null.
 */
package jclient;

class DialogShower implements Runnable {

    final DialogLauncher owner;

    DialogShower(DialogLauncher owner)
    {
        this.owner = owner;
    }

    public void run() {
        if (DialogLauncher.getDialog(owner) != null)
            DialogLauncher.getDialog(owner).show();
    }

}
