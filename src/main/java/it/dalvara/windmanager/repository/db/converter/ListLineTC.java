package it.dalvara.windmanager.repository.db.converter;

import com.google.gson.reflect.TypeToken;

import it.dalvara.windmanager.model.main.Line;

import java.util.List;

/**
 * Has no converter methods, so it contributes no type converters.
 */
public class ListLineTC {

    /**
     * Keeps the List<Line> element type, which a raw class literal cannot carry.
     */
    public static final class LinesTypeToken
      extends TypeToken<List<Line>>
    {}

    /**
     * Keeps the List<Line> element type, which a raw class literal cannot carry.
     */
    public static final class SecondLinesTypeToken
      extends TypeToken<List<Line>>
    {}
}
