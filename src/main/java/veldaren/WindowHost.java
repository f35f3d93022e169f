package veldaren;

public interface WindowHost {

	default WindowHost getDecorator() {
		return null;
	}

	default boolean isBusy() {
		return false;
	}
}
