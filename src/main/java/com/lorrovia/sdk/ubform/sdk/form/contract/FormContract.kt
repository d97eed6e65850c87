/*
 * Defines the two-way contract between a form's presenter and its view: the presenter exposes the
 * form model, page presenters and page limits, and the view renders theme, progress bar and pages.
 */
package com.lorrovia.sdk.ubform.sdk.form.contract

import com.lorrovia.sdk.ubform.sdk.form.model.FormModel
import com.lorrovia.sdk.ubform.sdk.form.model.UbInternalTheme
import com.lorrovia.sdk.ubform.sdk.form.presenter.FormPresenter
import com.lorrovia.sdk.ubform.sdk.page.model.PageModel
import com.lorrovia.sdk.ubform.sdk.page.presenter.PagePresenter

interface FormContract {

    /**
     * Parameterized with this contract's View, so implementations are bound to a view offering the
     * methods below.
     */
    interface Presenter : com.lorrovia.sdk.ubform.sdk.Presenter<View> {
        val formModel: FormModel
        val pagePresenters: ArrayList<PagePresenter>
        val maxPages: Int
        val minPageSize: Int
        val accentColor: Int

        fun buttonCancelClicked()
        fun buttonProceedClicked(nameNextPage: String)
        fun navigationButtonPushed()
        fun addPhoto()
        /**
         * Nullable result; callers must handle an index with no page.
         */
        fun getPageModelForPageIndex(index: Int): PageModel?
    }

    interface View {

        fun setTheme(theme: UbInternalTheme)
        fun setupProgressBar(backgroundColor: Int, accentColor: Int, maxPages: Int)
        fun initializeViewpager(pagePresenters: List<PagePresenter>)
        fun updateProgress(progress: Int)
        fun hideProgressBar()
        fun goToSpecificPage(pageIndex: Int)
        val currentItem: Int
        /**
         * Settable back-reference typed to the concrete FormPresenter, not the Presenter
         * interface.
         */
        var formPresenter: FormPresenter
    }
}
