package it.dalvara.windmanager.repository.db.converter;

import com.google.gson.reflect.TypeToken;

import it.dalvara.windmanager.model.main.ContractAgreement;

import java.util.List;

/**
 * Has no converter methods, so it contributes no type converters.
 */
public class ListContractAgreementTC {

    /**
     * Keeps the List<ContractAgreement> element type, which erasure would otherwise drop.
     */
    public static final class ContractAgreementsTypeToken
      extends TypeToken<List<ContractAgreement>>
    {}

    /**
     * Keeps the List<ContractAgreement> element type, which erasure would otherwise drop.
     */
    public static final class SecondContractAgreementsTypeToken
      extends TypeToken<List<ContractAgreement>>
    {}
}
