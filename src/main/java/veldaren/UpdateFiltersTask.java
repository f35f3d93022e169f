package veldaren;

public interface UpdateFiltersTask {
}
