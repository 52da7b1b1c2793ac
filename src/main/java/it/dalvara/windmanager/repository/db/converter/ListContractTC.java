package it.dalvara.windmanager.repository.db.converter;

import com.google.gson.reflect.TypeToken;

import it.dalvara.windmanager.model.main.Contract;

import java.util.List;

/**
 * Has no converter methods, so it contributes no type converters.
 */
public class ListContractTC {

    /**
     * Keeps the List<Contract> element type, which a raw class literal cannot carry.
     */
    public static final class ContractsTypeToken
      extends TypeToken<List<Contract>>
    {}

    /**
     * Keeps the List<Contract> element type, which a raw class literal cannot carry.
     */
    public static final class SecondContractsTypeToken
      extends TypeToken<List<Contract>>
    {}
}
