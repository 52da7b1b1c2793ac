/*
 * Null-tolerant iteration helpers: a null collection or callback makes either forEach do nothing.
 * One variant visits every element, and the other stops early.
 */
package it.midetra.talk.eime.core.foundations.helpers;

import java.util.Collection;
import java.util.Iterator;

public class CollectionsHelper {

    static public <T> void forEach(Collection<T> source, Consumer<T> consumer){

        if(source == null){
            return;
        }

        if(consumer == null){
            return;
        }

        for (T element: source){

            consumer.accept(element);

        }

    }

    static public <T> void forEach(Collection<T> source,ConditionalConsumer<T> conditionalConsumer){

        if(source == null){
            return;
        }

        if(conditionalConsumer == null){
            return;
        }

        Iterator<T> iterator = source.iterator();

        boolean breakConsume = false;

        // Stops after the first false: for [a, b, c] with accept returning false on b, c is never
        // visited.
        while (iterator.hasNext() && !breakConsume){
            breakConsume = !conditionalConsumer.accept(iterator.next());
        }

    }

}
