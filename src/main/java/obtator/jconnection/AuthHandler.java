package obtator.jconnection;

import obtator.teltelio.TokenType;

/**
 * The kind of authentication a login asks for.
 */
public class AuthHandler {
  private TokenType tokenType = TokenType.PWD;

  public TokenType getTokenType() {
    return tokenType;
  }

  public void setTokenType(final TokenType tokenType) {
    this.tokenType = tokenType;
  }
}
