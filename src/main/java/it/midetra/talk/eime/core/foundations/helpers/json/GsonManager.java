/*
 * Shared singleton whose getGsonBuilder returns a new GsonBuilder on each call, with
 * GsonUTCDateAdapter registered for Date, so one caller's settings never reach another.
 */
package it.midetra.talk.eime.core.foundations.helpers.json;

import com.google.gson.GsonBuilder;

import java.util.Date;

public class GsonManager
{

    private static final GsonManager instance = new GsonManager();

    public static GsonManager getInstance()
    {
        return instance;
    }

    public GsonBuilder getGsonBuilder()
    {
        return new GsonBuilder().registerTypeAdapter(Date.class, new GsonUTCDateAdapter());
    }

}
