package jclient;

/**
 * The quote an order was priced against, as the server's tag 198 text
 * ("NYSE:0005326c.00017ff9.58dfeac4[1]=1@26.18(0)"); NONE clears it.
 */
public class OrderQuote {
    private String text;

    public synchronized void set(String text) {
        this.text = text == null || "NONE".equalsIgnoreCase(text.trim()) ? null : text.trim();
    }

    public synchronized String get() {
        return text;
    }
}
