package veldaren.plaf;

public interface CloseReasonEvent {
}
