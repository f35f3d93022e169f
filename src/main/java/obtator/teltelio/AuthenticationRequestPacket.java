package obtator.teltelio;

class AuthenticationRequestPacket {
    private final String userName;

    AuthenticationRequestPacket(String userName) {
        this.userName = userName;
    }

    byte[] toBytes() {
        return userName.getBytes();
    }
}
