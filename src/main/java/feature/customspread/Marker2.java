package feature.customspread;

// columns implementing this interface show the formula's value
public interface Marker2 {
}
