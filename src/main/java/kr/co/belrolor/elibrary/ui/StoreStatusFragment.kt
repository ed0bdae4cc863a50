/*
 * Shows a user's lent, reserved and returned books in one list, switched by a radio group whose
 * index picks one of the three StatusTab entries. onViewCreated reads the logon library and its
 * URL, wires the toolbar, radio group and RecyclerView, then loads tab 0 with a reset. Each load
 * checks the network, shows a loading dialog and runs the fetch on the IO dispatcher in
 * lifecycleScope. requestGoodsStatus takes the same steps for a status change to one book. The
 * lateinit fields are set only in onViewCreated, so reading them earlier throws.
 */
package kr.co.belrolor.elibrary.ui

import android.os.Bundle
import android.support.v4.media.session.p_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import databinding.StoreStatusBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kr.co.belrolor.ebook.ui.module.ElibBaseFragment
import kr.co.belrolor.elibrary.MainActivity
import kr.co.belrolor.lib.ui.NetworkUtil
import kr.co.belrolor.lib.widget.ALRadioGroup
import kr.co.belrolor.library.common.R
import listener.PageHistoryCircle
import libraryinfo.Library
import popup.PopupHelper
import storestatus.StatusListAdapter
import storestatus.StatusTab

/**
 * 대출/예약/반납 상태 Fragment
 */
class StoreStatusFragment : ElibBaseFragment() {
    lateinit var popupHelper: PopupHelper
    lateinit var logon: Library
    lateinit var libUrl: String

    // 대출/예약/반납 탭
    val statusTabs = listOf(
        StatusTab("lent", R.string.storeStatus_lent),
        StatusTab("reserve", R.string.storeStatus_reserve),
        StatusTab("return", R.string.storeStatus_return)
    )

    /**
     * Created on first access, which is the adapter assignment in onViewCreated; it keeps a
     * reference to this fragment.
     */
    val listAdapter: StatusListAdapter by lazy { StatusListAdapter(this) }

    /**
     * Checks the four required child views in order and stops at the first one missing. id always
     * holds the ID looked up last, so if the list is found but the count text is not, the
     * exception names storeStatus_text_statusCount.
     */
    override fun getFragmentBinding(inflater: LayoutInflater, group: ViewGroup?): ViewBinding {
        val view = inflater.inflate(R.layout.fragment_storestatus, group, false)
        var id = R.id.storeStatus_ALRadioGroup_Select
        val radioGroup = ViewBindings.findChildViewById<ALRadioGroup>(view, id)
        if (radioGroup != null) {
            id = R.id.storeStatus_list_bookslist
            val list = ViewBindings.findChildViewById<RecyclerView>(view, id)
            if (list != null) {
                id = R.id.storeStatus_text_statusCount
                val statusCount = ViewBindings.findChildViewById<TextView>(view, id)
                if (statusCount != null) {
                    id = R.id.toolbar
                    val toolbar = ViewBindings.findChildViewById<Toolbar>(view, id)
                    if (toolbar != null) {
                        // The root is cast to LinearLayout, so the layout's root view must be one.
                        return StoreStatusBinding(view as LinearLayout, radioGroup, list, statusCount, toolbar)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Throws ClassCastException when any other activity hosts this fragment.
        val mainActivity: MainActivity = requireActivity() as MainActivity
        logon = p_2.P().y(mainActivity)

        val libList = p_2.P().w(mainActivity)
        // The !! here and on lib_url throw NullPointerException if the logon library is not in the
        // list or has no lib_url entry, before any listener is set.
        val libInfo = libList.findLibrary(
            logon.libId
        )!!
        libUrl = libInfo["lib_url"]!! as String

        popupHelper = PopupHelper(mainActivity, 0)

        (binding as StoreStatusBinding).toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        (binding as StoreStatusBinding).radioGroup.setRadioGroupListener { index ->
            loadStatus(index, false)
        }

        // recyclerview
        val list = (binding as StoreStatusBinding).list
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = listAdapter
        list.addOnScrollListener(PageHistoryCircle(2, this))

        // initalize load
        loadStatus(0, true)
    }

    /**
     * index must be 0 to 2, the size of statusTabs, or the lookup throws. With reload true the tab
     * restarts at page 0 with no items. The radio group passes false, so a tab that is opened
     * again keeps the page and items it had.
     */
    fun loadStatus(index: Int, reload: Boolean) {
        val statusTab = statusTabs[index]
        if(reload) {
            statusTab.page = 0
            statusTab.items.clear()
        }

        val context = requireContext()
        // When offline this returns after the default toast and before the loading dialog, so no
        // dialog is left open.
        if(!NetworkUtil.isNetworkAvailableDefaultToast(context)) return

        showLoadingDialog()
        // The job belongs to the fragment's lifecycleScope and is cancelled when the fragment is
        // destroyed.
        lifecycleScope.launch(Dispatchers.IO) { getStatusCoroutine(statusTab, index) }
    }

    // 도서 상태 변경요청
    fun requestGoodsStatus(goodsId: String, status: String?) {
        val context = requireContext()
        // Same guard as loadStatus: with no network there is a toast and no request.
        if(!NetworkUtil.isNetworkAvailableDefaultToast(context)) return

        showLoadingDialog()

        lifecycleScope.launch(Dispatchers.IO) {
            requestGoodsStatusCoroutine(goodsId, status)
        }
    }
}
