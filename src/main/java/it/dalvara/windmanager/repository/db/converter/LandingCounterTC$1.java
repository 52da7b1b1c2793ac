package it.dalvara.windmanager.repository.db.converter;

import com.google.gson.reflect.TypeToken;

import it.dalvara.windmanager.model.landing.LandingCounter;

import java.util.List;

/**
 * Keeps the List<LandingCounter> element type, which a plain class literal loses to erasure.
 */
public final class LandingCounterTC$1
  extends TypeToken<List<LandingCounter>>
{}
