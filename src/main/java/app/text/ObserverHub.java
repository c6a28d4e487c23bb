package app.text;

import java.util.Observable;

/**
 * Observable whose notifyObservers always reaches the observers (it marks itself changed first).
 */
public class ObserverHub extends Observable {

    @Override
    public void notifyObservers(Object arg) {
        setChanged();
        super.notifyObservers(arg);
    }
}
