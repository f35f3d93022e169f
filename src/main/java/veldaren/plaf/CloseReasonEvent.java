package veldaren.plaf;

public interface CloseReasonEvent {

	int getReason();
}
