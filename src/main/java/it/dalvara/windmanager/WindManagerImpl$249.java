/*
 * Receives a residual-credit string for one line and publishes it on debitsResidualCreditLiveData.
 * When the unfolded flag is set and a cached unfolded contract exists for the line, each matching
 * line in that contract has its credit replaced by the parsed value divided by 100. The contract
 * is then stored back in the cache and posted on unfoldedContractLiveData before the credit itself
 * is posted. Both callbacks clear the loading flag first, and non-OK replies and failures go to
 * the error handler aimed at the credit LiveData.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.Status;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.errorhandler.ErrorMapManager;
import it.dalvara.windmanager.helpers.WindLogger;
import it.dalvara.windmanager.model.main.Contract;
import it.dalvara.windmanager.model.main.Line;
import it.dalvara.windmanager.service.WindService;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import okhttp3.Request;

public class WindManagerImpl$249 extends WindService.WindServiceListener<BaseModel<String>> {
    /**
     * Decides whether the cached unfolded contract is updated as well; when it is false, only the
     * raw credit string is posted.
     */
    public boolean unfolded;
    /**
     * Line whose id and contract id form the cache key, and whose id is matched against the cached
     * lines.
     */
    public Line line;
    public WindManagerImpl manager;

    @Override // it.dalvara.windmanager.service.WindService.WindServiceListener
    public void onSuccess(@Nullable BaseModel<String> baseModel, Request request) {
        int creditInt;
        WindManagerImpl.setLoading(this.manager, false, "fetchDebitsResidualCredit - success");
        if (baseModel.getStatus() == Status.OK) {
            // The cache key is the line id, then the contract id, then "_Unfolded"; for ids L1 and
            // C9 it is "L1C9_Unfolded". The same key is looked up again on the next line and
            // reused by put.
            if (this.unfolded && WindManagerImpl.getCacheOrchestrator(this.manager).get(this.line.getId() + this.line.getContractId() + "_Unfolded", Contract.class) != null) {
                Contract contract = (Contract) WindManagerImpl.getCacheOrchestrator(this.manager).get(this.line.getId() + this.line.getContractId() + "_Unfolded", Contract.class);
                // Every cached line with the same id is updated, not just the first; null entries
                // are skipped.
                for (Line cachedline : contract.getLines()) {
                    if (cachedline != null && cachedline.getId().equals(this.line.getId())) {
                        // The credit arrives as an integer and is stored divided by 100
                        try {
                            // For example, "1250" parses to 1250 and is stored as 12.5. A
                            // non-integer value such as "12.50" throws, and that line keeps its
                            // old credit.
                            creditInt = Integer.parseInt(baseModel.getData());
                            double divideInt = creditInt;
                            cachedline.setCredit(divideInt / 100.0d);
                        } catch (Exception e) {
                            // The parse failure is only logged at debug level, and the loop goes
                            // on to the remaining lines.
                            WindLogger.INSTANCE.logDebug("Credit Not Valid '" + baseModel.getData() + "' " + e.getMessage(), "Exception");
                        }
                    }
                }
                // The contract is put back under the same key with 300000L as the last argument,
                // even when no line matched.
                WindManagerImpl.getCacheOrchestrator(this.manager).put(this.line.getId() + this.line.getContractId() + "_Unfolded", contract, 300000L);
                // The updated contract is posted before the credit string, so observers of the
                // contract see the new credit first.
                WindManagerImpl.getLiveData(this.manager).unfoldedContractLiveData.postValue(new WindServiceResponse(contract));
            }
            // The raw, undivided string is posted whether or not the cache was updated.
            WindManagerImpl.getLiveData(this.manager).debitsResidualCreditLiveData.postValue(new WindServiceResponse(baseModel.getData()));
        } else {
            // Any status other than OK is routed to the error handler through
            // debitsResidualCreditLiveData, and the cache is left untouched.
            WindManagerImpl.getErrorHandler(this.manager).handleError(request, ErrorMapManager.getInstance().getErrorMap(), baseModel, WindManagerImpl.getLiveData(this.manager).debitsResidualCreditLiveData);
        }
    }

    @Override // it.dalvara.windmanager.service.WindService.WindServiceListener
    public void onError(@NonNull ServerErrorResponse errorResponse, Request request) {
        WindManagerImpl.setLoading(this.manager, false, "fetchDebitsResidualCredit - failure");
        WindManagerImpl.getErrorHandler(this.manager).handleFailure(request, errorResponse, WindManagerImpl.getLiveData(this.manager).debitsResidualCreditLiveData);
    }
}
