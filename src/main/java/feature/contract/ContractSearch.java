package feature.contract;

public class ContractSearch {
	public void start() {
	}
}
