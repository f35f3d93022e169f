package jclient;

import java.util.HashMap;
import java.util.Map;

import jclient.action.ui2menu.ChartSupport;

/**
 * What a window offers the menus built for it: the services they ask for by class (the chart
 * support among them) and the window itself.
 */
public class ClientView implements BulletinHolder {

	private final ViewHolder holder = new ViewHolder(this);
	private final Map services = new HashMap();
	private final Object window;

	public ClientView() {
		this(null);
	}

	public ClientView(Object window) {
		this.window = window;
		services.put(ChartSupport.class, new ChartSupport());
	}

	private final BulletinWindow bulletinWindow = new BulletinWindow();

	@Override
	public BulletinWindow getBulletinWindow() {
		return bulletinWindow;
	}

	public ViewHolder getViewHolder() {
		return holder;
	}

	public Object getWindow() {
		return window;
	}

	public void putService(Class type, Object service) {
		services.put(type, service);
	}

	@Override
	public Map getServices() {
		return services;
	}
}
