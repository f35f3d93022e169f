package jfix;

public class ContractSpec {
	public <R> R setSymbol(String a0) {
		return null;
	}

	public <R> R setSecType(SecurityType a0) {
		return null;
	}

	public <R> R getSymbol() {
		return null;
	}

	public SecType getSecType() {
		return null;
	}

	public <R> R setExpiry(String a0) {
		return null;
	}

	public <R> R getExpiry() {
		return null;
	}

	public <R> R setStrike(float a0) {
		return null;
	}

	public <R> R setRight(PutCall a0) {
		return null;
	}

	public <R> R getRightCode() {
		return null;
	}

	public <R> R setExchange(String a0) {
		return null;
	}

	public <R> R getExchange() {
		return null;
	}

	public <R> R setPrimaryExchange(String a0) {
		return null;
	}
}
