/*
 * Annotation holding one String; without @Retention it is not visible through runtime reflection.
 */
package it.midetra.talk.eime.core.services.common.modeltranslation.annotations;

public @interface TargetPartition {
    String value();
}
