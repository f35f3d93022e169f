/*
 * When run, hands its OrderPlacementRequest and the owner's current state to
 * ShowColumnsTransition.handle.
 */
package jclient;

class DispatchTask implements Runnable {
	final OrderPlacementRequest item;
	final ShowColumnsTransition owner;

	DispatchTask(ShowColumnsTransition owner, OrderPlacementRequest item) {
		this.owner = owner;
		this.item = item;
	}

	public void run() {
		ShowColumnsTransition.handle(owner, item,
				ShowColumnsTransition.getState(owner));
	}
}
