package obtator.teltelio;

public enum TokenType {
    PWD,
    SOFT,
    PERMANENT;

    public static boolean isPermanent(TokenType type) {
        return type == PERMANENT;
    }

    /** The soft token part of the server's auth configuration: 2 means permanent. */
    public static boolean isPermanent(int softTokenConfig) {
        return softTokenConfig == 2;
    }
}
