package it.dalvara.windmanager.repository.db.converter;

import com.google.gson.reflect.TypeToken;

import it.dalvara.windmanager.model.main.Line;

import java.util.List;

/**
 * Keeps the List<Line> element type, which a raw class literal cannot carry.
 */
public final class ListLineTC$2
  extends TypeToken<List<Line>>
{}
