package belvalio;

import jclient.ErrorCodes;

/**
 * The windows linked to show one security: the security they show now.
 */
public class LinkGroup {

	private ErrorCodes security;

	public ErrorCodes getSecurity() {
		return security;
	}

	public void setSecurity(ErrorCodes security) {
		this.security = security;
	}
}
