/*
 * Shows one Faq in a list row, in one of two modes chosen by its type. Categories show their
 * title, an arrow and, for four exact titles, an icon. Pages of type "faq-page" show their
 * question and start collapsed; tapping the row toggles the HTML answer and a details link that
 * opens the Faq link in a browser. Taps on category rows go to the registered listener, which the
 * adapter sets on every bind.
 */
package it.ixretro.android.view.speedometer.layouts;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import it.dea.faq.model.Faq;
import it.ixretro.android.view.speedometer.R;

/**
 * ViewHolder per la visualizzazione di ogni elemento della lista.
 *
 */
public class ListFaqsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * View da trattare.
     */

    private Faq mFaq = null;
    private TextView mTxtFaqTitle = null;
    private TextView mTxtDescTitle = null;
    private ImageView mImgNext = null;
    private ImageView mImgFaq = null;
    private AppCompatTextView mTxtDetails = null;

    /**
     * Listener
     */
    private ListFaqsViewHolderListener mListener = null;

    /**
     * Receives the Faq bound to a tapped non-page row.
     */
    public interface ListFaqsViewHolderListener {
        public void onClickFaq (Faq faq);
    }

    /**
     * Costruttore dell'oggetto View.
     *
     * @param view, View.
     */
    public ListFaqsViewHolder(View view) {
        super(view);
        // The whole row is clickable; onClick decides by the bound Faq's type whether to expand
        // the row or forward the tap.
        view.setOnClickListener(this);

        mTxtFaqTitle = (TextView) view.findViewById(R.id.txt_faq);
        mTxtDescTitle = (TextView) view.findViewById(R.id.txt_faq_desc);
        mImgNext = (ImageView) view.findViewById(R.id.img_faq_next);
        mTxtDetails = (AppCompatTextView) view.findViewById(R.id.txt_faq_others_details);
        mImgFaq = (ImageView) view.findViewById(R.id.img_faq);
    }

    public void setListFaqsViewHolderListener (ListFaqsViewHolderListener listener) {
        this.mListener = listener;
    }

    /**
     * Popolazione layout con i dati.
     *
     * @param faq  , l'oggetto con i dati da visualizzare.
     */
    public void populate(Context context, final Faq faq) {
        mFaq = faq;
        // Category branch. Every view's visibility is set here because a recycled holder may still
        // show a page row's expanded state.
        if (mTxtFaqTitle != null && !faq.getType().equalsIgnoreCase("faq-page")) {
            mTxtFaqTitle.setText(faq.getTitle());
            mImgNext.setVisibility(View.VISIBLE);
            mImgNext.setImageResource(R.drawable.ic_arrow);
            mTxtDetails.setVisibility(View.GONE);
            mTxtDescTitle.setVisibility(View.GONE);
            mTxtFaqTitle.setTypeface(Typeface.DEFAULT);

            // Titles are compared ignoring case and must match exactly; any other title hides the
            // icon so a recycled row keeps no stale image.
            if (faq.getTitle().equalsIgnoreCase("Passare a Very")) {
                mImgFaq.setVisibility(View.VISIBLE);
                mImgFaq.setImageResource(R.drawable.ic_sim);
            } else if (faq.getTitle().equalsIgnoreCase("Offerta e traffico")) {
                mImgFaq.setVisibility(View.VISIBLE);
                mImgFaq.setImageResource(R.drawable.ic_traffico);
            } else if (faq.getTitle().equalsIgnoreCase("Configurazioni")) {
                mImgFaq.setVisibility(View.VISIBLE);
                mImgFaq.setImageResource(R.drawable.ic_configura);
            } else if (faq.getTitle().equalsIgnoreCase("Come fare per...")) {
                mImgFaq.setVisibility(View.VISIBLE);
                mImgFaq.setImageResource(R.drawable.ic_assistenza);
            } else {
                mImgFaq.setVisibility(View.GONE);
            }

        } else {
            // The flagged fromHtml overload exists from API 24 (N); older devices use the
            // single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mTxtDescTitle.setText(Html.fromHtml(faq.getAnswer(), Html.FROM_HTML_MODE_COMPACT));
            } else {
                mTxtDescTitle.setText(Html.fromHtml(faq.getAnswer()));
            }

            mTxtFaqTitle.setText(faq.getQuestion());

            // The listener captures this bind's Faq and context. A link with neither an "http:"
            // nor an "https:" prefix gets "http:" prepended, so a link beginning with "//" becomes
            // a full http URL.
            mTxtDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String url = faq.getLink();
                    if (!faq.getLink().startsWith("http:") && !faq.getLink().startsWith("https:")) {
                        url = "http:" + faq.getLink();
                    }
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    context.startActivity(i);
                }
            });

            // Pages start collapsed on every bind, so an expanded row that is recycled comes back
            // closed.
            mImgFaq.setVisibility(View.GONE);
            mImgNext.setVisibility(View.VISIBLE);
            mImgNext.setImageResource(R.drawable.ic_arrow);
            mTxtDescTitle.setVisibility(View.GONE);
            mTxtDetails.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Expansion state is not stored; the description's visibility serves as the toggle, and
        // the arrow image follows it.
        if (mFaq.getType().equalsIgnoreCase("faq-page")) {
            if (mTxtDescTitle.getVisibility() == View.GONE) {
                mTxtDescTitle.setVisibility(View.VISIBLE);
                mTxtDetails.setVisibility(View.VISIBLE);
                mImgNext.setImageResource(R.drawable.ic_arrow_down);
            } else {
                mTxtDescTitle.setVisibility(View.GONE);
                mTxtDetails.setVisibility(View.GONE);
                mImgNext.setImageResource(R.drawable.ic_arrow);
            }
        } else {
            // Category taps go out with no type check here; the adapter's listener filters pages
            // again.
            if (mListener != null) {
                mListener.onClickFaq(mFaq);
            }
        }
    }
}
