/*
 * Delivers a BaseModel around a string-to-object map to the listener, but only for a 2xx reply.
 * Non-2xx replies and thrown failures produce no callback at all.
 */
package it.dalvara.windmanager.service;

import it.dalvara.windmanager.service.rawmodel.BaseModel;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WindServiceImpl$166 implements Callback<BaseModel<Map<String, Object>>> {


    public WindService.WindServiceListener listener;

    @Override
    public void onFailure(Call<BaseModel<Map<String, Object>>> call, Throwable e) {
    }

    @Override
    public void onResponse(Call<BaseModel<Map<String, Object>>> call, Response<BaseModel<Map<String, Object>>> response) {
        if (response.isSuccessful()) {
            // The map arrives still wrapped in BaseModel, and the wrapper is null for an empty 2xx
            // body.
            listener.onSuccess(response.body(), call.request());
        }
    }
}
