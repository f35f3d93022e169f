package jclient;

import talrenex.PositionOrder;

public class PositionOrderRouter {
	public void submit(PositionOrder a0) {
	}
}
