/*
 * Wraps an object as a track that subclasses describe by number and title.
 */
package objects;

public abstract class GenericTrack<T> {
    protected T object_;

    public GenericTrack(T object) {
        object_ = object;
    }

    public abstract int getNumber();
    public abstract String getTitle();
}
