package jclient;

public interface ToggleModel {
}
