package it.dalvara.windmanager.repository.db.converter;

/**
 * Has no members, so it contributes no type converters.
 */
public class ListLineTC {
}
