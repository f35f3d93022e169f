package trader.common.factory;

import jconnection.service.ServiceDescriptor;
import jconnection.service.ServiceType;
import obtator.jconnection.DisconnectReason;

public class ServiceDisconnectTask implements Runnable {

	public ServiceDisconnectTask() {
	}

	public ServiceDisconnectTask(ApplicationFactory p0, ServiceDescriptor p1, ServiceType p2, boolean p3, DisconnectReason p4) {
	}

	public void run() {
	}
}
