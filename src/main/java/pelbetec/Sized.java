package pelbetec;

public interface Sized {
}
