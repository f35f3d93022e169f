/*
 * Runnable that forwards run to TaskOwner.invoke for the owner it holds.
 */
package jutils.thread;

class OwnerInvoker implements Runnable {

	final TaskOwner owner;

	OwnerInvoker(TaskOwner owner) {
		this.owner = owner;
	}

	public void run() {
		TaskOwner.invoke(owner);
	}
}
