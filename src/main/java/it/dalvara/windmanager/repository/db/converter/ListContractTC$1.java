package it.dalvara.windmanager.repository.db.converter;

import com.google.gson.reflect.TypeToken;

import it.dalvara.windmanager.model.main.Contract;

import java.util.List;

/**
 * Keeps the List<Contract> element type, which a raw class literal cannot carry.
 */
public final class ListContractTC$1
  extends TypeToken<List<Contract>>
{}
