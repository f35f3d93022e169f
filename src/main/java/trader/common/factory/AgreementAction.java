package trader.common.factory;

public class AgreementAction {

	public AgreementAction() {
	}

	public AgreementAction(ApplicationFactory p0) {
	}
}
