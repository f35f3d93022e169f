/*
 * Places the order with the form's selected account and options, marks it sent, then runs
 * OrderActionHandler.afterSubmit, in that order.
 */
package jclient;

class PostActionTask implements Runnable {
	final Order order;
	final OrderActionHandler owner;

	PostActionTask(OrderActionHandler owner, Order order) {
		this.owner = owner;
		this.order = order;
	}

	public void run() {
        owner.getSession().getAccountManager().placeOrder(order,
				owner.form.getSelectedAccount(),
                owner.form.getOrderOptions());
        order.markSent();
		OrderActionHandler.afterSubmit(owner, order);
	}
}
