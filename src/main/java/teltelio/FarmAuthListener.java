/*
 * Receives callbacks from farm authentication and passes them on to the FarmAuthenticator and its
 * connection through that class's static accessors, because the fields and sendReply it needs are
 * private.
 */
package teltelio;

import jutils.Logger;

import obtator.teltelio.AuthCallback;
import obtator.teltelio.FarmMessage;

/*
 * Callback that receives answers from the farm authentication
 */
class FarmAuthListener implements AuthCallback {
	final FarmAuthenticator farm;

	FarmAuthListener(FarmAuthenticator farm) {
		this.farm = farm;
	}

	@Override
	public void onReply(FarmMessage reply) {
		if (reply != null) {
			FarmAuthenticator.sendReply(farm, reply);
		}
		// The completion check runs even when reply is null, so a session that is authenticated or
		// finished still notifies the connection.
		if (FarmAuthenticator.getAuthQuery(farm).isAuthenticated() || FarmAuthenticator.getAuthQuery(farm).isFinished()) {
			FarmAuthenticator.getConnection(farm).onAuthenticationCompleted();
		}
	}

	@Override
	public void onUserAbort() {
		String message = "User abort is not supported for farm logon";
		Logger.warn(message);
	}

	@Override
	public void onIncorrectPassword() {
		FarmAuthenticator.getConnection(farm).onIncorrectPassword();
	}

	@Override
	public void onAuthenticationFailed(String errorMsg) {
		FarmAuthenticator.getConnection(farm).onAuthenticationFailed(errorMsg);
	}
}
