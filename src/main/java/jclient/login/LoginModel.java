package jclient.login;

public class LoginModel {
}
