package portfolio.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jclient.ClientApplication;
import jclient.ErrorCodes;
import jclient.Order;
import jclient.OrderCreator;

import jcolumn.style.StyleDecoratedRenderer;

import jfix.Transfer;

import jalrotor.models.ModelCallback;

import jutils.Logger;

import trader.order.OrderRequest;

/**
 * The plan of one account in an investment, as its rebalancer made it: activated, its orders are
 * placed (not yet transmitted) and handed to the planner; executed, its transfers go to the server
 * and the model is deleted when the plan says so, or on cancel its orders are taken back.
 */
class InvestmentPlan {

	private final InvestmentPlanner planner;
	private final ModelRebalancer rebalancer;
	private final OrderPlacer placer;
	private final List orders;
	private boolean active;
	private boolean ready;

	InvestmentPlan(InvestmentPlanner planner, ModelRebalancer rebalancer, OrderPlacer placer) {
		this.planner = planner;
		this.rebalancer = rebalancer;
		this.placer = placer;
		this.orders = new ObservedOrderList(this);
	}

	/** Places the plan's orders, each once its price is known (or known to be missing). */
	void activate() {
		if (active) {
			return;
		}
		active = true;
		for (int i = 0; i < placer.getOrders().size(); i++) {
			OrderCreator creator = (OrderCreator) placer.getOrders().get(i);
			ErrorCodes contract = placer.getContract(i);
			creator.setTransmit(false);
			OrderPriceListener listener = new OrderPriceListener(this, creator, contract, new OrderRequest(orders));
			double price = planner.getPositionValue(contract);
			if (price != Double.MAX_VALUE) {
				listener.onPriceReceived(price);
			} else {
				listener.onPriceUnavailable();
			}
		}
		ready = true;
		planner.onPlanChanged(this);
	}

	/** The orders of the plan, placed and not yet transmitted. */
	List getStatus() {
		return orders;
	}

	boolean isWorking() {
		return active && !ready;
	}

	boolean isFinished() {
		return ready;
	}

	/**
	 * Transmit sends the plan's transfers and deletes the model when the plan ends it; the orders
	 * the aggregation crossed away are taken back. Cancel takes back every order.
	 */
	void execute(ModelsInvestmentInstance.ActionType actionType) {
		ClientApplication client = ClientApplication.getInstance();
		List dropped = new ArrayList();
		for (Iterator i = orders.iterator(); i.hasNext();) {
			Order order = (Order) i.next();
			if (actionType == ModelsInvestmentInstance.ActionType.Cancel || order.getQuantity() == 0) {
				dropped.add(order);
			}
		}
		for (Iterator i = dropped.iterator(); i.hasNext();) {
			ModelExecutor.getOrderManager().remove((Order) i.next());
		}
		if (actionType == ModelsInvestmentInstance.ActionType.Cancel) {
			log(this, "cancelled", new Object[0]);
			return;
		}
		for (Iterator i = placer.getTransfers().iterator(); i.hasNext();) {
			Transfer transfer = (Transfer) i.next();
			log(this, "transfer %s", new Object[] { transfer });
			client.submitTransfer(transfer);
		}
		Transfer cash = placer.getCashTransfer();
		if (cash != null && Logger.isNonZero(cash.getQuantity())) {
			log(this, "cash transfer %s", new Object[] { cash });
			client.submitTransfer(cash);
		}
		for (Iterator i = placer.getPositionUpdates().iterator(); i.hasNext();) {
			log(this, "position %s", new Object[] { i.next() });
		}
		if (placer.isDeleteModel()) {
			log(this, "delete model %s", new Object[] { placer.getAccount() });
			client.getModelManager().deleteModel(placer.getAccount(), new ModelCallback() {
				public void execute(Object status) {
					InvestmentPlanner.getOwner(planner).refresh();
				}
			});
		}
	}

	static InvestmentPlanner getPlanner(InvestmentPlan plan) {
		return plan.planner;
	}

	static void log(InvestmentPlan plan, String format, Object[] args) {
		Logger.log(String.format("I%s-%s %-20.20s ", new Object[] { Integer.valueOf(plan.planner.getSequenceNumber()),
				Integer.valueOf(plan.rebalancer.getRebalanceId()), plan.placer.getAccount() }) + String.format(format, args));
	}

	static String describeContract(ErrorCodes contract) {
		return StyleDecoratedRenderer.getTextContractDesc(contract);
	}

	/** Places the order the creator describes for the contract; the request's list gets it. */
	static void createOrder(ErrorCodes contract, OrderCreator creator, OrderRequest request) {
		new OrderSubmitTask(contract, creator, request).run();
	}

	public String toString() {
		return "plan " + placer.getAccount() + " " + orders.size() + " orders";
	}
}
