/*
 * Pairs a timestamp with a list of Faq entries. FaqLayout serializes one instance with Gson into
 * shared preferences and reads it back when loading stored data.
 */
package it.ixretro.android.view.speedometer.bo;

import it.dea.faq.model.Faq;

import java.util.List;

public class Faqs {
    private Long timestamp;
    private List<Faq> faqs;


    public Faqs(Long timestamp, List<Faq> faqs) {
        this.timestamp = timestamp;
        this.faqs = faqs;
    }

    public List<Faq> getFaqs() {
        return faqs;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setFaqs(List<Faq> faqs) {
        this.faqs = faqs;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }
}
