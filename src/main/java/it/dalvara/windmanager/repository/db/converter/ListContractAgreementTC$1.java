package it.dalvara.windmanager.repository.db.converter;

import com.google.gson.reflect.TypeToken;

import it.dalvara.windmanager.model.main.ContractAgreement;

import java.util.List;

/**
 * Keeps the List<ContractAgreement> element type, which erasure would otherwise drop.
 */
public final class ListContractAgreementTC$1
  extends TypeToken<List<ContractAgreement>>
{}
