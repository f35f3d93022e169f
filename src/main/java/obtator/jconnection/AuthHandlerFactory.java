package obtator.jconnection;

class AuthHandlerFactory {
  static AuthHandler create() {
    return new AuthHandler();
  }
}
