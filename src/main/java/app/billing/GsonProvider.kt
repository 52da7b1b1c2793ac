/*
 * Builds one Gson configuration with custom adapters for three types, a single date pattern, and
 * reading and writing limited to fields marked @Expose.
 */
package app.billing

import app.offer.InsightSummaryGroup
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import it.dalvara.windmanager.service.serializer.BillingPaySubmissionRequestSerializer
import it.dalvara.windmanager.service.serializer.InsightsSummaryGroupDeserializer
import it.dalvara.windmanager.service.serializer.TopUpSubmissionRequestSerializer
import app.detail.CustomerData
import app.model4.TopUpSubmissionRequest

object GsonProvider {

    fun createGson() : Gson {
       // Each call builds a new Gson instance. A field without @Expose is skipped both ways. The
       // ZZZ pattern writes the zone as an offset such as +0100.
       return GsonBuilder()
           .registerTypeAdapter(InsightSummaryGroup::class.java, InsightsSummaryGroupDeserializer())
           .registerTypeAdapter(TopUpSubmissionRequest::class.java, TopUpSubmissionRequestSerializer())
           .registerTypeAdapter(CustomerData::class.java, BillingPaySubmissionRequestSerializer())
           .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZ")
           .excludeFieldsWithoutExposeAnnotation()
           .create()

    }

}
