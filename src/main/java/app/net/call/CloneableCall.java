package app.net.call;

/** A call that can be run again as a fresh copy. */
public interface CloneableCall extends Cloneable {
    CloneableCall clone();
}
