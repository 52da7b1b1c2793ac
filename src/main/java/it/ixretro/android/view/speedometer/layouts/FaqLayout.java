package it.ixretro.android.view.speedometer.layouts;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import it.dea.faq.model.Faq;
import it.ixretro.android.view.speedometer.R;
import it.ixretro.android.view.speedometer.bo.Faqs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Lista di FAQ
 *
 */
public class FaqLayout extends FrameLayout implements ListFaqsRecyclerAdapter.ListFaqsRecyclerAdapterListener, View.OnClickListener {

    /**
     * Preference Faq
     */
    public static final String PREFERENCES_FAQ = "PREFS_FAQS";
    public static final String KEY_FAQS = "FAQS";

    private RecyclerView mRecyclerView = null;
    private Context mContext = null;
    private LinearLayout mLayoutDetail = null;
    private TextView mTxtTitle = null;
    private TextView mTxtDesc = null;
    private ConstraintLayout mLayoutError = null;
    private Button mBtnReloading = null;
    /**
     * Every node of the tree at any depth, mapped to its own children list (null when it has
     * none). Rebuilt on each setData.
     */
    private HashMap<Faq, List<Faq>> mHashFaqs = new HashMap<>();
    private List<Faq> mFaqs = new ArrayList<>();
    /**
     * All "faq-page" nodes at any depth. This is the only list onSearch scans.
     */
    private List<Faq> mAnswers = new ArrayList<>();
    /**
     * The list shown when search mode began. onBackPressed restores it.
     */
    private List<Faq> mLastFaqs = new ArrayList<>();
    private FaqLayoutListener mListener = null;
    /**
     * Node whose click found no children. The reload button hands it to the listener, and setData
     * with type 2 clicks it again.
     */
    private Faq mFaqToReload = null;

    private boolean mSearchMode = false;

    /**
     * Listener della FAQ Layout
     */
    public interface FaqLayoutListener {

        /**
         * GOTO
         */
        void onClickFaq(Faq faq, boolean isLast);

        /**
         * Back
         */
        void onBackFaq(Faq faq);

        /**
         * Azione di reloading
         */
        void onClickReloadFaq(Faq faq);

        /**
         * Risultati della ricerca
         * @param faqs list filtered
         */
        void onSearchResult(List<Faq> faqs);

        /**
         * Stato attuale della ricerca
         * @param query query scritta
         */
        void onSearchFaqs(String query);

        /**
         * Caricamento successo
         */
        void onSuccessLoadingFaq();

        /**
         * Errore caricamento faq
         */
        void onErrorLoadingFaq();
    }

    /**
     * @param context , the context of the activity.
     * @param attrs , the xml attributes.
     */
    public FaqLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    /**
     * @param context , the context of the activity.
     */
    public FaqLayout(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }


    /**
     * @param context  , the context of the activity.
     * @param attrs    , the xml attributes.
     * @param defStyle , the style attributes.
     */
    public FaqLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        initView();
    }

    /**
     *
     * @param listener to set
     */
    public void setFaqLayoutListener(FaqLayoutListener listener) {
        this.mListener = listener;
    }

    /**
     * @param hashFaqs , the faq hashmap.
     */
    private List<Faq> getNodesByTitle(HashMap<Faq, List<Faq>> hashFaqs, String title) {

        List<Faq> nodes = new ArrayList<>();
        Iterator<HashMap.Entry<Faq, List<Faq>>> iter = hashFaqs.entrySet().iterator();
        while (iter.hasNext()) {
            HashMap.Entry<Faq, List<Faq>> entry = iter.next();

            List<Faq> children = entry.getValue();
            if (children == null || children.size() == 0)
                continue;

            if (entry.getKey().getTitle() != null && entry.getKey().getTitle().equalsIgnoreCase(title)) {
                nodes.add(entry.getKey());
            }
        }

        return nodes;
    }

    /**
     * Expects a non-null children list. doClickFaq calls it only after checking for one.
     */
    private boolean isLast(Faq faq) {
        for (Faq child : faq.getChildren()) {
            if (child.getType().equalsIgnoreCase("faq-page")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Depth-first walk that collects "faq-page" nodes at every level, including pages nested under
     * other pages.
     */
    private List<Faq> getAnswers(List<Faq> data) {
        List<Faq> answers = new ArrayList<>();

        for (Faq node : data) {

            if (node.getType().equalsIgnoreCase("faq-page")) {
                answers.add(node);
            }

            if (node.getChildren() != null) {
                answers.addAll(getAnswers(node.getChildren()));
            }
        }

        return answers;
    }

    /**
     * @param data, the data to convert into hashmap.
     */
    private HashMap<Faq, List<Faq>> getHashFaqs(List<Faq> data) {

        HashMap<Faq, List<Faq>> hash = new HashMap<>();

        for (Faq node : data) {
            hash.put(node, node.getChildren());
            if (node.getChildren() != null) {
                hash.putAll(getHashFaqs(node.getChildren()));
            }
        }

        return hash;
    }

    private List<Faq> getChildrenPage(Faq node) {

        List<Faq> pages = new ArrayList<>();
        if (node.getChildren() == null) {
            return pages;
        }
        for (Faq page : node.getChildren()) {
            if (page.getType().equalsIgnoreCase("faq-page")) {
                pages.add(page);
            }
        }
        return pages;
    }

    private List<Faq> getChildrenCategory(Faq node) {

        List<Faq> pages = new ArrayList<>();
        if (node.getChildren() == null) {
            return pages;
        }
        for (Faq page : node.getChildren()) {
            if (page.getType().equalsIgnoreCase("faq-category") || page.getType().equalsIgnoreCase("faq-virtual-category")) {
                pages.add(page);
            }
        }
        return pages;
    }

    /**
     * Every call fires exactly one listener callback, even when the visibility is already in the
     * requested state.
     */
    private void enableLayoutError(boolean enable) {
        if (enable) {
            mLayoutError.setVisibility(VISIBLE);
            mRecyclerView.setVisibility(GONE);
            if (mListener != null)
                mListener.onErrorLoadingFaq();
        } else {
            mLayoutError.setVisibility(GONE);
            mRecyclerView.setVisibility(VISIBLE);
            if (mListener != null)
                mListener.onSuccessLoadingFaq();
        }
    }

    /**
     * On back pressed of the activity or fragment.
     *
     * @return true if need to execute some action, false to execute the back.
     */
    public boolean onBackPressed() {

        enableLayoutError(false);

        if (mSearchMode) {
            mSearchMode = false;
            ListFaqsRecyclerAdapter ada = new ListFaqsRecyclerAdapter(mContext, mLastFaqs);
            ada.setFaqsRecyclerAdapterListener(this);
            mRecyclerView.setAdapter(ada);

            mRecyclerView.setVisibility(VISIBLE);
            // An empty mLastFaqs or a null listener ends in the empty catch. The method still
            // returns true.
            try {
                Faq l = getLeftNode(mLastFaqs.get(0));
                if (l != null)
                    mListener.onSearchFaqs(l.getTitle());
                else {
                    mListener.onSearchFaqs("Scegli un argomento");
                }
            } catch (Exception e) {}
            return true;
        }

        // The current level is identified through the parent of its first item.
        ListFaqsRecyclerAdapter adapter = (ListFaqsRecyclerAdapter) mRecyclerView.getAdapter();
        Faq node = adapter.getItems().get(0);
        if (node == null) {
            return false;
        }

        Faq leftNode = getLeftNode(node);
        if (leftNode == null) {
            return false;
        }

        List<Faq> nodes = new ArrayList<>();
        // The list shown is the children of the grandparent, which are the siblings of the current
        // parent.
        Faq left = getLeftNode(leftNode);
        // With an error pending, the list still shows leftNode's children, because a failed click
        // does not replace the adapter. So back only dismisses the error and clears the reload
        // target.
        if (mFaqToReload == null) {
            if (left == null) {
                // The parent is a root node, so the root list is shown.
                nodes = mFaqs;
            } else {
                nodes = mHashFaqs.get(left);
            }
            if (mListener != null) {
                mListener.onBackFaq(left);
            }
        } else {
            nodes = mHashFaqs.get(leftNode);
            mFaqToReload = null;
            if (mListener != null) {
                mListener.onBackFaq(leftNode);
            }
        }


        ListFaqsRecyclerAdapter ada = new ListFaqsRecyclerAdapter(mContext, nodes);
        ada.setFaqsRecyclerAdapterListener(this);
        mRecyclerView.setAdapter(ada);
        mRecyclerView.setVisibility(VISIBLE);

        return true;
    }

    @Override
    public void onClickFaq(Faq faq) {
        doClickFaq(faq);
    }

    /**
     * On Click FAQ.
     *
     * @param faq , the faq on click
     */
    private void doClickFaq(Faq faq) {

        if (faq == null)
            return;

        if (faq.getChildren() != null && faq.getChildren().size() > 0) {
            mFaqToReload = null;
            enableLayoutError(false);

            ListFaqsRecyclerAdapter adapter = new ListFaqsRecyclerAdapter(mContext, faq.getChildren());
            adapter.setFaqsRecyclerAdapterListener(this);
            mRecyclerView.setAdapter(adapter);
            mLayoutDetail.setVisibility(GONE);

            if (mListener != null) {
                mListener.onClickFaq(faq, isLast(faq));
            }

        } else if (!faq.getType().equalsIgnoreCase("faq-page")) {
            List<Faq> pages = getChildrenPage(faq);
            List<Faq> categories = getChildrenCategory(faq);
            if (pages.size() == 0 && categories.size() == 0) {
                mFaqToReload = faq;
                enableLayoutError(true);
            } else {
                enableLayoutError(false);
            }
        } else {
            enableLayoutError(false);
        }
    }

    /**
     * Method that get the left node of a node of the faq tree.
     *
     * @param node , the node to get the left.
     * @return the left node, if null there aren't node to get.
     */
    private Faq getLeftNode(Faq node) {

        Faq left = null;
        Iterator<HashMap.Entry<Faq, List<Faq>>> iter = mHashFaqs.entrySet().iterator();
        while (iter.hasNext()) {
            HashMap.Entry<Faq, List<Faq>> entry = iter.next();

            List<Faq> children = entry.getValue();
            if (children == null || children.size() == 0)
                continue;
            else {
                for (Faq faq : children) {
                    if (faq.getLink().equalsIgnoreCase(node.getLink())) {
                        left = entry.getKey();
                        return left;
                    }
                }
            }
        }

        return left;
    }

    /**
     * The layout is inflated without a parent and added by hand. All views are looked up on it.
     */
    private void initView() {
        View layout = View.inflate(getContext(),
                R.layout.faq_layout, null);
        addView(layout);

        mRecyclerView = (RecyclerView) layout.findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mRecyclerView.getContext(), layoutManager.getOrientation());
        mRecyclerView.addItemDecoration(dividerItemDecoration);

        mLayoutDetail = (LinearLayout) layout.findViewById(R.id.ll_detail_faq);
        mTxtTitle = (TextView) layout.findViewById(R.id.detail_title_faq);
        mTxtDesc = (TextView) layout.findViewById(R.id.detail_title_desc);

        mLayoutError = (ConstraintLayout) layout.findViewById(R.id.layout_error);
        mBtnReloading = (Button) layout.findViewById(R.id.btnReloading);
        if (mBtnReloading != null) {
            mBtnReloading.setOnClickListener(this);
        }
    }

    /**
     * Save the data into the preferences.
     *
     * @param timestamp  , the timestamp of the faqs
     * @param data       , the faqs to store
     */
    public void saveData(long timestamp, List<Faq> data) {
        SharedPreferences prefs = mContext.getSharedPreferences(PREFERENCES_FAQ, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        Faqs faqs = new Faqs(timestamp, data);
        Gson gson = new Gson();
        String dataJson = gson.toJson(faqs);

        editor.putString(KEY_FAQS, dataJson);
        editor.apply();
    }

    /**
     * Get Data from preferences.
     *
     * @return the data.
     */
    public Faqs getData() {
        SharedPreferences prefs = mContext.getSharedPreferences(PREFERENCES_FAQ, Context.MODE_PRIVATE);
        String dataJson = prefs.getString(KEY_FAQS, "");
        Gson gson = new Gson();
        return gson.fromJson(dataJson, Faqs.class);
    }

    /**
     * Set the data to show into the view.
     *
     * @param faqs , the data to set.
     */
    public boolean setData(List<Faq> faqs) {
        enableLayoutError(false);
        mHashFaqs = getHashFaqs(faqs);
        mAnswers = getAnswers(faqs);
        mFaqs = faqs;
        ListFaqsRecyclerAdapter adapter = new ListFaqsRecyclerAdapter(mContext, faqs);
        adapter.setFaqsRecyclerAdapterListener(this);
        mRecyclerView.setAdapter(adapter);
        return true;
    }

    /**
     * Set the data to show into the view.
     *
     * @param faqs , the data to set.
     */
    public boolean setData(List<Faq> faqs, int type) {
        enableLayoutError(false);
        mHashFaqs = getHashFaqs(faqs);
        mAnswers = getAnswers(faqs);
        mFaqs = faqs;

        // Type 2 with a pending reload clicks the remembered node again, as found by link in the
        // new tree, instead of showing the root list.
        if (type == 2 && mFaqToReload != null) {
            Faq reload = mFaqToReload;
            for (Faq node : mHashFaqs.keySet()) {
                if (node.getLink() != null && node.getLink().equalsIgnoreCase(mFaqToReload.getLink())) {
                    reload = node;
                    break;
                }
            }
            doClickFaq(reload);
        } else {

            ListFaqsRecyclerAdapter adapter = new ListFaqsRecyclerAdapter(mContext, faqs);
            adapter.setFaqsRecyclerAdapterListener(this);
            mRecyclerView.setAdapter(adapter);
        }
        return true;
    }

    /**
     * Set the data to show into the view.
     *
     * @param title , title of the first faq category to show.
     * @param json  , the data as JSON string.
     */
    public boolean setDataFromDevice(String title, String json) {
        Faqs data = getData();
        if (data != null) {
            return setData(data.getFaqs(), title);
        } else {
            List<Faq> faqs = Arrays.asList(new Gson().fromJson(json, Faq[].class));
            return setData(faqs, title);
        }
    }


    /**
     * Set the data to show into the view.
     *
     * @param reload , se 2 devo ricaricare l'ultima faq caricata .
     * @param json   , the data as JSON string.
     */
    public boolean setDataFromDevice(int reload, String json) {
        Faqs data = getData();
        if (data != null) {
            return setData(data.getFaqs(), reload);
        } else {
            List<Faq> faqs = Arrays.asList(new Gson().fromJson(json, Faq[].class));
            return setData(faqs, reload);
        }
    }


    /**
     * Set the data to show into the view.
     *
     * @param faqs  , the data to set.
     * @param title , the title of the faq category to show.
     */
    public boolean setData(List<Faq> faqs, String title) {
        enableLayoutError(false);
        HashMap<Faq, List<Faq>> faqHashMap = getHashFaqs(faqs);
        List<Faq> nodes = getNodesByTitle(faqHashMap, title);

        if (nodes.size() == 0) {
            return false;
        }

        if (nodes.size() > 1) {
            setData(nodes);
        } else {
            setData(nodes.get(0).getChildren());
        }

        return true;
    }


    /**
     * Method that checks if the text has occurrences into question or answer.
     *
     * @param queryStr , the query to perform.
     * @return true if the search results are shown.
     */
    public boolean onSearch(String queryStr, int minChars) {

        if (queryStr == null || queryStr.equalsIgnoreCase("")) {
            onCloseSearch();
            return false;
        }
        ListFaqsRecyclerAdapter ada = (ListFaqsRecyclerAdapter) mRecyclerView.getAdapter();

        if (!mSearchMode) {
            mLastFaqs = ada.getItems();
        }
        mSearchMode = true;
        List<Faq> faqs = new ArrayList<>();

        if (queryStr.length() < minChars)
            return false;
        for (Faq faq : mAnswers) {
            if (faq.getQuestion() == null || faq.getQuestion().equalsIgnoreCase("")) {
                continue;
            }

            // check if the text contains into the question.
            if (faq.getQuestion().toUpperCase().contains(queryStr.toUpperCase())) {
                faqs.add(faq);
            } else if (faq.getAnswer() != null && !faq.getAnswer().equalsIgnoreCase("") &&
                    faq.getAnswer().toUpperCase().contains(queryStr.toUpperCase())) {
                faqs.add(faq);
            }
        }

        ada = new ListFaqsRecyclerAdapter(mContext, faqs);
        ada.setFaqsRecyclerAdapterListener(this);
        mRecyclerView.setAdapter(ada);
        mRecyclerView.setVisibility(VISIBLE);
        if (mListener != null) {
            mListener.onSearchFaqs("Tutti i risultati per \"" + queryStr + "\"");
            mListener.onSearchResult(faqs);
        }

        return true;
    }

    /**
     * Close the search.
     */
    public void onCloseSearch() {
        enableLayoutError(false);
        mSearchMode = false;
        ListFaqsRecyclerAdapter ada = new ListFaqsRecyclerAdapter(mContext, mFaqs);
        ada.setFaqsRecyclerAdapterListener(this);
        mRecyclerView.setAdapter(ada);
        mRecyclerView.setVisibility(VISIBLE);
        if (mListener != null) {
            mListener.onSearchFaqs("Scegli un argomento");
        }
    }

    @Override
    public void onClick(View view) {
        if (mListener != null) {
            mListener.onClickReloadFaq(mFaqToReload);
        }
    }
}
