/*
 * Shows categories in a grid inside a dialog, choosing its source in onViewCreated. If
 * categoryResult is set, its sub-categories are shown with the main category's name in the title,
 * and they are loaded when that list is empty. Otherwise a non-empty list given to the constructor
 * is shown as main categories. Failing both, a loading dialog appears and loadCategoryList runs on
 * the lifecycle scope. showCategories puts a CategoryAdapter over whichever list wins into the
 * grid.
 */
package kr.co.belrolor.elibrary.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.category.CategoryResult
import app.category.CategoryListener
import app.library.listeners.CategoryAdapter
import app.ui.binding.CategoryBinding
import app.ui.binding.HeaderBinding
import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.launch
import kr.co.belrolor.ebook.ui.module.ElibBaseDialogFragment
import kr.co.belrolor.elibrary.MainActivity
import kr.co.belrolor.lib.ui.NetworkUtil
import kr.co.belrolor.library.common.R

class CategoryDialogFragment(
    var categories: ArrayList<*>?,
    val listener: CategoryListener?,
) :
    ElibBaseDialogFragment() {
    /**
     * Leaves categories and listener null, so without a categoryResult set afterwards the dialog
     * loads its list itself.
     */
    constructor() : this(null, null)

    var categoryResult: CategoryResult? = null

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): ViewBinding {
        val view = inflater.inflate(R.layout.fragmentdialog_category, container, false)
        var id = R.id.category_grid
        val grid = ViewBindings.findChildViewById<View>(view, id) as GridView?
        if (grid != null) {
            id = R.id.header
            val header = ViewBindings.findChildViewById<View>(view, id)
            if (header != null) {
                return CategoryBinding(
                    view as LinearLayout,
                    grid,
                    HeaderBinding.bind(header),
                )
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(id)
        )
    }

    /**
     * The adapter receives this fragment, and isMainCategory tells it whether the list is the top
     * level (true) or a sub-category list (false).
     */
    fun showCategories(categories: ArrayList<*>, isMainCategory: Boolean) {
        val adapter = CategoryAdapter(this, categories, isMainCategory)
        (binding as CategoryBinding).grid.setAdapter(adapter)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val act = activity as MainActivity
        (binding as CategoryBinding).header.title.text = getString(R.string.header_title_category)
        (binding as CategoryBinding).header.backButton.setOnClickListener { dismissDialog() }

        // With no network the dialog closes before any list is chosen or loaded.
        if (!NetworkUtil.isNetworkAvailableDefaultToast(mActivity)) {
            dismissDialog()
            return
        }

        // Example: main_cate_name 소설 gives the title 카테고리 (소설).
        if (categoryResult != null) {
            (binding as CategoryBinding).header.title.text =
                "카테고리 (" + categoryResult?.info?.get("main_cate_name") as String? + ")"
            if (categoryResult?.categories == null || categoryResult?.categories!!.isEmpty()) {
                showLoadingDialog()
                lifecycleScope.launch {
                    loadCategoryDetail()
                }
            } else {
                showCategories(categoryResult!!.categories as ArrayList<*>, false)
            }
        } else if (categories != null && !categories!!.isEmpty()) {
            // Constructor data is used only when categoryResult is null.
            showCategories(categories!!, true)
        } else {
            showLoadingDialog()
            lifecycleScope.launch {
                loadCategoryList()
            }
        }
    }
}
