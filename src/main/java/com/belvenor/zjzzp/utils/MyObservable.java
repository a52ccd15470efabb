package com.belvenor.zjzzp.utils;

import java.util.Observable;

/**
 * Process-wide message bus: observers get the posted String as update's argument.
 */
public class MyObservable extends Observable {
    private static final MyObservable INSTANCE = new MyObservable();

    private MyObservable() {
    }

    public static MyObservable getInstance() {
        return INSTANCE;
    }

    public void postMessage(String message) {
        setChanged();
        notifyObservers(message);
    }
}
