/*
 * Model holder whose setModel also records the item's list position.
 */
package it.midetra.talk.eime.presentation.rendering;

public interface Renderer<T> {

    T getModel();

    void setModel(T data, int position);

}
