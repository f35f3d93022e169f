package rallero.esignal;

/** A quote of the simulated feed. */
public class EsignalQuote {
    private double price;
    private int size;
    private boolean delayed;

    public void setPrice(double price) {
        this.price = price;
    }

    public double getPrice() {
        return price;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getSize() {
        return size;
    }

    public void setDelayed(boolean delayed) {
        this.delayed = delayed;
    }

    public boolean isDelayed() {
        return delayed;
    }

    public String toString() {
        return size + "@" + price + (delayed ? " delayed" : "");
    }
}
