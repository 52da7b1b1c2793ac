/*
 * Binds a list of Faq entries to rows inflated from row_faq, each backed by a ListFaqsViewHolder.
 * The adapter registers itself as every holder's listener and forwards row clicks to its own
 * listener. Rows of type "faq-page" are filtered out there, so they never reach that listener. The
 * list is kept by reference and returned by getItems, which FaqLayout uses to read the items on
 * screen.
 */
package it.ixretro.android.view.speedometer.layouts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import it.dea.faq.model.Faq;
import it.ixretro.android.view.speedometer.R;

import java.util.List;

/**
 * Adapter per la visualizzazione della lista di faq.
 *
 */
public class ListFaqsRecyclerAdapter extends RecyclerView.Adapter<ListFaqsViewHolder> implements ListFaqsViewHolder.ListFaqsViewHolderListener {

    private ListFaqsRecyclerAdapterListener mListener = null;
    private Context mContext = null;
    private List<Faq> mFaqs = null;
    private int mPosition;
    
    public interface ListFaqsRecyclerAdapterListener {
        public void onClickFaq(Faq faq);
    }

    @Override
    public void onClickFaq(Faq faq) {
        // "faq-page" rows expand in place inside the holder, so only categories are passed on for
        // navigation.
        if (mListener != null && !faq.getType().equalsIgnoreCase("faq-page")) {
            mListener.onClickFaq(faq);
        }
    }

    /**
     * Costruttore base dell'adapter.
     *
     * @param context costruttore
     * @param faqs    lista di faq da visualizzare
     */
    public ListFaqsRecyclerAdapter(Context context, List<Faq> faqs) {
        this.mContext = context;
        this.mFaqs = faqs;
    }

    @NonNull
    @Override
    public ListFaqsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_faq, parent, false);
        return new ListFaqsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ListFaqsViewHolder holder, int position) {
        // Holds only the position most recently bound, not a per-row value.
        mPosition = position;
        holder.populate(mContext, mFaqs.get(mPosition));
        // Reassigned on every bind because holders are recycled across positions.
        holder.setListFaqsViewHolderListener(this);
    }

    @Override
    public int getItemCount() {
        // The list must not be null; a null list fails here as soon as the RecyclerView asks for
        // the count.
        return mFaqs.size();
    }

    /**
     * Listener dell'adapter
     */
    public void setFaqsRecyclerAdapterListener(ListFaqsRecyclerAdapterListener listener) {
        this.mListener = listener;
    }

    /**
     * @return la lista delle faq.
     */
    public List<Faq> getItems () {
        return mFaqs;
    }
}
