package obtator.jconnection;

import java.util.Date;

import obtator.teltelio.AuthContext;
import obtator.teltelio.AuthRequest;

/**
 * Asks the user what to do about a competing session: continue (the other one is disconnected),
 * exit, or for a read-only mobile competitor switch to read-write.
 */
class DecisionPrompt implements Runnable {
  final LoginSessionBase session;
  final boolean allowTemporaryReject;
  final boolean rwSelected;
  final AuthRequest handler;
  final AuthContext context;
  final String serverMsg;
  final Date time;

  DecisionPrompt(final LoginSessionBase session, final boolean allowTemporaryReject, final boolean rwSelected,
      final AuthRequest handler, final AuthContext context, final String serverMsg, final Date time) {
    this.session = session;
    this.allowTemporaryReject = allowTemporaryReject;
    this.rwSelected = rwSelected;
    this.handler = handler;
    this.context = context;
    this.serverMsg = serverMsg;
    this.time = time;
  }

  public void run() {
    final CompetitionType type = rwSelected ? CompetitionType.COMPETITION_WITH_READ_ONLY_MOBILE : CompetitionType.COMPETITION;
    CompetitionDialog.show(session.getOwnerWindow(), serverMsg, time, new CompetitionInfo(type,
        () -> session.handleCompetingSelection(handler, context),
        () -> {
          context.resume();
          session.cancelLogon(handler);
        },
        () -> LoginSessionBase.competeMobileRo(session, handler)));
  }
}
