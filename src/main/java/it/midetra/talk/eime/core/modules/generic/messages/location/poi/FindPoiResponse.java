package it.midetra.talk.eime.core.modules.generic.messages.location.poi;

import java.util.List;

/**
 * The places found near a position (JSON).
 */
public class FindPoiResponse {
    private List<PoiResultsResponse> results;

    public List<PoiResultsResponse> getResults() {
        return results;
    }
}
