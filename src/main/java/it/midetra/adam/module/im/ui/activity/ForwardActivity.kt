/*
 * Lets the user pick conversations or users to forward the messages whose ids arrive in the
 * intent's "messageId" list. Two observed lists from the IM component fill an EnumMap keyed by
 * header. Each update rebuilds a flat list of section headers and items for the adapter. A plain
 * tap forwards to that one target and finishes with its conversationId in the result. The options
 * callback builds a selection under an action mode whose forward action sends to every selected
 * target, and search text filters the map by name.
 */
package it.midetra.adam.module.im.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import it.midetra.adam.module.im.ImComponent
import it.midetra.adam.module.im.databinding.ActivityForwardBinding
import it.midetra.adam.module.im.domain.ForwardData
import it.midetra.adam.module.im.ui.adapters.DataItem
import it.midetra.adam.module.im.ui.adapters.ForwardAdapter
import it.midetra.adam.module.im.ui.helpers.ForwardActionModeCallBack
import it.midetra.adam.module.im.ui.helpers.ForwardHeader
import it.midetra.adam.module.im.ui.interaction.ForwardInteraction
import it.midetra.adam.module.im.ui.interaction.ForwardOptionsInteraction
import it.midetra.adam.very.R
import it.midetra.eime.core.runtime.EimeRuntime

import java.util.EnumMap
import java.util.Locale

/**
 * Serves as the adapter's ForwardInteraction and the search view's query listener, so taps and
 * query changes both arrive here.
 */
class ForwardActivity : AppCompatActivity(), SearchView.OnQueryTextListener, ForwardInteraction {
    private lateinit var binding: ActivityForwardBinding
    private val actionModeCallBack = ForwardActionModeCallBack()
    /**
     * Flat adapter content: for each non-empty header, in enum order, a Header item followed by
     * that header's entries.
     */
    private lateinit var adapterList : MutableList<DataItem>
    /**
     * Unfiltered data per header, written only by the observers; EnumMap iterates in ForwardHeader
     * declaration order, which fixes section order.
     */
    private lateinit var adapterEnumMap: EnumMap<ForwardHeader, List<ForwardData>>
    private lateinit var adapterFilterEnumMap: EnumMap<ForwardHeader, List<ForwardData>>
    private lateinit var conversationForwardListAdapter : ForwardAdapter
    private var searchView: SearchView? = null
    /**
     * The component is looked up once at construction; if the runtime has no ImComponent
     * registered, the lookup throws and the activity cannot be created.
     */
    private val imFacade = EimeRuntime.appComponents[ImComponent::class]

    /**
     * Used by search. It refills the existing list object in place and notifies the adapter, and
     * drops any header whose filtered list is empty. Example: {RECENT_CONTACTS: [a],
     * OTHER_CONTACTS: []} yields [Header(recent), a].
     */
    private fun addValueAdapterList(hashMap: EnumMap<ForwardHeader, List<ForwardData>>){
        adapterList.clear()
        hashMap.forEach { entry ->
            if (entry.value.isNotEmpty()) {
                adapterList.addAll(listOf(DataItem.Header(getString(entry.key.enumString))) + entry.value.map { DataItem.ForwardDataItem(it) })
            }
        }
        conversationForwardListAdapter.notifyDataSetChanged()
    }

    /**
     * Each observer delivers only one header's list, so the stored map is updated and the whole
     * flattened list is rebuilt into a new ArrayList before submitting.
     */
    private fun addValueHashmapList(key: ForwardHeader, value: List<ForwardData>){
        adapterEnumMap[key] = value
        adapterList = ArrayList()
        adapterEnumMap.forEach { entry ->
            if (entry.value.isNotEmpty()) {
                adapterList.addAll(listOf(DataItem.Header(getString(entry.key.enumString))) + entry.value.map { DataItem.ForwardDataItem(it) })
            }
        }
        conversationForwardListAdapter.submitList(adapterList)
    }

    /**
     * Hands the item to the adapter's selection, then syncs the action mode with the selection
     * count. The first selection starts it, dropping to zero finishes it, and any other change
     * only retitles it.
     */
    private fun conversationForwardItemSelected(forwardData: ForwardData) {
        conversationForwardListAdapter.selectItem(forwardData)
        if (conversationForwardListAdapter.hashMapSelectedItems.size > 0 && actionModeCallBack.actionMode == null) {
            actionModeCallBack.startActionMode(binding.root,R.menu.action_mode_forward_menu)
            // The listener is attached right after starting. Forward sends to all currently
            // selected targets, and finishing the mode clears the selection and redraws.
            actionModeCallBack.setForwardOptionsInteraction(object : ForwardOptionsInteraction {
                override fun onOptionItemClick(item: MenuItem) {
                    val listForwardMessages: Collection<ForwardData> =
                        conversationForwardListAdapter.hashMapSelectedItems.values
                    when (item.itemId) {
                        R.id.action_forward -> {
                            forwardMessage(null, listForwardMessages)
                        }
                    }
                }

                override fun onOptionsFinished() {
                    conversationForwardListAdapter.hashMapSelectedItems.clear()
                    conversationForwardListAdapter.notifyDataSetChanged()
                }
            })
            // The title is the selection count, e.g. "3" after three picks.
            actionModeCallBack.actionMode?.title = conversationForwardListAdapter.hashMapSelectedItems.size.toString()
        } else if (conversationForwardListAdapter.hashMapSelectedItems.size <= 0 && actionModeCallBack.actionMode != null) {
            actionModeCallBack.finishActionMode()
            conversationForwardListAdapter.hashMapSelectedItems.clear()
        } else {
            actionModeCallBack.actionMode?.title = conversationForwardListAdapter.hashMapSelectedItems.size.toString()
        }
        conversationForwardListAdapter.notifyDataSetChanged()
    }

    /**
     * The single-target case puts the conversationId in the result; the list case shows a toast
     * per target. If both arguments are non-null, neither branch sends anything. Either way the
     * result is RESULT_OK and the activity closes.
     */
    private fun forwardMessage(forwardMessage: ForwardData?, listForwardMessage: Collection<ForwardData>?) {
        // The list may be null when the extra is absent; it is passed on unchanged.
        val messagesId : ArrayList<String>? = intent.getStringArrayListExtra("messageId")
        val data = Intent()
        when {
            forwardMessage == null -> {
                listForwardMessage?.forEach { messages ->
                    imFacade.sendMessageByConversationId(messages.conversationId, messagesId)
                    Toast.makeText(this, getString(R.string.toast_forwarding_message), Toast.LENGTH_SHORT).show()
                }
            }
            listForwardMessage == null -> {
                data.putExtra("conversationId", forwardMessage.conversationId)
                imFacade.sendMessageByConversationId(forwardMessage.conversationId, messagesId)
            }
        }
        setResult(RESULT_OK, data)
        finish()
    }

    /**
     * Must run after the binding is set, since it reads the toolbar and recycler view from it.
     */
    private fun initElements() {
        adapterList = ArrayList()
        adapterEnumMap = EnumMap(ForwardHeader::class.java)
        setSupportActionBar(binding.toolbar)
        val toolbarTitle = findViewById<TextView>(R.id.toolbar_title)
        toolbarTitle.text = getString(R.string.toolbar_forward_title)

        conversationForwardListAdapter =
            ForwardAdapter(
                this,
                this
            )
        val layoutManager = LinearLayoutManager(this)
        binding.recycleConversations.layoutManager = layoutManager
        binding.recycleConversations.adapter = conversationForwardListAdapter

        // Observers are tied to this activity's lifecycle; each emission replaces only its own
        // header's section.
        imFacade.getForwardConversation().observe(this) { list -> addValueHashmapList(ForwardHeader.RECENT_CONTACTS, list) }
        imFacade.getForwardUsers().observe(this) { list -> addValueHashmapList(ForwardHeader.OTHER_CONTACTS, list) }

        binding.executePendingBindings()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_forward)
        binding.activity = this
        binding.lifecycleOwner = this

        initElements()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_forward, menu)
        val item = menu.findItem(R.id.menu_search)
        // The cast is nullable, so a menu item without an action view skips the search setup.
        searchView = item.actionView as SearchView?
        if (searchView != null) {
            searchView?.setOnQueryTextListener(this)
            searchView?.maxWidth = Int.MAX_VALUE
            searchView?.queryHint = resources.getString(R.string.menu_search)
            searchView?.imeOptions = EditorInfo.IME_ACTION_DONE
            (searchView?.findViewById<View>(androidx.appcompat.R.id.search_button) as ImageView).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_search))
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onForwardConversationOptionsSelected(forwardData: ForwardData) {
        conversationForwardItemSelected(forwardData)
    }

    /**
     * While the action mode is open, taps extend the selection instead of forwarding at once.
     */
    override fun onForwardConversationSelected(forwardData: ForwardData) {
        if (actionModeCallBack.actionMode != null) {
            conversationForwardItemSelected(forwardData)
        }else{
            forwardMessage(forwardData,null)
        }
    }

    /**
     * A non-empty query filters every header's list, and an empty query restores the full map.
     * Both sides are lowercased with the default locale and trimmed, so "  Ann" matches "joANNa".
     */
    override fun onQueryTextChange(newText: String?): Boolean {
        if (newText!!.isNotEmpty()) {
            val searchText = newText.lowercase(Locale.getDefault()).trim()
            // Keep, per header, only the entries whose name contains the search text
            adapterFilterEnumMap = EnumMap(ForwardHeader::class.java)
            // Every header gets an entry, even an empty one, and addValueAdapterList then omits
            // empty sections.
            for((key,value) in adapterEnumMap) {
                val listFilter = ArrayList<ForwardData>()
                value.forEach {
                    if (it.name.lowercase(Locale.getDefault()).trim().contains(searchText)) {
                        listFilter.add(it)
                    }
                }
                adapterFilterEnumMap[key] = listFilter
            }
            addValueAdapterList(adapterFilterEnumMap)
        } else {
            addValueAdapterList(adapterEnumMap)
        }
        return true
    }

    /**
     * Returning false leaves submit handling to the SearchView; filtering already happens on each
     * text change.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        return false
    }
}
